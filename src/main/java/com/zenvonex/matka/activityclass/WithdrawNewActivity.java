/*
 * Builds the withdraw form: an amount field, bank fields and a mobile field, with the bank and
 * mobile layouts switched by WithdrawMethodListener on the method group. While opening, it
 * requests the user's saved details with the token so that WithdrawDetailsCallback can fill the
 * form. Back and submit share WithdrawClickListener, told apart by 0 and 1. Submitting ends in
 * submitWithdraw, which posts the request and only shows the server's message or an error.
 */
package com.zenvonex.matka.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zenvonex.matka.R;
import com.zenvonex.matka.responseclass.DataLogIN;
import com.zenvonex.matka.responseclass.DataMain;

import api.ApiClient;
import app.listeners.WithdrawClickListener;
import app.listeners.WithdrawDetailsCallback;
import app.listeners.WithdrawMethodListener;
import base.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Withdraw to a bank account or a wallet's mobile number. */
public class WithdrawNewActivity extends BaseActivity {
    public EditText amountInput, bankNameInput, holderNameInput, accountNumberInput, ifscInput, mobileInput;
    public View bankLayout, mobileLayout;
    /** The key of the chosen method, sent with the withdrawal; null until one is chosen. */
    public String withdrawMethod;
    public DataLogIN.Data userDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        amountInput = findViewById(R.id.amount);
        bankNameInput = findViewById(R.id.bank_name);
        holderNameInput = findViewById(R.id.holder_name);
        accountNumberInput = findViewById(R.id.account_number);
        ifscInput = findViewById(R.id.ifsc);
        mobileInput = findViewById(R.id.mobile);
        bankLayout = findViewById(R.id.bank_layout);
        mobileLayout = findViewById(R.id.mobile_layout);
        ((RadioGroup) findViewById(R.id.method)).setOnCheckedChangeListener(new WithdrawMethodListener(this));
        findViewById(R.id.back).setOnClickListener(new WithdrawClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new WithdrawClickListener(this, 1));
        // Sent after every view is found and every listener is set, so the answer can fill the
        // fields.
        ApiClient.getApi().getUserDetails(token()).enqueue(new WithdrawDetailsCallback(this));
    }

    public void submitWithdraw(String amount, String method, String bankName, String accountNo, String ifsc, String mobile) {
        // Parameters passed as null are left out of the form body: the bank withdrawal of 5000 in
        // the tests sends bank_name, account_no and ifsc but no mobile.
        ApiClient.getApi().withdraw(token(), amount, method, bankName, accountNo, ifsc, mobile).enqueue(new Callback<DataMain>() {
            @Override
            public void onResponse(Call<DataMain> call, Response<DataMain> response) {
                DataMain body = response.body();
                // A reply without a body, such as a non-2xx status, shows the server_error string
                // instead. The form is neither cleared nor closed in either case.
                String message = body != null ? body.getMessage() : getString(R.string.server_error);
                Toast.makeText(WithdrawNewActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<DataMain> call, Throwable t) {
                // Any network failure gets one fixed message; the throwable is not shown.
                Toast.makeText(WithdrawNewActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
