/*
 * Game list fragment for a publisher, with a static entry point that opens the category pager. The
 * entry point wraps the publisher's id and name in an ad bean marked with the publisher ad type.
 */
package com.dalbera.android.fragment.game.publisher;

import android.content.Context;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.fragment.game.GameListFragment;
import app.fragment.game.category.GameCategoryPagerFragment;

import app.game.list.GameOrderList;

import ui.binding.layout.GameListBinding;

public class GamePublisherFragment extends GameListFragment<GameOrderList, GameListBinding> {

    @Override
    public String getName() {
        return "GamePublisherFragment";
    }

    public static void startGamePublisherActivity(Context context, String id, String name, String extra) {
        AdBean bean = new AdBean();
        bean.name = name;
        bean.objId = id;
        bean.setAdTypePublisher();
        GameCategoryPagerFragment.launchWithAd(context,bean);
    }
}
