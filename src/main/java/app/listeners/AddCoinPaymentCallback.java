package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenvonex.matka.activityclass.AddCoinActivity;
import com.zenvonex.matka.responseclass.DataMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import payment.PaymentStatusPoller;

/**
 * Handles a payment response carrying a {@code txn_id}.
 * On success, polls the payment status via {@link PaymentStatusPoller};
 * otherwise surfaces a server/API error Toast.
 */
public final class AddCoinPaymentCallback implements Callback {
    public final AddCoinActivity activity;

    public AddCoinPaymentCallback(AddCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Toast.makeText(activity, "API Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A successful HTTP code with a null body is also reported as a server error.
        if (response.raw().isSuccessful() && response.body() != null) {
            DataMain body = (DataMain) response.body();
            // Without data there is no txn_id, so status polling cannot start.
            if (body.getData() == null) {
                Toast.makeText(activity, "Server error", Toast.LENGTH_SHORT).show();
                return;
            }
            String txnId = body.getData().getTxn_id();
            int payType = activity.payType;
            // The spinner stays up while the poller runs on its own thread.
            activity.progressView.setVisibility(View.VISIBLE);
            new Thread(new PaymentStatusPoller(activity, txnId, payType)).start();
        } else {
            Toast.makeText(activity, "Server error", Toast.LENGTH_SHORT).show();
        }
    }
}
