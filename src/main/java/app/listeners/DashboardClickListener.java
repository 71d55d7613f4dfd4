/*
 * Handles every dashboard button click in one listener, with mode picking the action when the
 * listener is built. The actions are: opening WhatsApp or Telegram links from stored contact
 * values, sharing the app link, opening the drawer, starting the notification, history or chart
 * screens, or dismissing the notice dialog. Links and contacts are read from SharedPrefs at click
 * time, so values stored after the screen opened are used.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.zenvonex.matka.activityclass.ChartActivity;
import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.activityclass.HistoryDashboardActivity;
import com.zenvonex.matka.activityclass.NotificationActivity;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

/**
 * Click listeners of {@link DashboardActivity}, selected by {@code mode}.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final int mode;

    public DashboardClickListener(DashboardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        DashboardActivity a = activity;
        switch (mode) {
            case 0: { // WhatsApp button
                String whatsapp_number = SharedPrefs.get(a).getString("whtappNumber", null);
                if (whatsapp_number != null && !whatsapp_number.isEmpty()) {
                    whatsapp_number = whatsapp_number.replace("+", "").replace(" ", "");
                    a.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://wa.me/" + whatsapp_number)));
                }
                break;
            }
            case 1: { // Share button
                String link = SharedPrefs.get(a).getString("app_link", null);
                String message = SharedPrefs.get(a).getString("share_message", null);
                // Null or empty stored values fall back to fixed text, so the share sheet always
                // gets a message followed by a link.
                if (link == null || link.isEmpty()) link = "https://sharelink.example/";
                if (message == null || message.isEmpty()) message = "Download this app:";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, message + " " + link);
                shareIntent.setType("text/plain");
                // createChooser shows the system picker every time instead of going straight to a
                // default share app.
                a.startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
            }
            // Modes 2 and 5 both open the navigation drawer from the start edge.
            case 2: {
                a.drawerLayout.openDrawer(Gravity.START);
                break;
            }
            case 3: { // Notification button
                a.startActivity(new Intent(a, NotificationActivity.class));
                break;
            }
            case 4: { // Dismiss notice
                // Writes straight to the "MyPref" preferences file. apply() saves in the
                // background, and the flag is set before the dialog closes.
                SharedPreferences.Editor editor = a.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("noticeShown", true);
                editor.apply();
                a.noticeDialog.dismiss();
                break;
            }
            case 5: {
                a.drawerLayout.openDrawer(Gravity.START);
                break;
            }
            case 6: { // History button
                a.startActivity(new Intent(a, HistoryDashboardActivity.class));
                break;
            }
            case 7: { // Chart button
                a.startActivity(new Intent(a, ChartActivity.class));
                break;
            }
            default: { // Telegram button
                String tel_app_link = SharedPrefs.get(a).getString("phoneNumber2", null);
                if (tel_app_link != null && !tel_app_link.isEmpty()) {
                    if (!tel_app_link.startsWith("http")) {
                        tel_app_link = "https://t.me/" + tel_app_link;
                    }
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tel_app_link)));
                }
                break;
            }
        }
    }
}
