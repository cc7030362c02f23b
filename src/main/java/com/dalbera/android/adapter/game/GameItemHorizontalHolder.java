/*
 * Binds a horizontal game row with a download button, an optional delete icon and an optional rank
 * marker. initView wires the delete click to mItemDelListener and creates a
 * GameItemHorizontalNoDownHolder over the same itemView. setEntityData(GameInfoAndTagBean)
 * delegates the icon, name, score, type and tag to that holder before binding the download button.
 * The chained setters configure the row, and setShowRank must be called before the position-taking
 * setEntityData for the rank text and crown to be filled.
 */
package com.dalbera.android.adapter.game;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import base.common.app.listener.game.ItemDelListener;

import ui.view.binding.GameItemHorizontalBinding;

public class GameItemHorizontalHolder extends BaseNewHolder<GameInfoAndTagBean, GameItemHorizontalBinding> {

    public int mOffset = 0;

    public boolean mShowRank = false;

    /**
     * A resource id; 0 or less keeps the layout's own background.
     */
    public int mItemBackground = 0;
    public ItemDelListener mItemDelListener = null;

    public GameItemHorizontalNoDownHolder mGameItemHorizontalNoDownHolder;

    public GameItemHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Positions 0, 1 and 2 get the three crown images; any other position clears the image by
     * setting resource id 0.
     */
    public static void setRanking(ImageView imageView, int position) {
        switch (position) {
            case 0:
                imageView.setImageResource(R.drawable.icon_home_ranking_crown_1);
                break;
            case 1:
                imageView.setImageResource(R.drawable.icon_home_ranking_crown_2);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_home_ranking_crown_3);
                break;
            default:
                imageView.setImageResource(0);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        mViewBinding.delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemDelListener != null) {
                    // Passes mT, the item held by the base holder; with no listener set, the click
                    // does nothing.
                    mItemDelListener.onItemDel(mT);
                }
            }
        });
        // Created in initView, so setEntityData(GameInfoAndTagBean) depends on initView having
        // run. Both holders work on one view tree.
        mGameItemHorizontalNoDownHolder = new GameItemHorizontalNoDownHolder(itemView, mAdapter);
    }

    public GameItemHorizontalHolder setItemBackground(int itemBackground) {
        mItemBackground = itemBackground;
        return this;
    }

    public GameItemHorizontalHolder setItemDelListener(ItemDelListener itemDelListener) {
        mItemDelListener = itemDelListener;
        return this;
    }

    public GameItemHorizontalHolder setOffset(int mOffset) {
        this.mOffset = mOffset;
        return this;
    }

    public GameItemHorizontalHolder setShowDel(boolean state) {
        mViewBinding.delIv.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置显示排行
     */
    public GameItemHorizontalHolder setShowRank(boolean showRank) {
        // Passing false only stores the flag; infoLayout and rankLayout keep whatever visibility
        // they already have.
        mShowRank = showRank;
        if (showRank) {
            mViewBinding.infoLayout.setVisibility(View.GONE);
            // Inside this branch mShowRank is true, so rankLayout is always made visible here.
            mViewBinding.rankLayout.setVisibility(mShowRank ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    @Override
    public void setEntityData(GameInfoAndTagBean entityData, int position) {
        super.setEntityData(entityData, position);
        if (mShowRank) {
            // The rank text comes from the item's index while the crown uses the adapter position:
            // index 0 shows "1.", and position 0 shows the first crown.
            mViewBinding.rankTv.setText((entityData.index + 1) + ".");
            setRanking(mViewBinding.rankIv, position);
        }
    }

    /**
     * Builds from an existing binding; initView is not called here, so the nested holder and
     * delete click exist only if the base class runs initView.
     */
    public GameItemHorizontalHolder(GameItemHorizontalBinding binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    @Override
    public void setEntityData(GameInfoAndTagBean entityData) {
        super.setEntityData(entityData);
        // The nested holder fills the shared views first; this holder then adds the download
        // button and background.
        mGameItemHorizontalNoDownHolder.setEntityData(entityData);
        GameInfo game = entityData.getGame();
        mViewBinding.downBtn.bindGameInfo(game, true);
        mViewBinding.downBtn.setStatsPageAndSource(mEventId, mEventDownName);
        // Applied only for positive ids, so a recycled row keeps its last background when the id
        // is 0.
        if (mItemBackground > 0) {
            mViewBinding.itemLayout.setBackgroundResource(mItemBackground);
        }
    }

}
