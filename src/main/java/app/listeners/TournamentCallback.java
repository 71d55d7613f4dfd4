/*
 * A Retrofit callback for the tournament list. On a successful HTTP reply it either ends the
 * session when the body's code is 505, or fills the dashboard's tournamentList with a GameAdapter
 * when the status matches the success string. HTTP errors and network failures only show a toast.
 */
package app.listeners;

import android.widget.Toast;

import adapters.GameAdapter;
import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.responseclass.DataDesawarList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Lists the tournament entries on the home page. */
public final class TournamentCallback implements Callback<DataDesawarList> {
    public final DashboardActivity activity;
    public final DashboardActivity context;

    public TournamentCallback(DashboardActivity activity, DashboardActivity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call<DataDesawarList> call, Response<DataDesawarList> response) {
        // The raw HTTP status is checked first, so an error reply stops here before the body is
        // read.
        if (!response.raw().isSuccessful()) {
            Toast.makeText(context, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            return;
        }
        DataDesawarList body = response.body();
        // Code 505 is checked before status, so the session ends even when the status says
        // success.
        if (body.getCode().equalsIgnoreCase("505")) {
            Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
            activity.logout();
        } else if (body.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {
            activity.tournamentList.setAdapter(new GameAdapter(body.getData().getTournament()));
        }
    }

    @Override
    public void onFailure(Call<DataDesawarList> call, Throwable t) {
        Toast.makeText(context, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
}
