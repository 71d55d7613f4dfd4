/*
 * Handles two OkHttp responses for the dashboard, with mode choosing which one. Mode 0 reads the
 * app link and share message and stores them through SharedPrefs, where the share button reads
 * them back. Any other mode reads the version fields and hands them to UpdateCheckRunnable on the
 * UI thread. Failures are ignored in both modes, so the values already stored, or the defaults,
 * stay in use.
 */
package app.listeners;

import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OkHttp callbacks of {@link DashboardActivity}:
 * <ul>
 *   <li>{@code mode=0} — caches app_link / share_message into SharedPreferences.</li>
 *   <li>{@code mode=1} — reads latest_version / force_update / update_url and
 *       hands them to {@link UpdateCheckRunnable} on the UI thread.</li>
 * </ul>
 */
public final class AppConfigCallback implements Callback {
    public final DashboardActivity activity;
    public final int mode; // 0 = app config, otherwise version check

    public AppConfigCallback(DashboardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (mode) {
            case 0:
                // App-config call failed: keep defaults, do nothing.
                break;
            default:
                // Version check failed: ignored.
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                // ── APP CONFIG CALLBACK ───────────────────────────────
                DashboardActivity a = activity;
                // Reading or parsing errors land in the catch, including a missing key, since
                // JSONObject.getString throws. Either way both stored values stay unchanged, and a
                // status other than "success" stores nothing either.
                try {
                    String resStr = response
                            .body()
                            .string();
                    JSONObject obj = new JSONObject(resStr);
                    if (obj.getString("status").equals("success")) {
                        String appLink = obj.getString("app_link");
                        String message = obj.getString("share_message");
                        SharedPrefs.putString(a, "app_link", appLink);
                        SharedPrefs.putString(a, "share_message", message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // ── VERSION CHECK CALLBACK ──────────
                try {
                    String resStr = response
                            .body()
                            .string();
                    JSONObject obj = new JSONObject(resStr);
                    // All three keys are required. If any is missing, or force_update is not a
                    // boolean, the exception skips the update check entirely.
                    String latestVersion = obj.getString("latest_version");
                    boolean forceUpdate = obj.getBoolean("force_update");
                    String updateUrl = obj.getString("update_url");
                    // OkHttp delivers onResponse on a background thread, so the update UI is
                    // posted with runOnUiThread, with this callback passed along as the first
                    // argument.
                    activity.runOnUiThread(new UpdateCheckRunnable(this,
                            latestVersion,
                            forceUpdate,
                            updateUrl,
                            0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
