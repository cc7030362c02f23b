/*
 * Shows a game's description, collapsed to three lines until the "more" toggle expands it. A
 * line-count listener hides the toggle when the text fits in three lines and shows it otherwise.
 * The toggle's listener works on this holder's binding and callback.
 */
package com.dalbera.android.adapter.game.detail;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.widget.text.MaxLineTextView;

import app.detail.callback.InfoCallback;
import app.detail.holder.InfoSectionBinding;
import app.recycler.ItemViewHolder;

/**
 * 游戏简介
 */

public class GameDetailDescHolder extends ItemViewHolder<GameDetailItemBean, InfoSectionBinding> {

    /**
     * Optional callback used by the toggle when collapsing; it stays null until
     * setGameDetailInfoModel is called.
     */
    public InfoCallback mGameDetailInfoModel;

    public GameDetailDescHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding.more.setOnClickListener(new DescToggleClickListener(this));
        ((MaxLineTextView) mViewBinding.text).setOnMaxLineTextViewListener(new MaxLineTextView.OnMaxLineTextViewListener() {
            @Override
            public void onLineCountChanged() {
                int line = mViewBinding.text.getLineCount();
                // A count of zero means the text has no layout yet, so the toggle keeps its
                // current visibility.
                if (line == 0) {
                    return;
                } else if (line <= 3) {
                    mViewBinding.more.setVisibility(View.GONE);
                } else {
                    mViewBinding.more.setVisibility(View.VISIBLE);
                }
            }
        });
        // Makes links inside the description clickable.
        mViewBinding.text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setGameDetailInfoModel(InfoCallback gameDetailInfoModel) {
        mGameDetailInfoModel = gameDetailInfoModel;
    }

    @Override
    public void bindData(GameDetailItemBean gameDetailItemBean) {
        super.bindData(gameDetailItemBean);
        mViewBinding.text.setText(gameDetailItemBean.description);
    }
}
