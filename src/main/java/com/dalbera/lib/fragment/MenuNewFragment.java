/*
 * Routes top-bar menu taps of a bound-layout fragment to app-wide actions: the download-manager
 * screen, game search and a reward dialog, each opened through LibApplication.instance with the
 * fragment's context. getToolMenu supplies the tag-detail menu only when hasMenuDetail returns
 * true, and this class returns false, so a subclass must override it to get that menu.
 */
package com.dalbera.lib.fragment;

import android.view.MenuItem;

import net.playmods.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import app.paging.BasePresenter;

import ui.view.binding.LayoutBinding;

/**
 * 菜单统计点击
 */
public abstract class MenuNewFragment<Presenter extends BasePresenter, VB extends LayoutBinding> extends TitleNewFragment<Presenter, VB> {
    @Override
    public boolean hasMenuDetail() {
        return false;
    }

    @Override
    public int getToolMenu()
    {
        // Returning 0 means no menu resource; a subclass that returns true from hasMenuDetail gets
        // menu_tag_detail instead.
        if ( hasMenuDetail() )
        {
            return R.menu.menu_tag_detail;
        }
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        int id = item.getItemId();
        // Three ids from different menus lead to the same download action, so each of those menus
        // works with this handler; ids not matched here fall through to the parent.
        if ( R.id.menu_down == id || R.id.menu_tag_detail_down == id || R.id.menu_tag_detail_has_top_down == id )
        {
            startNewGameManagerActivity();
            return true;
        }
        if ( R.id.menu_tag_detail_search == id || R.id.menu_tag_detail_has_top_search == id )
        {
            startGameSearchActivity();
            return true;
        }
        if ( R.id.menu_reward == id )
        {
            reward();
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public void reward()
    {
        LibApplication.instance.showDlgReward( mContext );
    }

    /**
     * The StatisticMethod annotation tags this call as a top-bar event; the search and download
     * methods differ only in eventValue.
     */
    @Override
    @StatisticMethod(
            eventId = "TopBar",
            eventKey = "TopBar",
            eventValue = "顶栏_搜索"
    )
    public void startGameSearchActivity()
    {
        LibApplication.instance.startGameSearchActivity( mContext );
    }

    @Override
    @StatisticMethod(
            eventId = "TopBar",
            eventKey = "TopBar",
            eventValue = "顶栏_下载"
    )
    public void startNewGameManagerActivity()
    {
        LibApplication.instance.startNewGameManagerActivity( mContext );
    }

}
