/*
 * Waits two seconds, then requests the txn status with the activity's token, the txn id and the
 * pay type, and hands the answer to PaymentStatusCallback. An interrupt during the wait ends the
 * run without sending any request.
 */
package payment;

import api.ApiClient;
import app.listeners.PaymentStatusCallback;
import com.zenvonex.matka.activityclass.AddCoinActivity;

/** After a short wait, asks the status of a txn. Runs on its own thread. */
public final class PaymentStatusPoller implements Runnable {
    public final AddCoinActivity activity;
    public final String txnId;
    public final int payType;

    public PaymentStatusPoller(AddCoinActivity activity, String txnId, int payType) {
        this.activity = activity;
        this.txnId = txnId;
        this.payType = payType;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            return;
        }
        ApiClient.getApi().paymentStatus(activity.token(), txnId, payType).enqueue(new PaymentStatusCallback(activity));
    }
}
