/*
 * Builds the dashboard's three pages (home, games and wallet) and shows them in a ViewPager with a
 * fixed-array PagerAdapter and a TabLayout. Clicks, menus, the drawer and swipe-refresh go to
 * DashboardClickListener and DashboardMenuListener, which are told apart by an int mode. Several
 * views are kept in static fields, both here and in HomeScreen and WithdrawScreenState. The
 * loaders below are public, and onCreate ends by calling the menu listener's onRefresh.
 */
package com.zenvonex.matka.activityclass;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zenvonex.matka.R;
import com.zenvonex.matka.responseclass.DataLogIN;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import api.ApiClient;
import app.listeners.AppConfigCallback;
import app.listeners.DashboardClickListener;
import app.listeners.DashboardMenuListener;
import app.listeners.DesawarListCallback;
import app.listeners.WalletStatementCallback2;
import app.listeners.WalletTabClickListener;
import base.BaseActivity;
import home.HomeScreen;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import withdraw.WithdrawScreenState;

/** The dashboard: home, desawar games and wallet pages, drawer, menus and refresh. */
public class DashboardActivity extends BaseActivity {
    private static final String[] PAGE_TITLES = {"Home", "Desawar", "Wallet"};

    /**
     * These fields are static, so they outlive this instance and point at the views of the most
     * recently created dashboard.
     */
    public static ViewPager viewPager;
    public static TextView userNameText;
    public DrawerLayout drawerLayout;
    public Dialog noticeDialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TabLayout tabLayout;
    public RecyclerView tournamentList, gameList;
    /** The chart link of the desawar list, opened by the games page's Chart entry. */
    public String chartLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        drawerLayout = findViewById(R.id.drawer);
        swipeRefreshLayout = findViewById(R.id.swipe);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);
        // buttons and modes are parallel arrays: the i-th button gets the i-th mode, so
        // btn_history at index 4 gets mode 6. Modes 4 and 5 belong to the notice's OK button and
        // btn_menu2 below. The two arrays must stay the same length and in step.
        int[] buttons = {R.id.btn_whatsapp, R.id.btn_share, R.id.btn_menu, R.id.btn_notifications,
                R.id.btn_history, R.id.btn_chart, R.id.btn_telegram};
        int[] modes = {0, 1, 2, 3, 6, 7, 8};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new DashboardClickListener(this, modes[i]));
        }
        // One listener with mode 1 serves the toolbar menu, the navigation drawer and
        // swipe-to-refresh, and it also runs the first load at the end of onCreate. The home
        // page's toolbar gets its own listener with mode 0.
        DashboardMenuListener menuListener = new DashboardMenuListener(this, 1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.dashboard);
        toolbar.setOnMenuItemClickListener(menuListener);
        NavigationView nav = findViewById(R.id.nav);
        nav.setNavigationItemSelectedListener(menuListener);
        userNameText = nav.getHeaderView(0).findViewById(R.id.user_name);
        swipeRefreshLayout.setOnRefreshListener(menuListener);

        // Each page is inflated with the pager as parent, for its layout params, but is not
        // attached; the adapter attaches it later.
        View home = getLayoutInflater().inflate(R.layout.page_home, viewPager, false);
        Toolbar homeToolbar = home.findViewById(R.id.home_toolbar);
        homeToolbar.inflateMenu(R.menu.home);
        homeToolbar.setOnMenuItemClickListener(new DashboardMenuListener(this, 0));
        HomeScreen.greetingText = home.findViewById(R.id.greeting);
        home.findViewById(R.id.btn_menu2).setOnClickListener(new DashboardClickListener(this, 5));
        home.findViewById(R.id.btn_wallet).setOnClickListener(new WalletTabClickListener());
        tournamentList = list(home, R.id.tournaments);

        View games = getLayoutInflater().inflate(R.layout.page_games, viewPager, false);
        games.findViewById(R.id.btn_desawar_chart).setOnClickListener(v -> {
            // Tapping Chart does nothing while chartLink is null.
            if (chartLink != null) startActivity(new Intent(this, TableActivity.class).putExtra("url", chartLink));
        });
        gameList = list(games, R.id.games);

        View wallet = getLayoutInflater().inflate(R.layout.page_wallet, viewPager, false);
        // The wallet page's views are stored in WithdrawScreenState's static fields rather than on
        // this activity.
        WithdrawScreenState.pointsText = wallet.findViewById(R.id.points);
        WithdrawScreenState.openTimeText = wallet.findViewById(R.id.open_time);
        WithdrawScreenState.closeTimeText = wallet.findViewById(R.id.close_time);
        WithdrawScreenState.statementView = list(wallet, R.id.statement);
        wallet.findViewById(R.id.btn_add_coins).setOnClickListener(v -> startActivity(new Intent(this, AddCoinActivity.class)));
        wallet.findViewById(R.id.btn_statement).setOnClickListener(v -> startActivity(new Intent(this, TakeOutActivity.class)));

        View[] pages = {home, games, wallet};
        // A limit of 2 with three pages keeps every page attached, so the views held in fields
        // stay live while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are looked up by position, so PAGE_TITLES needs one entry per page;
                // TabLayout uses them as tab labels after setupWithViewPager.
                return PAGE_TITLES[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        noticeDialog = new Dialog(this);
        noticeDialog.setContentView(R.layout.dialog_notice);
        // The notice text comes from the stored "marTxt" value; when that value is absent, the
        // layout's own text stays.
        String notice = SharedPrefs.get(this).getString("marTxt", null);
        if (notice != null) ((TextView) noticeDialog.findViewById(R.id.notice_text)).setText(notice);
        noticeDialog.findViewById(R.id.notice_ok).setOnClickListener(new DashboardClickListener(this, 4));
        // The notice shows unless "noticeShown" in the "MyPref" preferences is true. This file is
        // read directly here, not through SharedPrefs.get.
        if (!getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("noticeShown", false)) noticeDialog.show();

        // The first data load goes through the same path as a pull-to-refresh.
        menuListener.onRefresh();
    }

    /**
     * Finds a RecyclerView in a page and gives it a vertical LinearLayoutManager, which it needs
     * before it can show any items.
     */
    private RecyclerView list(View page, int id) {
        RecyclerView list = page.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        return list;
    }

    /** Asks the server for the user's details: stores name and email, or ends a session that the server ended (505). */
    public void checkUserStatusMethod() {
        ApiClient.getApi().getUserDetails(token()).enqueue(new Callback<DataLogIN>() {
            @Override
            public void onResponse(Call<DataLogIN> call, Response<DataLogIN> response) {
                // A null body, as on an HTTP error reply, is ignored, and so is a network failure.
                DataLogIN body = response.body();
                if (body == null) return;
                // Code 505 is checked before status, and it ends the session.
                if ("505".equalsIgnoreCase(body.getCode())) {
                    logout();
                } else if (getString(R.string.success).equalsIgnoreCase(body.getStatus())) {
                    // loadHomeData runs after these stores because it reads the name back from
                    // SharedPrefs.
                    SharedPrefs.putString(DashboardActivity.this, "userName", body.getData().getUsername());
                    SharedPrefs.putString(DashboardActivity.this, "ClientMail", body.getData().getEmail());
                    loadHomeData();
                }
            }

            @Override
            public void onFailure(Call<DataLogIN> call, Throwable t) {
            }
        });
    }

    /** Greets the user by the stored name, on the home page and in the drawer's header. */
    public void loadHomeData() {
        // An unset name gives an empty drawer label and "Hello, " on the home page.
        String name = SharedPrefs.get(this).getString("userName", "");
        userNameText.setText(name);
        HomeScreen.greetingText.setText("Hello, " + name);
    }

    public void loadGameData(DashboardActivity activity) {
        // DesawarListCallback receives the activity passed in, which need not be this one.
        ApiClient.getApi().desawarList(activity.token()).enqueue(new DesawarListCallback(activity));
    }

    /** App config (mode 0) and version check (mode 1), over OkHttp. */
    public void loadExtraData(DashboardActivity activity) {
        // The array index is the mode handed to AppConfigCallback: 0 means app_config.php and 1
        // means version_check.php. Reordering the paths swaps the modes.
        String[] paths = {"app_config.php", "version_check.php"};
        for (int mode = 0; mode < paths.length; mode++) {
            // These calls bypass Retrofit and send plain GET requests on the shared OkHttpClient,
            // built on the same base URL. Their callbacks run on OkHttp's own threads, not through
            // the main-thread executor set in ApiClient.
            Request request = new Request.Builder().url(ApiClient.baseUrl() + paths[mode]).build();
            ApiClient.http.newCall(request).enqueue(new AppConfigCallback(activity, mode));
        }
    }

    public void loadWalletStatement(DashboardActivity activity, String token) {
        // The same activity is passed as both constructor arguments.
        ApiClient.getApi().walletStatement(token).enqueue(new WalletStatementCallback2(activity, activity));
    }
}
