/*
 * Holds one ResultBean-wrapped paged list of category items. Its JSON key,
 * mGameCategoryNewItemBeanList, differs from the field name.
 */
package app.data.home;

import app.bean.PlaceholderBean;
import app.bean.ResultBean;
import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

public class GameCategoryListData extends PlaceholderBean {
    @JSONField(name = "mGameCategoryNewItemBeanList")
    public ResultBean<ArrayDataBean<GameCategoryNewItemBean>> categoryItems;
}
