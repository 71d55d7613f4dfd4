/*
 * Binds a list of games to plain text rows, each showing the game's name. Tapping a row starts
 * PlayingActivity with the game's name and type as extras. The row views come from
 * StatementAdapter.rowHolder, so both lists share one row look.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonex.matka.activityclass.PlayingActivity;
import com.zenvonex.matka.responseclass.DataDesawarList;

import java.util.List;

/** Game rows: a row opens the playing screen for its game. */
public final class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<DataDesawarList.Game> games;

    public GameAdapter(List<DataDesawarList.Game> games) {
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return StatementAdapter.rowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's itemView is cast to TextView, which holds only because rowHolder always
        // wraps a bare TextView.
        DataDesawarList.Game game = games.get(position);
        ((TextView) holder.itemView).setText(game.name);
        holder.itemView.setOnClickListener(v -> {
            Context c = v.getContext();
            // PlayingActivity reads "gameType" with getIntExtra, which gives 0 unless the extra
            // was put as an int.
            c.startActivity(new Intent(c, PlayingActivity.class).putExtra("gameName", game.name).putExtra("gameType", game.type));
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
