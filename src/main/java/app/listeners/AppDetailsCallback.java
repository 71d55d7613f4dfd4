/*
 * Handles the Retrofit reply for the app details on the welcome screen. A 505 code wipes the
 * stored prefs and sends the user to AuthActivity. A matching success status saves the marquee
 * text, contact numbers, email and three banner URLs into SharedPrefs for later screens, then
 * opens DashboardActivity and finishes the welcome screen. Every outcome, including onFailure,
 * ends with the activity's progress bar hidden.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.AuthActivity;
import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.activityclass.WelcomeActivity;
import com.zenvonex.matka.responseclass.DataApp;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Stores the app details (contacts, banners) and opens the dashboard. */
public final class AppDetailsCallback implements Callback<DataApp> {
    /**
     * Used for starting screens, reading string resources and reaching the progress bar. The
     * separate context field is the one passed to SharedPrefs and Toast.
     */
    public final WelcomeActivity activity;
    public final WelcomeActivity context;

    public AppDetailsCallback(WelcomeActivity activity, WelcomeActivity context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Code 505 ends the session and opens the log-in screen. Otherwise the dashboard opens only
     * when the status matches, else the user stays on the welcome screen and sees the server message.
     */
    @Override
    public void onResponse(Call<DataApp> call, Response<DataApp> response) {
        // isSuccessful on the raw OkHttp response is true only for HTTP 2xx. Any other status
        // shows the generic server error without reading the body.
        if (response.raw().isSuccessful()) {
            DataApp body = response.body();
            // The 505 code check comes before the status check, so a 505 reply never reaches the
            // dashboard even if its status also reads success.
            if (body.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clear(context);
                Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(context, AuthActivity.class));
                activity.finish();
            } else if (body.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {
                SharedPrefs.putString(context, "marTxt", body.getData().getBanner_marquee());
                // The mobile and WhatsApp numbers are stored with a "+91" prefix, so a value 12345
                // is saved as "+9112345". The "phoneNumber2" key holds the Telegram channel link
                // rather than a number.
                SharedPrefs.putString(context, "phoneNumber1", "+91" + body.getData().getContact_details().getMobile_no_1());
                SharedPrefs.putString(context, "phoneNumber2", body.getData().getContact_details().getTelegram_channel_link());
                SharedPrefs.putString(context, "whtappNumber", "+91" + body.getData().getContact_details().getWhatsapp_no());
                SharedPrefs.putString(context, "reachusEmail", body.getData().getContact_details().getEmail_1());

                // The three banner image URLs go to fixed keys posterImages1 to posterImages3, one
                // per slot.
                SharedPrefs.putString(context, "posterImages1", body.getData().getBanner_image().getBanner_img_1());
                SharedPrefs.putString(context, "posterImages2", body.getData().getBanner_image().getBanner_img_2());
                SharedPrefs.putString(context, "posterImages3", body.getData().getBanner_image().getBanner_img_3());

                activity.startActivity(new Intent(context, DashboardActivity.class));
                activity.finish();
            } else {
                Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
        // Runs after every branch above, including the 505, non-success and HTTP error paths.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<DataApp> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        // onFailure covers transport or conversion failures. It logs the throwable to standard
        // output and shows only the generic network error text.
        System.out.println("getAppDetails error " + t);
        String toastMsg = activity.getString(R.string.network_error);
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
    }
}
