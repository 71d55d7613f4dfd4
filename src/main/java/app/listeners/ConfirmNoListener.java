/*
 * Dismisses the dialog on click and does nothing else, so the session stays in place.
 */
package app.listeners;

import android.content.DialogInterface;

/** NO of the logout confirmation: closes the dialog. */
public final class ConfirmNoListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
