/*
 * Collects dialog settings in a mutable DialogParams and turns them into an AppAlertDialog when
 * create is called.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;

import dialogs.AppAlertDialog;
import dialogs.DialogParams;

/** Builds an {@link AppAlertDialog} from its {@link DialogParams}. */
public final class DialogBuilder {
    public final Context context;
    /**
     * Callers fill these fields before calling create, which reads them once; later changes do not
     * reach a dialog that is already built.
     */
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AppAlertDialog create() {
        AppAlertDialog dialog = new AppAlertDialog(context);
        dialog.setTitle(params.title);
        dialog.setMessage(params.message);
        // Both buttons are always set from params, whatever their text or listener holds.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        return dialog;
    }
}
