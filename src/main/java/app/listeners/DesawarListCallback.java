/*
 * Receives the desawar game list, stores its chart link on the dashboard and hands the game list
 * to DesawarGameListUpdater on the UI thread. Failures and non-success replies change nothing.
 */
package app.listeners;

import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.responseclass.DataDesawarList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.DesawarGameListUpdater;

/**
 * Handles the desawar game list response and posts the game list
 * to the UI thread via {@link DesawarGameListUpdater}.
 */
public final class DesawarListCallback implements Callback {
    public final DashboardActivity activity;

    public DesawarListCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.raw().isSuccessful() && response.body() != null) {
            DataDesawarList body = (DataDesawarList) response.body();
            // Status is matched ignoring case. Only then is chartLink set and the list posted,
            // together with this callback and the literal 13.
            if (body.getStatus().equalsIgnoreCase("success")) {
                activity.chartLink = body.getData().getGali_disawar_chart();

                activity.runOnUiThread(new DesawarGameListUpdater(13, this, body.getData().getGaliDesawarGame()));
            }
        }
    }
}
