/*
 * Applies a wallet statement reply to the dashboard. Points, withdraw limits and withdraw hours
 * are saved in SharedPrefs, and the shared static WithdrawScreenState gets the texts and statement
 * list. A 505 code logs the user out. Every branch of both callbacks ends by switching off the
 * swipe refresh indicator that the dashboard's refresh turned on.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.AuthActivity;
import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.responseclass.DataWalletHistory;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import withdraw.WithdrawScreenState;

/**
 * Handles the wallet statement response: writes the wallet data into
 * {@link WithdrawScreenState} on success, otherwise surfaces an error Toast,
 * and stops the refresh indicator.
 */
public final class WalletStatementCallback2 implements Callback {
    /** DashboardActivity instance (used for resources and finish()). */
    public final DashboardActivity dashboard;
    /** Activity context used by Toasts and SharedPreferences. */
    public final DashboardActivity context;

    public WalletStatementCallback2(DashboardActivity dashboard, DashboardActivity context) {
        this.dashboard = dashboard;
        this.context = context;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The indicator is stopped first, then the error is printed and the network_error string
        // is shown.
        DashboardActivity dash = dashboard;
        dash.swipeRefreshLayout.setRefreshing(false);
        System.out.println("walletStatement error " + throwable);
        String network_error = dash.getString(R.string.network_error);
        Toast.makeText(context, network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Two activity references are held: dashboard for views, strings, startActivity and
        // finish, and context for Toasts and SharedPrefs. Callers may pass the same activity
        // twice.
        DashboardActivity context1 = context;
        DashboardActivity dash = dashboard;
        // A 2xx reply goes on to the code and status checks. Any other status gets the
        // server_error Toast.
        if (response.raw().isSuccessful()) {
            DataWalletHistory walletResponse = (DataWalletHistory) response.body();
            // Code 505 clears the session and opens AuthActivity; the status check is skipped.
            if (walletResponse.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clear(context1);
                Toast.makeText(context1, walletResponse.getMessage(), Toast.LENGTH_SHORT).show();
                dash.startActivity(new Intent(context1, AuthActivity.class));
                dash.finish();
            } else if (walletResponse.getStatus().equalsIgnoreCase(dash.getString(R.string.success))) {
                // Available points use their own setter, while the four withdraw values are stored
                // as strings under fixed keys.
                SharedPrefs.setAvailablePoints(context1, walletResponse.getData().getAvailablePoints());
                // The withdraw screen checks the amount and the time against these.
                SharedPrefs.putString(context1, "minextractcoins", walletResponse.getData().getMinWithdraw());
                SharedPrefs.putString(context1, "maxextractcoins", walletResponse.getData().getMaxWithdraw());
                SharedPrefs.putString(context1, "withdraw_open_time", walletResponse.getData().getWithdrawOpenTime());
                SharedPrefs.putString(context1, "withdraw_close_time", walletResponse.getData().getWithdrawCloseTime());

                // TextViews may be null
                if (WithdrawScreenState.pointsText != null)
                    WithdrawScreenState.pointsText.setText(walletResponse.getData().getAvailablePoints());
                if (WithdrawScreenState.openTimeText != null)
                    WithdrawScreenState.openTimeText.setText("Withdraw Open time = " + walletResponse.getData().getWithdrawOpenTime());
                if (WithdrawScreenState.closeTimeText != null)
                    WithdrawScreenState.closeTimeText.setText("Withdraw Close time = " + walletResponse.getData().getWithdrawCloseTime());
                // The statement is stored even if no text view exists, and updateStatementList is
                // left to render it.
                WithdrawScreenState.statement = walletResponse.getData().getStatement();
                WithdrawScreenState.updateStatementList();
            }
            if (dash.tabLayout != null) {
                dash.tabLayout.getSelectedTabPosition();
            }
        } else {
            Toast.makeText(context1, dash.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
        // Runs after every branch above, including after a 505 logout.
        dash.swipeRefreshLayout.setRefreshing(false);
    }
}
