/*
 * Handles the profile-update reply for UserInfoActivity. A 505 code clears prefs and returns to
 * AuthActivity. A success puts the form back in read-only mode, pushes the typed name into static
 * text views of DashboardActivity and HomeScreen, and stores the server's username and email. Each
 * 2xx reply shows the server message, and every path hides the progress bar.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.AuthActivity;
import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.activityclass.UserInfoActivity;
import com.zenvonex.matka.responseclass.DataLogIN;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import home.HomeScreen;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Handles the profile update response. */
public final class UserInfoCallback implements Callback<DataLogIN> {
    public final UserInfoActivity activity;
    public final UserInfoActivity context;
    /**
     * This is the name as typed by the user, used for the on-screen text. The stored "userName"
     * pref comes from the server reply instead, so the two can differ.
     */
    public final String userName;

    public UserInfoCallback(UserInfoActivity activity, UserInfoActivity context, String userName) {
        this.activity = activity;
        this.context = context;
        this.userName = userName;
    }

    @Override
    public void onResponse(Call<DataLogIN> call, Response<DataLogIN> response) {
        if (response.raw().isSuccessful()) {
            DataLogIN body = response.body();
            if (body.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clear(context);
                Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(context, AuthActivity.class));
                activity.finish();
            } else if (body.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {
                // Hiding save, showing edit and disabling both inputs returns the screen to
                // read-only mode after a save.
                activity.saveButton.setVisibility(View.GONE);
                activity.editButton.setVisibility(View.VISIBLE);
                activity.nameInput.setEnabled(false);
                activity.emailInput.setEnabled(false);
                // These are static fields on other classes. They must already hold views when this
                // runs, or setText throws NullPointerException.
                DashboardActivity.userNameText.setText(userName);
                HomeScreen.greetingText.setText("Hello, " + userName);

                SharedPrefs.putString(context, "userName", body.getData().getUsername());
                SharedPrefs.putString(context, "ClientMail", body.getData().getEmail());
            }
            // Runs after the 505 and success branches alike, and also when the status is neither.
            Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<DataLogIN> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        System.out.println("updateProfile error " + t);
        String toastMsg = activity.getString(R.string.network_error);
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
    }
}
