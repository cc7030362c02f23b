package com.dalbera.android.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.text.MaxLineTextView;

import app.base.main.model.game.detail.GameDetailInfoView;
import app.base.lib.text.method.LinkMovementHelper;

import ui.view.databinding.GameDetailDescBinding;

/**
 * 游戏简介
 */

public class GameDetailDescHolder extends BaseNewHolder<GameDetailItemBean, GameDetailDescBinding> {

    public GameDetailInfoView mGameDetailInfoModel;

    public GameDetailDescHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding.toggleButton.setOnClickListener(new DescToggleClickListener(this));
        // The toggle is shown only when the text needs more than three lines, the collapsed limit
        // used by DescToggleClickListener.
        mViewBinding.descText.setOnMaxLineTextViewListener(new MaxLineTextView.OnMaxLineTextViewListener() {
            @Override
            public void onLineCountChanged() {
                int line = mViewBinding.descText.getLineCount();
                // A count of 0 means the text is not laid out yet, so the toggle is left as it is
                // until a real count arrives.
                if (line == 0) {
                    return;
                } else if (line <= 3) {
                    mViewBinding.toggleButton.setVisibility(View.GONE);
                } else {
                    mViewBinding.toggleButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Lets links inside the description respond to taps.
        mViewBinding.descText.setMovementMethod(LinkMovementHelper.getInstance());
    }

    /**
     * Optional; while it is null, collapsing skips scrolling back to the top.
     */
    public void setGameDetailInfoModel(GameDetailInfoView gameDetailInfoModel) {
        mGameDetailInfoModel = gameDetailInfoModel;
    }

    @Override
    public void setEntityData(GameDetailItemBean gameDetailItemBean) {
        super.setEntityData(gameDetailItemBean);
        mViewBinding.descText.setText(gameDetailItemBean.description);
    }
}
