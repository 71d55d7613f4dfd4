/*
 * Turns the payment creation reply into a launch of the payment screen. The progress view is
 * hidden on every outcome. A success with data passes the payment URL, order id and entered amount
 * to GoldDuckPaymentActivity, which is started for a result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvonex.matka.activityclass.AddCoinActivity;
import com.zenvonex.matka.activityclass.GoldDuckPaymentActivity;
import com.zenvonex.matka.responseclass.DataMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the payment creation response and launches
 * {@link GoldDuckPaymentActivity} when successful.
 */
public final class PaymentCreateCallback implements Callback {
    public final AddCoinActivity activity;

    public PaymentCreateCallback(AddCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressView.setVisibility(View.GONE);
        Toast.makeText(activity, "API Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressView.setVisibility(View.GONE);

        if (response.raw().isSuccessful() && response.body() != null) {
            DataMain body = (DataMain) response.body();
            // The constant comes first, so a null status counts as failure, and the server's own
            // message is shown.
            if ("success".equalsIgnoreCase(body.getStatus()) && body.getData() != null) {
                String paymentUrl = body.getData().getPayment_url();
                String orderId = body.getData().getOrder_id();
                Intent intent = new Intent(activity, GoldDuckPaymentActivity.class);
                intent.putExtra("payment_url", paymentUrl);
                // The amount is read from the input when the reply arrives, not when the request
                // was sent.
                intent.putExtra("amount", activity.amountInput.getText().toString());
                intent.putExtra("order_id", orderId);
                // The outcome comes back to AddCoinActivity's onActivityResult under request code
                // 9090.
                activity.startActivityForResult(intent, 9090);
            } else {
                Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Server error", Toast.LENGTH_SHORT).show();
        }
    }
}
