/*
 * Loads the wallet statement for TakeOutActivity into its RecyclerView. A 505 code clears prefs
 * and returns to AuthActivity. A success replaces statementList, binds a new adapter and toggles
 * the empty-state view. Each 2xx reply shows the server message, and every path, including
 * onFailure, stops the pull-to-refresh spinner.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.StatementAdapter;
import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.AuthActivity;
import com.zenvonex.matka.activityclass.TakeOutActivity;
import com.zenvonex.matka.responseclass.DataWalletHistory;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the wallet statement into the list. */
public final class WalletStatementCallback implements Callback<DataWalletHistory> {
    public final TakeOutActivity activity;
    public final TakeOutActivity context;

    public WalletStatementCallback(TakeOutActivity activity, TakeOutActivity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call<DataWalletHistory> call, Response<DataWalletHistory> response) {
        if (response.raw().isSuccessful()) {
            DataWalletHistory body = response.body();
            if (body.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clear(context);
                Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(context, AuthActivity.class));
                activity.finish();
            } else if (body.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {
                // The list is replaced on every refresh, and a new layout manager and adapter are
                // built each time rather than updating the old adapter.
                activity.statementList = body.getData().getStatement();

                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.recyclerView.setLayoutManager(layoutManager);
                StatementAdapter statementAdapter = new StatementAdapter(activity.statementList);
                activity.recyclerView.setAdapter(statementAdapter);
                // The empty-state view is visible only when the returned list has no entries.
                if (!activity.statementList.isEmpty())
                    activity.emptyView.setVisibility(View.GONE);
                else
                    activity.emptyView.setVisibility(View.VISIBLE);
            }
            // Runs after the 505, success and other-status branches alike.
            Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
        // Stopping the refresh here and in onFailure means the spinner never stays on after a
        // reply or a failure.
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<DataWalletHistory> call, Throwable t) {
        activity.swipeRefresh.setRefreshing(false);
        System.out.println("walletStatement error " + t);
        String toastMsg = activity.getString(R.string.network_error);
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
    }
}
