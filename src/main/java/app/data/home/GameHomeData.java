/*
 * Groups four ResultBean-wrapped results: a loaded flag, a game detail, and two lists of games
 * with tags, gameList and tagGameList.
 */
package app.data.home;

import app.bean.PlaceholderBean;
import app.bean.ResultBean;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

public class GameHomeData extends PlaceholderBean {
    public ResultBean<Boolean> loaded;

    public ResultBean<GameDetailBean> detail;

    public ResultBean<List<GameInfoAndTagBean>> gameList;

    public ResultBean<List<GameInfoAndTagBean>> tagGameList;
}
