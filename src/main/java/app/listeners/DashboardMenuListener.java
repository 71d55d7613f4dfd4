/*
 * Routes the dashboard's toolbar menu, navigation drawer and pull-to-refresh events to screens and
 * reloads. Menu clicks depend on mode. Drawer selections start activities with int extras that
 * tell the target screen which variant to show, then close the drawer, and the logout item builds
 * a confirmation dialog whose YES and NO listeners carry the outcome. A refresh checks the
 * connection, triggers the activity's loaders and the tournament request, and leaves the refresh
 * indicator for the wallet statement callback to turn off. Every wallet shortcut targets page
 * index 2 of the shared static pager.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.BActivity;
import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.activityclass.GameValuesActivity;
import com.zenvonex.matka.activityclass.LanguageActivity;
import com.zenvonex.matka.activityclass.NewPassActivity;
import com.zenvonex.matka.activityclass.NotificationActivity;
import com.zenvonex.matka.activityclass.UPIDActivity;
import com.zenvonex.matka.activityclass.UserHelpActivity;
import com.zenvonex.matka.activityclass.UserInfoActivity;
import com.zenvonex.matka.activityclass.WithdrawNewActivity;
import com.zenvonex.matka.activityclass.WonHistoryActivity;
import com.zenvonex.matka.shareprefclass.SharedPrefs;
import com.zenvonex.matka.shareprefclass.YourService;

import alert.DialogBuilder;
import api.ApiClient;
import dialogs.AppAlertDialog;
import dialogs.DialogParams;
import navigation.NavigationItemListener;
import refresh.RefreshListener;
import resources.DrawableLoader;
import widget.MenuClickListener;

/**
 * Menu item, navigation item and refresh listener of {@link DashboardActivity}.
 */
