/*
 * Compares the installed versionName with the server's latest version. If they differ, it shows an
 * update dialog whose Update button opens updateUrl in a viewer. A forced update is not cancelable
 * and has no Later button.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zenvonex.matka.activityclass.DashboardActivity;

/** Offers the update when the server's latest version is not the app's; a forced one cannot be dismissed. */
public final class UpdateCheckRunnable implements Runnable {
    public final AppConfigCallback callback;
    public final String latestVersion;
    public final boolean forceUpdate;
    public final String updateUrl;
    public final int mode;

    public UpdateCheckRunnable(AppConfigCallback callback, String latestVersion, boolean forceUpdate, String updateUrl, int mode) {
        this.callback = callback;
        this.latestVersion = latestVersion;
        this.forceUpdate = forceUpdate;
        this.updateUrl = updateUrl;
        this.mode = mode;
    }

    @Override
    public void run() {
        DashboardActivity a = callback.activity;
        String current;
        try {
            current = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Without the package's own info there is nothing to compare against, so no dialog is
            // shown.
            return;
        }
        // This is plain string equality, so any difference triggers the dialog, whether older or
        // newer; "1.0" and "1.0.0" count as different.
        if (latestVersion.equals(current)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(a)
                .setTitle("Update available")
                .setMessage("Version " + latestVersion + " is available.")
                .setCancelable(!forceUpdate)
                .setPositiveButton("Update", (d, w) -> a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))));
        // Later has a null listener, so tapping it only dismisses the dialog.
        if (!forceUpdate) builder.setNegativeButton("Later", null);
        builder.show();
    }
}
