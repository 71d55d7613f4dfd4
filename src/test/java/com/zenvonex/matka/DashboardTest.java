/*
 * Exercises the dashboard end to end. Each test marks the session as logged in, launches
 * DashboardActivity and lets its start-up requests finish. It then clicks buttons, menu items and
 * list rows, checking which activity is started or which ViewPager page is selected. Answers must
 * be seeded with respond before open, because the screen fetches while it is being created; any
 * path left unseeded gets a 404. Many checks go through static views such as
 * DashboardActivity.viewPager and HomeScreen.greetingText rather than through the activity
 * instance.
 */
package com.zenvonex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zenvonex.matka.activityclass.*;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.listeners.DashboardMenuListener;
import home.HomeScreen;
import withdraw.WithdrawScreenState;

public class DashboardTest extends AppTest {
    /**
     * Token and logged-in flag go in first so the activity starts as a signed-in session; settle
     * then runs the callbacks of its start-up requests.
     */
    private DashboardActivity open() throws InterruptedException {
        logIn();
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        settle();
        return dashboard;
    }

    private String started() {
        Intent intent = nextStarted();
        // Reduces the next started intent to one string: the short class name for an explicit
        // intent, such as ".activityclass.ChartActivity", otherwise the action, a space and the
        // data URI. Throws NullPointerException if nothing was started, since nextStarted then
        // returns null.
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void buttonsOpenTheirScreensLinksAndDrawer() throws Exception {
        // The stored number has a plus and a space, and the expected link carries digits only:
        // "+91 901" becomes 91901. "chan" is expected to end up as the channel name in the link.
        SharedPrefs.putString(app, "whtappNumber", "+91 901");
        SharedPrefs.putString(app, "phoneNumber2", "chan");
        DashboardActivity d = open();
        d.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("android.intent.action.VIEW https://wa.me/91901", started());
        d.findViewById(R.id.btn_share).performClick();
        // Share goes through a chooser, so only the action can be compared.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        d.findViewById(R.id.btn_notifications).performClick();
        assertEquals(".activityclass.NotificationActivity", started());
        d.findViewById(R.id.btn_history).performClick();
        assertEquals(".activityclass.HistoryDashboardActivity", started());
        d.findViewById(R.id.btn_chart).performClick();
        assertEquals(".activityclass.ChartActivity", started());
        d.findViewById(R.id.btn_telegram).performClick();
        assertEquals("android.intent.action.VIEW https://t.me/chan", started());
        d.findViewById(R.id.btn_menu).performClick();
        // The drawer opens by animation; 20 steps of 50 ms, each followed by computeScroll, drive
        // it for about a second until isDrawerOpen holds.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            d.drawerLayout.computeScroll();
        }
        assertTrue(d.drawerLayout.isDrawerOpen(Gravity.START));
        // Starting from page 0 makes the wallet button's jump to page 2 observable instead of
        // already true.
        DashboardActivity.viewPager.setCurrentItem(0);
        d.findViewById(R.id.btn_wallet).performClick();
        assertEquals(2, DashboardActivity.viewPager.getCurrentItem());
        NotificationActivity plain = Robolectric.setupActivity(NotificationActivity.class);
        assertEquals("Notifications", ((TextView) ((ViewGroup) plain.findViewById(android.R.id.content)).getChildAt(0)).getText());
    }

    @Test
    public void noticeShowsOnceUntilDismissed() throws Exception {
        DashboardActivity d = open();
        // The notice shows on the first launch only; after OK is clicked, a second
        // DashboardActivity built by open() does not show it, so the dismissal outlives the
        // activity instance.
        assertTrue(d.noticeDialog.isShowing());
        d.noticeDialog.findViewById(R.id.notice_ok).performClick();
        assertFalse(d.noticeDialog.isShowing());
        assertFalse(open().noticeDialog.isShowing());
    }