public final class DashboardMenuListener implements
        MenuClickListener,
        NavigationItemListener,
        RefreshListener {

    public final DashboardActivity activity;
    public final int mode;

    public DashboardMenuListener(DashboardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DashboardActivity a = activity;
        // In mode 0 only notification and wallet are acted on, yet every item is reported as
        // handled. The other mode also accepts coins and returns false for unknown items.
        switch (mode) {
            case 0: {
                if (item.getItemId() == R.id.notification) {
                    a.startActivity(new Intent(a, NotificationActivity.class));
                } else if (item.getItemId() == R.id.wallet) {
                    DashboardActivity.viewPager.setCurrentItem(2, true);
                }
                break;
            }
            default: {
                switch (item.getItemId()) {
                    case R.id.notification: {
                        a.startActivity(new Intent(a, NotificationActivity.class));
                        break;
                    }
                    // Coins and wallet share one branch that jumps to pager page 2 with a smooth
                    // scroll.
                    case R.id.coins:
                    case R.id.wallet: {
                        DashboardActivity.viewPager.setCurrentItem(2, true);
                        break;
                    }
                    default:
                        return false;
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void onRefresh() {
        DashboardActivity a = activity;
        // With no connection nothing is reloaded and the indicator that the pull switched on stops.
        if (!YourService.isConnected(a)) {
            Toast.makeText(a, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            a.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The reload steps are the activity's own methods, called in this order before the
        // indicator is switched on.
        a.checkUserStatusMethod();
        a.loadHomeData();
        a.loadGameData(a);
        // The indicator stays on until the wallet statement callback switches it off.
        a.swipeRefreshLayout.setRefreshing(true);
        // The token comes from SharedPrefs and the second argument is an empty string. The
        // activity is passed as both arguments of TournamentCallback.
        ApiClient.getApi().slTurnament(SharedPrefs.getToken(a), "").enqueue(new TournamentCallback(a, a));
        a.loadExtraData(a);
        // The wallet statement uses the SignInToken from the "appName" preferences, which is null
        // when none is stored.
        a.loadWalletStatement(a, a.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("SignInToken", null));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DashboardActivity a = activity;
        switch (item.getItemId()) {
            // nav_wallet jumps to pager page 2, the same as the toolbar wallet item.
            case R.id.nav_wallet:
                DashboardActivity.viewPager.setCurrentItem(2, true);
                break;
            case R.id.nav_rate:
                // Rate opens the app's Google Play listing through a VIEW intent.
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zenvonex.matka")));
                break;

            // Won and bid history open the same screen, told apart by the history_type extra: 100
            // for won, 200 for bid.
            case R.id.nav_won_history:
                Intent intent = new Intent(a, WonHistoryActivity.class);
                intent.putExtra(a.getString(R.string.history_type), 100);
                a.startActivity(intent);
                break;
            case R.id.nav_bid_history:
                Intent intent2 = new Intent(a, WonHistoryActivity.class);
                intent2.putExtra(a.getString(R.string.history_type), 200);
                a.startActivity(intent2);
                break;
            // nav_upi_1, nav_upi_2 and nav_upi_3 each open UPIDActivity with the matching upi_type
            // of 1, 2 or 3.
            case R.id.nav_upi_2: {
                Intent main_bank_nav = new Intent(a, UPIDActivity.class);
                main_bank_nav.putExtra(a.getString(R.string.upi_type), 2);
                a.startActivity(main_bank_nav);
                break;
            }
            case R.id.nav_upi_1: {

                Intent main_bank_nav = new Intent(a, UPIDActivity.class);
                main_bank_nav.putExtra(a.getString(R.string.upi_type), 1);
                a.startActivity(main_bank_nav);
                break;
            }

            case R.id.nav_upi_3: {

                Intent main_bank_nav = new Intent(a, UPIDActivity.class);
                main_bank_nav.putExtra(a.getString(R.string.upi_type), 3);
                a.startActivity(main_bank_nav);
                break;
            }


            case R.id.nav_bank:
                a.startActivity(new Intent(a, BActivity.class));
                break;
            case R.id.nav_help:
                a.startActivity(new Intent(a, UserHelpActivity.class));
                break;
            // Home only closes the drawer, without animation.
            case R.id.nav_home:
                a.drawerLayout.closeDrawer(Gravity.START, false);
                break;
            case R.id.nav_withdraw:
                a.startActivity(new Intent(a, WithdrawNewActivity.class));
                break;
            // Both game rate entries open GameValuesActivity, with game_values_type 1 here and 2
            // for nav_game_rates_2.
            case R.id.nav_game_rates:
                Intent game_desawar_opt = new Intent(a, GameValuesActivity.class);
                game_desawar_opt.putExtra(a.getString(R.string.game_values_type), 1);
                a.startActivity(game_desawar_opt);
                break;
            case R.id.nav_language:
                a.startActivity(new Intent(a, LanguageActivity.class));
                break;
            case R.id.nav_profile:
                a.startActivity(new Intent(a, UserInfoActivity.class));
                break;
            case R.id.nav_game_rates_2:
                Intent game_desawar_opt1 = new Intent(a, GameValuesActivity.class);
                game_desawar_opt1.putExtra(a.getString(R.string.game_values_type), 2);
                a.startActivity(game_desawar_opt1);
                break;
            case R.id.nav_change_password:
                // The password screen gets mode 1 and a two-element array holding the phone
                // number, then the SignInToken. Both are read from "appName" and are null when
                // absent.
                String[] it_array = new String[2];
                it_array[0] = a.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("phoneNumber", null);
                it_array[1] = a.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("SignInToken", null);
                Intent intent_ref1 = new Intent(a, NewPassActivity.class);
                intent_ref1.putExtra(a.getString(R.string.new_pass_mode), 1);
                intent_ref1.putExtra(a.getString(R.string.new_pass_user), it_array);
                a.startActivity(intent_ref1);
                break;
            case R.id.nav_logout: {
                // Builds a confirmation dialog: the DialogParams on the builder collect the texts
                // and listeners before create(). ConfirmYesListener receives the activity, while
                // ConfirmNoListener takes nothing.
                final DialogBuilder builder = new DialogBuilder(a);
                DialogParams params = builder.params;
                params.message = a.getString(R.string.logout_message);
                params.title = a.getString(R.string.logout_title);
                ConfirmYesListener yesListener = new ConfirmYesListener(a);
                params.positiveText = "YES";
                params.positiveListener = yesListener;
                ConfirmNoListener noListener = new ConfirmNoListener();
                params.negativeText = "NO";
                params.negativeListener = noListener;

                final AppAlertDialog dialog = builder.create();
                dialog.show();
                // Both buttons are restyled to bold black once the dialog is shown.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(Typeface.DEFAULT_BOLD);

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.DEFAULT_BOLD);

                dialog.getWindow().setBackgroundDrawable(DrawableLoader.getDrawable(a, R.drawable.dialog_background));
                // The window gets the dialog_background drawable and a fixed width of 900 pixels,
                // with the height wrapping its content.
                dialog.getWindow().setLayout(900, ViewGroup.LayoutParams.WRAP_CONTENT);
                a.drawerLayout.closeDrawer(Gravity.START, false);
                break;
            }
            case R.id.nav_share:
                // Share from the drawer sends a fixed message with no chooser and does not use the
                // stored app_link or share_message.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://sharelink.example/");
                shareIntent.setType("text/plain");
                a.startActivity(shareIntent);
                break;
        }

        // Every selection ends here, including ids that no case matches: the drawer closes without
        // animation and true is returned.
        a.drawerLayout.closeDrawer(Gravity.START, false);
        return true;
    }

}
