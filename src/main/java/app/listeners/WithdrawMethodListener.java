/*
 * Reacts to the withdraw-method radio group on WithdrawNewActivity. It sets the withdrawMethod
 * string that WithdrawClickListener later checks, shows only the matching input section, and
 * prefills it from userDetails when WithdrawDetailsCallback has already loaded them.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.WithdrawNewActivity;
import com.zenvonex.matka.responseclass.DataLogIN;

/**
 * Shows either the bank section or the mobile-number section for the chosen
 * withdraw method and prefills it from the saved user details.
 */
public final class WithdrawMethodListener implements RadioGroup.OnCheckedChangeListener {
    public final WithdrawNewActivity activity;

    public WithdrawMethodListener(WithdrawNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        WithdrawNewActivity a = activity;
        // Both sections are hidden and the mobile text is cleared first, so switching methods
        // never leaves the previous number showing. The bank inputs are not cleared here.
        a.bankLayout.setVisibility(View.GONE);
        a.mobileLayout.setVisibility(View.GONE);
        a.mobileInput.setText("");

        // "bank_name" is the only value that WithdrawClickListener sends down the bank route. The
        // other three strings all use the mobile number.
        if (checkedId == R.id.rbBank) {
            a.withdrawMethod = "bank_name";
            a.bankLayout.setVisibility(View.VISIBLE);
            DataLogIN.Data details = a.userDetails;
            // userDetails stays null until WithdrawDetailsCallback succeeds. Until then the bank
            // inputs keep their current text and the mobile input stays empty.
            if (details != null) {
                a.bankNameInput.setText(details.getBank_name());
                a.holderNameInput.setText(a.userDetails.getAccount_holder_name());
                a.accountNumberInput.setText(a.userDetails.getBank_account_no());
                a.ifscInput.setText(a.userDetails.getIfsc_code());
            }
        } else if (checkedId == R.id.rbPaytm) {
            a.withdrawMethod = "paytm_mobile_no";
            a.mobileLayout.setVisibility(View.VISIBLE);
            DataLogIN.Data details = a.userDetails;
            if (details != null) {
                a.mobileInput.setText(details.getPaytm_mobile_no());
            }
        } else if (checkedId == R.id.rbPhonepe) {
            a.withdrawMethod = "phonepe_mobile_no";
            a.mobileLayout.setVisibility(View.VISIBLE);
            DataLogIN.Data details = a.userDetails;
            if (details != null) {
                a.mobileInput.setText(details.getPhonepe_mobile_no());
            }
        } else if (checkedId == R.id.rbGpay) {
            a.withdrawMethod = "gpay_mobile_no";
            a.mobileLayout.setVisibility(View.VISIBLE);
            DataLogIN.Data details = a.userDetails;
            if (details != null) {
                a.mobileInput.setText(details.getGpay_mobile_no());
            }
        }
    }
}