    @Test
    public void toolbarMenusOpenNotificationsAndWallet() throws Exception {
        DashboardActivity d = open();
        Toolbar toolbar = d.findViewById(R.id.toolbar);
        // performIdentifierAction with flags 0 runs the item's handler just as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.notification, 0);
        assertEquals(".activityclass.NotificationActivity", started());
        toolbar.getMenu().performIdentifierAction(R.id.coins, 0);
        assertEquals(2, DashboardActivity.viewPager.getCurrentItem());
        DashboardActivity.viewPager.setCurrentItem(0);
        // The home page inside the pager has its own toolbar, whose wallet and notification items
        // repeat the main toolbar's actions.
        Toolbar home = DashboardActivity.viewPager.findViewById(R.id.home_toolbar);
        home.getMenu().performIdentifierAction(R.id.wallet, 0);
        assertEquals(2, DashboardActivity.viewPager.getCurrentItem());
        home.getMenu().performIdentifierAction(R.id.notification, 0);
        assertEquals(".activityclass.NotificationActivity", started());
        // Whether item id 1 counts as handled depends on the listener's second argument: it
        // returns true when built with 0 and false when built with 1.
        assertTrue(new DashboardMenuListener(d, 0).onMenuItemClick(new RoboMenuItem(1)));
        assertFalse(new DashboardMenuListener(d, 1).onMenuItemClick(new RoboMenuItem(1)));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLogOutAsks() throws Exception {
        DashboardActivity d = open();
        NavigationView nav = d.findViewById(R.id.nav);
        // Each pair maps a drawer item id to the simple class name it should start. Several items
        // share a target: both history items open WonHistoryActivity, and all three UPI items open
        // UPIDActivity.
        Object[][] items = {{R.id.nav_withdraw, "WithdrawNewActivity"}, {R.id.nav_won_history, "WonHistoryActivity"},
                {R.id.nav_bid_history, "WonHistoryActivity"}, {R.id.nav_game_rates, "GameValuesActivity"},
                {R.id.nav_game_rates_2, "GameValuesActivity"}, {R.id.nav_upi_1, "UPIDActivity"}, {R.id.nav_upi_2, "UPIDActivity"},
                {R.id.nav_upi_3, "UPIDActivity"}, {R.id.nav_bank, "BActivity"}, {R.id.nav_profile, "UserInfoActivity"},
                {R.id.nav_change_password, "NewPassActivity"}, {R.id.nav_language, "LanguageActivity"}, {R.id.nav_help, "UserHelpActivity"}};
        for (Object[] item : items) {
            nav.getMenu().performIdentifierAction((int) item[0], 0);
            assertEquals(".activityclass." + item[1], started());
        }
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_SEND, nextStarted().getAction());
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // Only the part of the rate link that holds the app's package id is checked.
        assertTrue(started().contains("id=com.zenvonex.matka"));
        // Home and wallet start no activity. Wallet only moves the pager to page 2, and the
        // assertNull confirms neither item queued an intent.
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        nav.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        assertNull(nextStarted());
        assertEquals(2, DashboardActivity.viewPager.getCurrentItem());

        // Logout asks for confirmation first. The negative button closes the dialog without
        // navigating; the positive one removes the token and opens AuthActivity. settle runs after
        // each click so any work either button posts has finished.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.logout_message), shadowOf(confirm).getMessage());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(confirm.isShowing());
        assertNull(nextStarted());
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(".activityclass.AuthActivity", started());
        assertNull(SharedPrefs.getToken(app));
    }

    @Test
    public void refreshReloadsEverythingOnlyWhenOnline() throws Exception {
        // Only user_details is seeded and the other start-up paths get 404. The greeting and name
        // must still come from that one answer.
        respond("user_details.php", reply("success", "200", "{\"username\":\"Asha\",\"email\":\"a@x\"}"));
        DashboardActivity d = open();
        assertEquals("Hello, Asha", HomeScreen.greetingText.getText().toString());
        assertEquals("Asha", DashboardActivity.userNameText.getText().toString());
        // The loop adds paths until the set is as large as the request count, so it relies on each
        // path being requested once. Together, the six paths are everything the dashboard fetches
        // on start.
        Set<String> paths = new HashSet<>();
        while (server.getRequestCount() > paths.size()) paths.add(server.takeRequest().getPath());
        assertEquals(Set.of("/user_details.php", "/desawar_list.php", "/tournament.php", "/app_config.php",
                "/version_check.php", "/wallet_statement.php"), paths);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection. Refresh then toasts, stops the
        // spinner and sends nothing, which is why the count stays at 6 after settle.
        shadowOf(cm).setActiveNetworkInfo(null);
        d.swipeRefreshLayout.setRefreshing(true);
        new DashboardMenuListener(d, 1).onRefresh();
        assertEquals("Check Your Internet Connection", toast());
        assertFalse(d.swipeRefreshLayout.isRefreshing());
        settle();
        assertEquals(6, server.getRequestCount());
    }

