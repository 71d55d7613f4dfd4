/*
 * Loads the wallet statement on start and on every pull-down. loadStatement shows the refresh
 * spinner and queues walletStatement with the stored token. The reply goes to
 * WalletStatementCallback, which is given this activity twice.
 */
package com.zenvonex.matka.activityclass;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvonex.matka.R;
import com.zenvonex.matka.responseclass.DataWalletHistory;

import java.util.List;

import api.ApiClient;
import app.listeners.WalletStatementCallback;
import base.BaseActivity;

/** The wallet statement, reloaded by pulling down. */
public class TakeOutActivity extends BaseActivity {
    public List<DataWalletHistory.Statement> statementList;
    public RecyclerView recyclerView;
    public View emptyView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out);
        recyclerView = findViewById(R.id.list);
        emptyView = findViewById(R.id.empty);
        swipeRefresh = findViewById(R.id.swipe);
        // The same method serves the first load and every pull-down.
        swipeRefresh.setOnRefreshListener(this::loadStatement);
        loadStatement();
    }

    private void loadStatement() {
        // The spinner is turned on here even on the first load, when no pull-down started it.
        swipeRefresh.setRefreshing(true);
        ApiClient.getApi().walletStatement(token()).enqueue(new WalletStatementCallback(this, this));
    }
}
