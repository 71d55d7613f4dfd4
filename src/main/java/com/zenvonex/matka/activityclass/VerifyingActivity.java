/*
 * Reads the phone and the new-user flag from the launching intent and the typed code, then posts
 * all three to the verify call. The phone is stored under "phoneNumber" and the progress bar is
 * shown before the request goes out. Hiding the bar and choosing the next screen are left to
 * whichever callback the flag picked.
 */
package com.zenvonex.matka.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.zenvonex.matka.R;
import com.zenvonex.matka.responseclass.DataLogIN;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import api.ApiClient;
import app.listeners.VerifyUserCallback;
import app.listeners.VerifyUserPinCallback;
import base.BaseActivity;
import retrofit2.Call;

/** Sends the phone and the code: a returning user goes to the dashboard, a new one to the PIN screen. */
public class VerifyingActivity extends BaseActivity {
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifying);
        progressBar = findViewById(R.id.progress);
        findViewById(R.id.verify).setOnClickListener(v -> {
            // Both extras are read at each click, not in onCreate; a missing "newUser" extra
            // counts as a returning user.
            String phone = getIntent().getStringExtra("phone");
            boolean newUser = getIntent().getBooleanExtra("newUser", false);
            String code = ((EditText) findViewById(R.id.code)).getText().toString().trim();
            // Stored before the answer arrives, so it stays even when verification fails.
            SharedPrefs.putString(this, "phoneNumber", phone);
            progressBar.setVisibility(View.VISIBLE);
            Call<DataLogIN> call = ApiClient.getApi().verifyUser(phone, code, newUser);
            if (newUser) {
                call.enqueue(new VerifyUserPinCallback(this));
            } else {
                call.enqueue(new VerifyUserCallback(this));
            }
        });
    }
}