    @Test
    public void configIsStoredAndANewerVersionIsOffered() throws Exception {
        // These two endpoints answer with bare JSON rather than the status/code/message/data
        // envelope that reply builds.
        respond("app_config.php", "{\"status\":\"success\",\"app_link\":\"L\",\"share_message\":\"M\"}");
        respond("version_check.php", "{\"latest_version\":\"1.0\",\"force_update\":false,\"update_url\":\"U\"}");
        DashboardActivity d = open();
        assertEquals("L", SharedPrefs.get(app).getString("app_link", null));
        assertEquals("M", SharedPrefs.get(app).getString("share_message", null));
        // latest_version "1.0" brings up no dialog, while "2.0" below does, so the offer depends
        // on comparing the versions.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        respond("version_check.php", "{\"latest_version\":\"2.0\",\"force_update\":false,\"update_url\":\"https://u\"}");
        // loadExtraData re-runs the config and version requests on demand, so a new answer can be
        // tested without relaunching the activity.
        d.loadExtraData(d);
        settle();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).isCancelable());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("android.intent.action.VIEW https://u", started());
        // force_update true makes the offer non-cancelable and hides the negative button, leaving
        // update as the only choice.
        respond("version_check.php", "{\"latest_version\":\"2.0\",\"force_update\":true,\"update_url\":\"https://u\"}");
        d.loadExtraData(d);
        settle();
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    }

    /**
     * Creates a view-type-0 holder and binds it straight through the adapter, so the row exists
     * whatever the RecyclerView has laid out; the caller reads or clicks its itemView.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void gamesListOpensPlayingAndChartOpensTheLink() throws Exception {
        respond("desawar_list.php", reply("success", "200", "{\"gali_disawar_chart\":\"https://chart\",\"galiDesawarGame\":"
                + "[{\"name\":\"Gali\",\"type\":6},{\"name\":\"Desawar\",\"type\":2}]}"));
        respond("tournament.php", reply("success", "200", "{\"tournament\":[{\"name\":\"Cup\",\"type\":6}]}"));
        DashboardActivity d = open();
        assertEquals(1, d.tournamentList.getAdapter().getItemCount());
        assertEquals(2, d.gameList.getAdapter().getItemCount());
        // Row 1 is "Desawar" with type 2. Its click starts the game screen with the name and type
        // as the extras gameName and gameType.
        row(d.gameList, 1).itemView.performClick();
        Intent play = nextStarted();
        assertEquals("Desawar", play.getStringExtra("gameName"));
        assertEquals(2, play.getIntExtra("gameType", 0));
        // The chart button passes gali_disawar_chart to TableActivity as the "url" extra.
        DashboardActivity.viewPager.findViewById(R.id.btn_desawar_chart).performClick();
        Intent chart = nextStarted();
        assertEquals(".activityclass.TableActivity", chart.getComponent().getShortClassName());
        assertEquals("https://chart", chart.getStringExtra("url"));
    }

    @Test
    public void walletPageShowsPointsStoresLimitsAndOpensItsScreens() throws Exception {
        // Every value arrives as a string. The test then checks the shown text, one statement row
        // and the preference keys the limits are copied to.
        respond("wallet_statement.php", reply("success", "200", "{\"availablePoints\":\"750\",\"withdrawOpenTime\":\"09:00:00\","
                + "\"withdrawCloseTime\":\"21:00:00\",\"minWithdraw\":\"100\",\"maxWithdraw\":\"5000\",\"statement\":"
                + "[{\"date\":\"d\",\"remark\":\"r\",\"amount\":\"5\"}]}"));
        DashboardActivity d = open();
        assertEquals("750", WithdrawScreenState.pointsText.getText().toString());
        assertEquals("Withdraw Open time = 09:00:00", WithdrawScreenState.openTimeText.getText().toString());
        // A statement row joins date, remark and amount with two spaces each, so d, r and 5 read
        // "d  r  5".
        assertEquals("d  r  5", ((TextView) row(WithdrawScreenState.statementView, 0).itemView).getText().toString());
        assertEquals("100", SharedPrefs.get(app).getString("minextractcoins", null));
        assertEquals("5000", SharedPrefs.get(app).getString("maxextractcoins", null));
        assertEquals("21:00:00", SharedPrefs.get(app).getString("withdraw_close_time", null));
        assertEquals("750", SharedPrefs.get(app).getString("availablePoints", null));
        DashboardActivity.viewPager.findViewById(R.id.btn_add_coins).performClick();
        assertEquals(".activityclass.AddCoinActivity", started());
        DashboardActivity.viewPager.findViewById(R.id.btn_statement).performClick();
        assertEquals(".activityclass.TakeOutActivity", started());
    }

    @Test
    public void code505OnWalletOrTournamentEndsTheSession() throws Exception {
        // routes is cleared so that only the one path answers 505 and the rest get 404. Either
        // path alone must end the session: AuthActivity starts, the dashboard finishes and the
        // token is gone. open() logs in again on each round, so the second pass starts with a
        // token.
        for (String path : new String[]{"wallet_statement.php", "tournament.php"}) {
            routes.clear();
            respond(path, reply("failed", "505", "null"));
            DashboardActivity d = open();
            assertEquals(".activityclass.AuthActivity", started());
            assertTrue(d.isFinishing());
            assertNull(SharedPrefs.getToken(app));
        }
    }
}
