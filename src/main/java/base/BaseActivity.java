/*
 * The base of every screen. onCreate shows the title in a TextView until the subclass calls
 * setContentView. token reads the stored log-in token. logout clears the stored session, opens
 * AuthActivity and finishes the current screen.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvonex.matka.activityclass.AuthActivity;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

/** Base of every screen: shows the screen's title until the screen sets its own layout. */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }

    /** The token that the server gave at log-in. */
    public String token() {
        return SharedPrefs.getToken(this);
    }

    /** Clears the session and returns to the log-in screen (logout and code 505). */
    public void logout() {
        SharedPrefs.clear(this);
        startActivity(new Intent(this, AuthActivity.class));
        // Finishing removes this screen, so Back from the log-in screen does not return to it.
        finish();
    }
}
