/*
 * Plain holder with public mutable fields; any field left unset stays null.
 */
package dialogs;

import android.content.DialogInterface;

/** Title, message and buttons of an {@link AppAlertDialog}. */
public final class DialogParams {
    public String title, message, positiveText, negativeText;
    public DialogInterface.OnClickListener positiveListener, negativeListener;
}
