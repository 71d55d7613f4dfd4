/*
 * Completes user verification on VerifyingActivity. A success status stores the returned token,
 * marks the user logged in and opens DashboardActivity as a new task with the old stack cleared.
 * Each 2xx reply shows the server message. HTTP errors and failures show fixed strings, and every
 * path hides the progress bar.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.activityclass.VerifyingActivity;
import com.zenvonex.matka.responseclass.DataLogIN;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Stores the token and opens the dashboard once the user is verified. */
public final class VerifyUserCallback implements Callback<DataLogIN> {
    public final VerifyingActivity activity;

    public VerifyUserCallback(VerifyingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DataLogIN> call, Response<DataLogIN> response) {
        if (response.raw().isSuccessful()) {
            DataLogIN body = response.body();
            // The status must equal the literal "success" exactly, case included. Unlike the
            // 505-aware callbacks in this package, there is no code check.
            if (body.getStatus().equals("success")) {
                SharedPrefs.setToken(activity, body.getData().getToken());
                // Token and logged-in flag are written before the next screen starts, so they are
                // already in prefs when it opens.
                SharedPrefs.setLoggedIn(activity, true);

                Intent intent = new Intent(activity, DashboardActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes VerifyingActivity and everything below
                // it, so Back cannot return to verification.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
            // Shown on both the success and non-success status paths.
            Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<DataLogIN> call, Throwable t) {
        System.out.println("verifyUser " + t);
        Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }
}
