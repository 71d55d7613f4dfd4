/*
 * Answer for the desawar list: a chart link and two lists of Game, each holding a name and an int
 * type. DesawarGameListUpdater puts one such list into the games page adapter.
 */
package com.zenvonex.matka.responseclass;

import java.util.List;

/** Desawar games with their chart link, and the tournament list. */
public class DataDesawarList extends BaseResponse<DataDesawarList.Data> {
    public static class Data {
        private String gali_disawar_chart;
        private List<Game> galiDesawarGame, tournament;

        public String getGali_disawar_chart() { return gali_disawar_chart; }
        public List<Game> getGaliDesawarGame() { return galiDesawarGame; }
        public List<Game> getTournament() { return tournament; }
    }

    public static class Game {
        public String name;
        public int type;
    }
}
