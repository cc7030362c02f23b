/*
 * Shows a game's version history as a recycler page, with one GameAppUpdateLogHolder per
 * VersionInfo and the same item layout for every view type. Loading and paging come from
 * RecycleNewFragment and the presenter. startGameUpdateLogActivity is the static entry point: it
 * puts the game id into an intent and launches this fragment under the update-log title.
 */
package com.dalbera.android.fragment.game.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameAppUpdateLogHolder;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.base.app.contract.game.detail.GameDetailAppUpdateLogView;
import core.base.app.presenter.game.detail.GameDetailAppUpdateLogPresenter;
import app.launcher.ActivityLauncher;

import generated.databinding.layout.FragmentRecycleBinding;

public class GameDetailAppUpdateLogFragment extends RecycleNewFragment<GameDetailAppUpdateLogPresenter, VersionInfo, FragmentRecycleBinding> implements GameDetailAppUpdateLogView {


    @Override
    public String getName() {
        return "GameDetailAppUpdateLogFragment";
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int type) {
        // Each holder is given the shared adapter.
        return new GameAppUpdateLogHolder(view, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int type) {
        return R.layout.fragment_game_app_update_log_item;
    }

    /**
     * 开启游戏更新日志
     */
    public static void startGameUpdateLogActivity(Context context, String gameId) {
        Intent intent = new Intent();
        // The game id travels to the opened screen in the intent under the key "_id".
        intent.putExtra("_id", gameId);
        // The title string comes from the application instance rather than from the passed
        // context.
        ActivityLauncher.startFragment(context, GameDetailAppUpdateLogFragment.class, LibApplication.instance.getString(R.string.playmods_text_game_detail_update_log_list), intent);
    }
}
