/*
 * Game list page opened as a standalone screen: the static starter puts the id into an Intent and
 * asks ActivityLauncher to host this fragment under the given title.
 */
package com.dalbera.android.fragment.game.detail;

import android.content.Context;
import android.content.Intent;

import com.dalbera.android.fragment.game.GameListFragment;

import app.launcher.ActivityLauncher;
import app.modules.main.presenter.game.detail.GameDetailRecommendPresenter;

import ui.view.binding.RalviVioBinding;

/**
 * Game list screen, opened as its own page through ActivityLauncher.
 */
public class GameDetailRecommendFragment extends GameListFragment<GameDetailRecommendPresenter,RalviVioBinding> {
    public static void startGameDetailRecommendActivity(Context context, String title, String id) {
        Intent intent = new Intent();
        // The id is stored under the "_id" extra, so whatever reads it back must use the same key.
        intent.putExtra("_id", id);
        ActivityLauncher.startFragment(context, GameDetailRecommendFragment.class, title, intent);
    }

    @Override
    public String getName() {
        return "GameDetailRecommendFragment";
    }
}
