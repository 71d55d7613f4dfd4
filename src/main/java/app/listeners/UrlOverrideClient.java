package app.listeners;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One WebViewClient for two behaviours:
 *   mode 0: shouldOverrideUrlLoading(view, String) loads the URL in the same WebView
 *   mode 1: shouldOverrideUrlLoading(view, WebResourceRequest) blocks the navigation
 */
public final class UrlOverrideClient extends WebViewClient {
    public final int mode;

    public UrlOverrideClient(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 0 keeps every link inside this WebView: it loads the URL itself and returns true so no
     * other handler opens it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        if (mode != 0) return super.shouldOverrideUrlLoading(view, url);
        view.loadUrl(url);
        return true;
    }

    /**
     * Mode 1 returns true without loading, so the navigation is dropped.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
        if (mode != 1) return super.shouldOverrideUrlLoading(view, request);
        return true;
    }
}
