/*
 * Builds a two-tab collections screen with a games tab and a topics tab. addFragments adds
 * UserGameCollectFragment and then UserRalviVioCollectFragment, each with "has_title" set to
 * false. buildTabArray returns the labels in the same order, so index 0 is games and index 1 is
 * topics. Reordering one list without the other mislabels the tabs.
 */
package com.dalbera.android.fragment.user.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.playmods.R;
import com.dalbera.android.model.user.collect.UserGameCollectPagerModel;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.ViewPagerNewFragment;

import app.base.common.presenter.TabPagerPresenter;
import app.launcher.ActivityLauncher;

import generated.view.binding.GameSearchResultPagerBinding;

/**
 * 收藏个人主页
 */
public class UserGameCollectPagerFragment extends ViewPagerNewFragment<TabPagerPresenter, GameSearchResultPagerBinding>
        implements UserGameCollectPagerModel {

    public static void startUserGameCollectPagerActivity(Context context) {
        Intent intent = new Intent();
        ActivityLauncher.startWithIntent(context, UserGameCollectPagerFragment.class,
                LibApplication.instance.getString(R.string.text_manager_game_collect),
                intent);
    }

    @Override
    public String getName() {
        return "UserGameCollectPagerFragment";
    }

    @Override
    public void addFragments() {
        UserGameCollectFragment userGameCollectFragment = new UserGameCollectFragment();
        // Each child gets its own Bundle instead of sharing one arguments object.
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        userGameCollectFragment.setArguments(bundle);
        mIPresenterImp.addFragment(userGameCollectFragment);
        UserRalviVioCollectFragment userRalviVioCollectFragment = new UserRalviVioCollectFragment();
        bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        userRalviVioCollectFragment.setArguments(bundle);
        mIPresenterImp.addFragment(userRalviVioCollectFragment);
    }

    @Override
    public String[] buildTabArray() {
        // Label order must match the order of the addFragment calls above.
        return new String[]{
                LibApplication.instance.getString(R.string.text_user_collect_tab_game),
                LibApplication.instance.getString(R.string.text_user_collect_tab_topic)
        };
    }
}
