/*
 * Reports the outcome of a payment status request with a Toast and hides the progress view. A
 * confirmed success also clears the amount input.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenvonex.matka.activityclass.AddCoinActivity;
import com.zenvonex.matka.responseclass.DataMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the payment status response and shows the matching Toast.
 */
public final class PaymentStatusCallback implements Callback {
    public final AddCoinActivity activity;

    public PaymentStatusCallback(AddCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure also hides the spinner, so it is not left running.
        activity.progressView.setVisibility(View.GONE);
        Toast.makeText(activity, "Status API failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The spinner is hidden before any branch, so every outcome clears it.
        activity.progressView.setVisibility(View.GONE);
        if (response.raw().isSuccessful() && response.body() != null) {
            DataMain body = (DataMain) response.body();
            if (body.getData() != null) {
                // The status is matched ignoring case with the constant first. So null, or any
                // value other than SUCCESS or FAILED (e.g. "PENDING"), gives the pending message.
                String txnStatus = body.getData().getTxnStatus();
                if ("SUCCESS".equalsIgnoreCase(txnStatus)) {
                    Toast.makeText(activity, "Amount added successfully in wallet", Toast.LENGTH_LONG).show();
                    activity.amountInput.setText("");
                } else if ("FAILED".equalsIgnoreCase(txnStatus)) {
                    Toast.makeText(activity, "Payment failed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Payment pending, please check again after some time", Toast.LENGTH_LONG).show();
                }
                // Returning here skips the fallback below, which covers a failed HTTP status, a
                // null body or null data.
                return;
            }
        }
        Toast.makeText(activity, "Status check failed", Toast.LENGTH_SHORT).show();
    }
}
