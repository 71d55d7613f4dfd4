/*
 * Reads the phone number and hands it to VerifyingActivity along with a newUser flag; the log-in
 * button passes false and the register button passes true.
 */
package com.zenvonex.matka.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvonex.matka.R;

import base.BaseActivity;

/** Takes the phone number, then verifies it as a log-in or as a new registration. */
public class AuthActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        findViewById(R.id.login).setOnClickListener(v -> verify(false));
        findViewById(R.id.register).setOnClickListener(v -> verify(true));
    }

    private void verify(boolean newUser) {
        String phone = ((EditText) findViewById(R.id.phone)).getText().toString().trim();
        // Only an empty field is rejected; otherwise the trimmed number is passed on as typed.
        if (phone.isEmpty()) {
            Toast.makeText(this, "Enter your phone number", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, VerifyingActivity.class).putExtra("phone", phone).putExtra("newUser", newUser));
    }
}
