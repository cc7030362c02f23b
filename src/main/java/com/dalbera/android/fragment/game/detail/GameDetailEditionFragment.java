/*
 * Lists a game's editions; tapping one opens that game's own detail page. initView removes the
 * dividers and puts the list into the game-detail loading state. When the base class would hide
 * the footer and the list is not empty, a BottomLoadingView footer shows an end-of-list tip
 * instead. That footer is created once, and its clicks go through BottomLoadingClickListener to
 * onBottomLoadingClick.
 */
package com.dalbera.android.fragment.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.detail.GameDetailEditionHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.recycler.BottomLoadingView;

import core.base.app.contract.game.detail.GameDetailEditionView;
import core.base.app.helper.navigation.GameDetailLauncher;
import core.base.app.presenter.game.detail.GameDetailEditionPresenter;

import generated.databinding.layout.FragmentRecycleBinding;

public class GameDetailEditionFragment extends RecycleNewFragment<GameDetailEditionPresenter, GameInfoAndTagBean, FragmentRecycleBinding> implements GameDetailEditionView {

    @Override
    public String getName() {
        return "GameDetailEditionFragment";
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // A zero divider height and a null drawable leave no separators between items.
        mCustomRecyclerView.setDividerHeight(0.0F);
        mCustomRecyclerView.setHorizontalDrawable(null);
        setGameDetailLoading();
    }

    @Override
    public int getItemLayoutId(Context context, int type) {
        return R.layout.fragment_game_detail_edition_item;
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int type) {
        return new GameDetailEditionHolder(view, mAdapter);
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean data) {
        // Clicks that come with no bean do nothing.
        if (data == null) {
            return;
        }
        // The detail page receives the game id as a string.
        GameDetailLauncher.startGameDetail(mContext, String.valueOf(data.getGame().id));
    }

    @Override
    public void hideFooterView() {
        // An empty list keeps the base behavior; only a non-empty list gets the tip footer.
        if (mBeans.isEmpty()) {
            super.hideFooterView();
        } else {
            // The footer is created and added only once; later calls only reset its text, so
            // repeated calls never stack footers.
            if (mFooterView == null) {
                mFooterView = (BottomLoadingView) mInflater.inflate(R.layout.layout_bottom_view, null);
                mFooterView.setOnClickListener(new BottomLoadingClickListener(GameDetailEditionFragment.this));
                mCustomRecyclerView.addFooterView(mFooterView);
            }
            mFooterView.setShowNone(R.string.playmods_text_game_detail_edition_bottom_tip);
        }
    }
}
