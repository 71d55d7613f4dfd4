/*
 * Lets the user type or pick an amount and pay it. pay sends mode 1 as createPayment with the
 * chosen PaymentMethod's name, and any other mode as createTxn with the mode as pay_type. Each
 * request has its own callback class. A RESULT_OK result under request code 9090 leads to a
 * paymentStatus check of the returned order id. Payment settings load on a separate thread when
 * the screen starts.
 */
package com.zenvonex.matka.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zenvonex.matka.R;

import api.ApiClient;
import app.listeners.AddCoinAmountListener;
import app.listeners.AddCoinPaymentCallback;
import app.listeners.PaymentCreateCallback;
import app.listeners.PaymentSettingsLoader;
import app.listeners.PaymentStatusCallback;
import app.listeners.RadioCheckListener;
import base.BaseActivity;
import payment.PaymentMethod;

/** Add coins: mode 1 pays through a payment page, modes 2 (upiget) and 3 (eqr) through a txn id. */
public class AddCoinActivity extends BaseActivity {
    public EditText amountInput;
    public View progressView;
    public RadioButton eqrOption, upiGetOption;
    public RadioGroup paymentGroup;
    /**
     * Starts at 1, the payment-page mode; pay sends createTxn for any other value.
     */
    public int paymentMode = 1;
    /**
     * Its name() is sent as the method field, so renaming a constant changes what the server
     * receives.
     */
    public PaymentMethod paymentMethod = PaymentMethod.ALL;
    /** The mode that the last txn request was sent in. */
    public int payType;
    public String ekqrApiKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coin);
        amountInput = findViewById(R.id.amount);
        progressView = findViewById(R.id.progress);
        eqrOption = findViewById(R.id.radio_egr_manual);
        upiGetOption = findViewById(R.id.radio_upiget);
        paymentGroup = findViewById(R.id.payment_group);
        ViewGroup presets = findViewById(R.id.presets);
        for (int i = 0; i < presets.getChildCount(); i++) {
            // Each preset child gets its own listener carrying its position i, in child order.
            presets.getChildAt(i).setOnClickListener(new AddCoinAmountListener(this, i));
        }
        paymentGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
        findViewById(R.id.pay).setOnClickListener(v -> pay());
        // The loader runs on a new thread, so onCreate returns without waiting for it.
        new Thread(new PaymentSettingsLoader(this, 1)).start();
    }

    public void selectAmount(String amount) {
        amountInput.setText(amount);
    }

    private void pay() {
        String amount = amountInput.getText().toString().trim();
        // Only emptiness after trimming is checked; the text goes to the server as typed, with no
        // numeric parse.
        if (amount.isEmpty()) {
            Toast.makeText(this, "Enter amount", Toast.LENGTH_SHORT).show();
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        if (paymentMode == 1) {
            ApiClient.getApi().createPayment(token(), amount, paymentMethod.name()).enqueue(new PaymentCreateCallback(this));
        } else {
            // payType is set only here, so it keeps the mode of the last createTxn even after the
            // user picks another option.
            payType = paymentMode;
            ApiClient.getApi().createTxn(token(), amount, payType).enqueue(new AddCoinPaymentCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 9090 that carries data leads to a status check.
        // A cancelled result or null data is ignored. The order_id extra is sent as txn_id with
        // pay_type 1.
        if (requestCode == 9090 && resultCode == RESULT_OK && data != null) {
            progressView.setVisibility(View.VISIBLE);
            ApiClient.getApi().paymentStatus(token(), data.getStringExtra("order_id"), 1).enqueue(new PaymentStatusCallback(this));
        }
    }
}
