/*
 * Receives the user's saved payout details for WithdrawNewActivity and caches them in userDetails
 * for WithdrawMethodListener to reuse. It fills the four bank inputs only when an account number
 * is on file. Non-2xx replies, null bodies, non-success statuses and onFailure change nothing and
 * show no message.
 */
package app.listeners;

import android.text.TextUtils;

import com.zenvonex.matka.activityclass.WithdrawNewActivity;
import com.zenvonex.matka.responseclass.DataLogIN;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Caches the user's saved payout details and prefills the bank fields when an
 * account number is present.
 */
public final class WithdrawDetailsCallback implements Callback<DataLogIN> {
    public final WithdrawNewActivity activity;

    public WithdrawDetailsCallback(WithdrawNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DataLogIN> call, Response<DataLogIN> response) {
        if (response.raw().isSuccessful()) {
            DataLogIN dataLogIN = response.body();
            if (dataLogIN != null) {
                // The status is matched ignoring case. A non-success status leaves userDetails as
                // it was.
                if (dataLogIN.getStatus().equalsIgnoreCase("success")) {
                    activity.userDetails = dataLogIN.getData();
                    // An empty or null account number leaves the bank fields as typed, even when
                    // other bank details exist.
                    if (!TextUtils.isEmpty(activity.userDetails.getBank_account_no())) {
                        activity.bankNameInput.setText(activity.userDetails.getBank_name());
                        activity.holderNameInput.setText(activity.userDetails.getAccount_holder_name());
                        activity.accountNumberInput.setText(activity.userDetails.getBank_account_no());
                        activity.ifscInput.setText(activity.userDetails.getIfsc_code());
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
