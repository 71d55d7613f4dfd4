/*
 * Static holder for the greeting view, which the profile save updates from another screen.
 */
package home;

import android.widget.TextView;

/** The views of the dashboard's home page. */
public final class HomeScreen {
    public static TextView greetingText;

    private HomeScreen() {
    }
}
