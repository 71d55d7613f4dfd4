/*
 * Built with the callback that received the answer and one game list. Each run sets a new
 * GameAdapter for that list on the gameList of the callback's activity. Because it changes a view,
 * it must be posted to the main thread.
 */
package ui;

import java.util.List;

import adapters.GameAdapter;
import app.listeners.DesawarListCallback;
import com.zenvonex.matka.responseclass.DataDesawarList;

/** Shows the desawar games on the dashboard's games page. */
public final class DesawarGameListUpdater implements Runnable {
    public final int mode;
    public final DesawarListCallback callback;
    public final List<DataDesawarList.Game> games;

    public DesawarGameListUpdater(int mode, DesawarListCallback callback, List<DataDesawarList.Game> games) {
        this.mode = mode;
        this.callback = callback;
        this.games = games;
    }

    @Override
    public void run() {
        callback.activity.gameList.setAdapter(new GameAdapter(games));
    }
}
