/*
 * Supplies the shared layout and drawable resource ids that the floating-window list screens hand
 * to their recycle helper base: the swipe-refresh view, the list view, the loading animation, the
 * empty-state notice, and the none and fail icons.
 */
package com.garnorio.tools.tk.floating.helper.base;

import com.dalbera.archive.floating.GamePluginFloatingRecycleHelper;
import net.playmods.R;

import app.bean.AdItem;

/**
 * Subclasses only need to provide data and actions, since every resource id is fixed here.
 */
public abstract class TkFloatingRecycleBaseHelper<T extends AdItem> extends GamePluginFloatingRecycleHelper<T> {

    @Override
    public int getRefreshViewId() {
        return R.id.game_plugin_swipe_list;
    }

    @Override
    public int getRecycleViewId() {
        return R.id.layout_recycleview;
    }

    @Override
    public int getLoadingAnimationViewId() {
        return R.id.game_plugin_loading_layout_loading;
    }

    @Override
    public int getLoadingNoneId() {
        return R.drawable.icon_game_plugin_loading_none;
    }

    @Override
    public int getLoadingFailId() {
        return R.drawable.icon_game_plugin_loading_fail;
    }

    @Override
    public int getNoneViewId() {
        return R.id.game_plugin_loading_layout_notice;
    }
}
