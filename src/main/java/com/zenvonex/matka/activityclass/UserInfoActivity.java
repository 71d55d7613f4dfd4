/*
 * Shows the stored name and email, lets the user unlock them with Edit, and sends both to
 * updateProfile with Save. Save shows the progress bar and passes the trimmed name to
 * UserInfoCallback, along with this activity twice.
 */
package com.zenvonex.matka.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.zenvonex.matka.R;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import api.ApiClient;
import app.listeners.UserInfoCallback;
import base.BaseActivity;

/** The profile: name and email, edited and saved. */
public class UserInfoActivity extends BaseActivity {
    public EditText nameInput, emailInput;
    public Button editButton, saveButton;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        editButton = findViewById(R.id.edit);
        saveButton = findViewById(R.id.save);
        progressBar = findViewById(R.id.progress);
        // Filled from the "userName" and "ClientMail" values that DashboardActivity stores after
        // reading the user's details; each is empty when nothing is stored.
        nameInput.setText(SharedPrefs.get(this).getString("userName", ""));
        emailInput.setText(SharedPrefs.get(this).getString("ClientMail", ""));
        // Edit enables both fields and swaps the Edit button for Save; nothing in this class
        // disables them again.
        editButton.setOnClickListener(v -> {
            nameInput.setEnabled(true);
            emailInput.setEnabled(true);
            editButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        });
        saveButton.setOnClickListener(v -> {
            // Empty fields are not rejected; they are sent as empty strings.
            String name = nameInput.getText().toString().trim();
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getApi().updateProfile(token(), name, emailInput.getText().toString().trim())
                    .enqueue(new UserInfoCallback(this, this, name));
        });
    }
}
