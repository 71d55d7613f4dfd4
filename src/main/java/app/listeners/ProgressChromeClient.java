/*
 * Watches page-load progress in TableActivity's WebView. It hides the activity's progress bar once
 * the reported progress reaches 100, and any smaller value leaves the bar as it is.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvonex.matka.activityclass.TableActivity;

/** Hides the progress view once the page has fully loaded. */
public final class ProgressChromeClient extends WebChromeClient {
    public final TableActivity activity;

    public ProgressChromeClient(TableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
