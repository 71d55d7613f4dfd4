/*
 * One Runnable class plays two roles, chosen by mode. With a nonzero mode it fetches
 * payment_settings.php over HttpURLConnection and parses the JSON. It then stores the ekqr key on
 * AddCoinActivity and posts an AddCoinUiUpdater carrying the two show flags. On any exception it
 * posts a new instance with mode 0 to the UI thread, and that instance only shows a failure toast.
 * The network branch blocks, so on Android it has to run off the main thread.
 */
package app.listeners;

import android.widget.Toast;

import api.ApiClient;
import com.zenvonex.matka.activityclass.AddCoinActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Mode 0 reports a failed load; any other mode fetches the payment settings and
 * hands the flags to the UI thread.
 */
public final class PaymentSettingsLoader implements Runnable {
    public final int mode;
    public final AddCoinActivity activity;

    public PaymentSettingsLoader(AddCoinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        AddCoinActivity a = activity;
        switch (mode) {
            case 0: {
                Toast.makeText(a, "Payment settings load failed", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                try {
                    URL url = new URL(ApiClient.baseUrl() + "payment_settings.php");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Each timeout is 10000 ms. A slower connect or read throws and lands in the
                    // catch below, which reports the failure.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Accept", "application/json");

                    StringBuilder response = new StringBuilder();
                    // Lines are joined with no separator, which keeps JSON valid because newlines
                    // there are only whitespace. The finally block disconnects even when reading
                    // throws.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                    } finally {
                        conn.disconnect();
                    }

                    JSONObject jsonResponse = new JSONObject(response.toString());
                    // A missing or non-true "status" skips the update without any toast, so the
                    // options keep whatever state the layout gave them.
                    if (jsonResponse.optBoolean("status")) {
                        JSONObject data = jsonResponse.getJSONObject("data");

                        // The key is written from this worker thread. It becomes an empty string
                        // when the field is absent.
                        a.ekqrApiKey = data.optString("ekqr_api_key", "");
                        data.optString("gold_duck_user_token", "");

                        // A missing flag defaults to 0, which AddCoinUiUpdater treats as hidden.
                        int showEqr = data.optInt("show_eqr", 0);
                        int showUpiGet = data.optInt("show_upiget", 0);

                        a.runOnUiThread(new AddCoinUiUpdater(a, showEqr, showUpiGet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The mode 0 instance runs on the UI thread because Toast needs a thread with
                    // a Looper.
                    a.runOnUiThread(new PaymentSettingsLoader(a, 0));
                }
                break;
            }
        }
    }
}
