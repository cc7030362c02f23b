/*
 * Rank list page built on GameListFragment, with rank numbers shown. It also holds ad rows, which
 * can be inserted into or removed from the shared mBeans list. View type 11 switches both the
 * layout and the holder to the ad variants, and every other type falls back to the parent's game
 * row. Each change to mBeans is paired with the matching adapter notification at the same index.
 */
package com.dalbera.android.fragment.game;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.ad.AdHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import base.common.app.listener.game.AdItemListener;
import base.common.app.presenter.rank.RankPresenter;

import ui.binding.layout.GameRankItemBinding;

/**
 * 功能描述: 排行版 子item fragment
 */
public class GameRankItemFragment extends GameListFragment<RankPresenter, GameRankItemBinding> implements AdItemListener {

    @Override
    public void adAndRemove(GameInfoAndTagBean data) {
        // Removes every entry equal to data, not just the first. The i-- re-checks the same index
        // after a removal, because later items shift left. Example: in [A, X, X, B] with data X,
        // index 1 is removed twice, leaving [A, B].
        for (int i = 0; i < mBeans.size(); i++) {
            GameInfoAndTagBean item = mBeans.get(i);
            if (item != null && item.equals(data)) {
                mBeans.remove(i);
                mAdapter.notifyItemRemoved(i);
                i--;
            }
        }
    }

    @Override
    public void adAndShowAd(GameInfoAndTagBean data, int position) {
        int length = mBeans.size();
        // Nothing is inserted into an empty list. A position past the end appends instead. With 5
        // items, position 8 adds at index 5, while position 3 inserts at 3 and shifts the rest
        // down.
        if (length == 0) {
            return;
        }
        if (length < position) {
            mBeans.add(data);
            mAdapter.notifyItemInserted(length);
        } else {
            mBeans.add(position, data);
            mAdapter.notifyItemInserted(position);
        }
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View v, int viewType) {
        // 11 为广告条目类型
        if (11 == viewType) {
            return new AdHolder(v, mAdapter);
        }
        return super.getItemBaseHolder(v, viewType);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        if (11 == viewType) {
            return R.layout.fragment_home_recommend_ad;
        }
        return super.getItemLayoutId(context, viewType);
    }


    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "\u5217\u8868\u70b9\u51fb")
    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean data) {
        // Overridden only so the statistics annotation applies; the behaviour is the parent's.
        super.onItemClick(view, position, data);
    }

    @Override
    public boolean isShowRank() {
        return true;
    }

    @Override
    public String getName() {
        return "GameRankItemFragment";
    }
}
