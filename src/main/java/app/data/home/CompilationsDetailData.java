/*
 * Groups three ResultBean-wrapped results for one compilation: the liked flag, the compilation
 * itself and its paged list of games with tags.
 */
package app.data.home;

import app.bean.PlaceholderBean;
import app.bean.ResultBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public class CompilationsDetailData extends PlaceholderBean {
    public ResultBean<Boolean> liked;

    public ResultBean<CompilationsItem> compilation;
    public ResultBean<ArrayDataBean<GameInfoAndTagBean>> compilationGames;
}
