/*
 * Groups three ResultBean-wrapped category results: a plain category list and two paged item
 * lists, pageItems and recommendItems.
 */
package app.data.home;

import app.bean.PlaceholderBean;
import app.bean.ResultBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import java.util.List;

public class GameCategoryData extends PlaceholderBean {
    public ResultBean<List<GameCategoryNewItemBean>> categoryList;

    public ResultBean<ArrayDataBean<GameCategoryNewItemBean>> pageItems;

    public ResultBean<ArrayDataBean<GameCategoryNewItemBean>> recommendItems;
}
