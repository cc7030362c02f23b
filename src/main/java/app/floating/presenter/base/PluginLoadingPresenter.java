/*
 * Fixes the resource ids a list presenter needs for its content, swipe list, loading and notice
 * areas, and its fail and empty icons. The base list presenter reads these ids, so every subclass
 * shares one loading and error layout.
 */
package app.floating.presenter.base;

import net.playmods.R;

import app.bean.AdItem;
import app.common.tool.presenter.BaseListPresenter;

public abstract class PluginLoadingPresenter<T extends AdItem> extends BaseListPresenter<T> {

    /**
     * 返回内容布局
     * @return
     */
    @Override
    public int getContentLayoutId() {
        return R.id.layout_recycleview;
    }

    /**
     * 滑动列表控件id
     * @return
     */
    @Override
    public int getSwipeListId() {
        return R.id.game_plugin_swipe_list;
    }

    /**
     * 加载中状态布局
     * @return
     */
    @Override
    public int getLoadingLayoutId() {
        return R.id.game_plugin_loading_layout_loading;
    }

    /**
     * 提示状态布局
     * @return
     */
    @Override
    public int getNoticeLayoutId() {
        return R.id.game_plugin_loading_layout_notice;
    }

    /**
     * 加载失败的图
     * @return
     */
    @Override
    public int getFailIconRes() {
        return R.drawable.icon_game_plugin_loading_fail;
    }

    /**
     * 无数据时显示的图
     * @return
     */
    @Override
    public int getEmptyIconRes() {
        return R.drawable.icon_game_plugin_loading_none;
    }
}
