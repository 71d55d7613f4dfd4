/*
 * A button listener that hands off to DashboardActivity.logout, which clears the stored session,
 * starts AuthActivity and finishes the dashboard.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenvonex.matka.activityclass.DashboardActivity;

/** YES of the logout confirmation: clears the session and opens the log-in screen. */
public final class ConfirmYesListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public ConfirmYesListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logout();
    }
}
