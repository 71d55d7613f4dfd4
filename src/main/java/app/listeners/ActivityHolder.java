/*
 * Wraps one Activity reference for a task that runs later.
 */
package app.listeners;

import android.app.Activity;

/** Holds the activity that a delayed task acts on. */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
