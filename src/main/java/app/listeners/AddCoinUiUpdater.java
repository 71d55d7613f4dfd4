/*
 * Takes the two option flags that PaymentSettingsLoader reads and applies them to
 * AddCoinActivity's views. It shows or hides each option and preselects one of them. It must run
 * on the UI thread because it changes views.
 */
package app.listeners;

import android.view.View;

import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.AddCoinActivity;

/**
 * Runs on the UI thread after the payment settings have loaded and applies the
 * eqr / upiget visibility flags.
 */
public final class AddCoinUiUpdater implements Runnable {
    public final AddCoinActivity activity;
    public final int eqrFlag;
    public final int upiFlag;

    public AddCoinUiUpdater(AddCoinActivity activity, int eqrFlag, int upiFlag) {
        this.activity = activity;
        this.eqrFlag = eqrFlag;
        this.upiFlag = upiFlag;
    }

    @Override
    public void run() {
        activity.eqrOption.setVisibility(eqrFlag == 1 ? View.VISIBLE : View.GONE);
        activity.upiGetOption.setVisibility(upiFlag == 1 ? View.VISIBLE : View.GONE);
        // Only the value 1 counts as on. When both flags are 1 the eqr option wins and paymentMode
        // becomes 3. With neither on, no radio is checked, and this method itself leaves
        // paymentMode untouched.
        if (eqrFlag == 1) {
            activity.paymentGroup.check(R.id.radio_egr_manual);
            activity.paymentMode = 3;
        } else if (upiFlag == 1) {
            activity.paymentGroup.check(R.id.radio_upiget);
            activity.paymentMode = 2;
        } else {
            activity.paymentGroup.clearCheck();
        }
    }
}
