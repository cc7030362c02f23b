/*
 * Lists the user's collected games with GameListFragment's list and a delete action on each row.
 * Deleting sends the game id to the presenter's deleteCollect. When a follow change arrives for a
 * game id, the matching row is dropped from mBeans, and the adapter and empty view are refreshed.
 */
package com.dalbera.android.fragment.user.collect;

import android.content.Context;
import android.content.Intent;

import net.playmods.R;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.fragment.game.GameListFragment;
import com.dalbera.lib.app.LibApplication;

import core.base.app.model.user.collect.UserGameCollectModel;
import core.base.app.presenter.user.collect.UserGameCollectPresenter;
import app.launcher.ActivityLauncher;

import ui.binding.layout.GameListBinding;

/**
 * 功能: 游戏收藏界面
 */
public class UserGameCollectFragment extends GameListFragment<UserGameCollectPresenter, GameListBinding>
        implements UserGameCollectModel {

    public static void startUserGameCollectActivity(Context context) {
        Intent intent = new Intent();
        ActivityLauncher.startWithIntent(context, UserGameCollectFragment.class,
                LibApplication.instance.getString(R.string.text_manager_game_collect), intent);
    }

    @Override
    public String getName() {
        return "UserGameCollectFragment";
    }

    @Override
    public void onItemDel(GameInfoAndTagBean data) {
        // The id is turned into a string to match the string gid compared in onGameFollowChange.
        mIPresenterImp.deleteCollect(String.valueOf(data.getGame().id));
    }

    @Override
    public boolean isShowDel() {
        return true;
    }

    @Override
    public void onGameFollowChange(String gid) {
        // Only the first matching row is removed. The break right after remove also stops the
        // for-each loop before it touches the changed list, which would otherwise throw
        // ConcurrentModificationException. For example, gid "42" matches a game with id 42.
        for (GameInfoAndTagBean bean : mBeans) {
            if (String.valueOf(bean.getGame().id).equalsIgnoreCase(gid)) {
                mBeans.remove(bean);
                mAdapter.notifyDataSetChanged();
                showNoDataOrHide();
                break;
            }
        }
    }

}
