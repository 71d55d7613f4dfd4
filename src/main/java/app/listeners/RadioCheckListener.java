/*
 * A shared radio-group listener whose mode decides what the owner really is. Mode 0 casts the
 * owner to AddCoinActivity and turns the checked id into paymentMethod and paymentMode. Any other
 * mode casts it to PlayingActivity. The casts are unchecked, so pairing a mode with the wrong
 * activity throws ClassCastException on the first change.
 */
package app.listeners;

import android.widget.RadioGroup;

import base.BaseActivity;
import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.AddCoinActivity;
import com.zenvonex.matka.activityclass.PlayingActivity;

import payment.PaymentMethod;

/**
 * Radio-group change listener.
 *   mode 0: payment method selection in AddCoinActivity
 *   other:  PlayingActivity, reacts only when its game type is 6
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final BaseActivity owner;

    public RadioCheckListener(BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0: {
                AddCoinActivity act = (AddCoinActivity) owner;
                // The four app buttons all set paymentMode 1, each with its own PaymentMethod. The
                // upiget and eqr ids set only paymentMode 2 or 3 and leave paymentMethod as it
                // was.
                if (checkedId == R.id.rb_unified_payment) {
                    act.paymentMethod = PaymentMethod.ALL;
                    act.paymentMode = 1;
                } else if (checkedId == R.id.rb_paytm) {
                    act.paymentMethod = PaymentMethod.PAYTM;
                    act.paymentMode = 1;
                } else if (checkedId == R.id.rb_phonepe) {
                    act.paymentMethod = PaymentMethod.PHONE_PE;
                    act.paymentMode = 1;
                } else if (checkedId == R.id.rb_gpay) {
                    act.paymentMethod = PaymentMethod.GOOGLE_PAY;
                    act.paymentMode = 1;
                } else if (checkedId == R.id.radio_upiget) {
                    act.paymentMode = 2;
                } else if (checkedId == R.id.radio_egr_manual) {
                    act.paymentMode = 3;
                } else {
                    act.paymentMethod = PaymentMethod.ALL;
                    act.paymentMode = 1;
                }
                break;
            }
            default: {
                PlayingActivity act = (PlayingActivity) owner;
                // Only game type 6 forwards the change. Every other type ignores it.
                if (act.gameType == 6) {
                    act.onOptionChanged();
                }
                break;
            }
        }
    }
}
