/*
 * Switches the game description between a three-line preview and its full length, using the
 * selected state of the "more" view as the expanded flag.
 */
package com.dalbera.android.adapter.game.detail;

import android.view.View;

import net.playmods.R;

public class DescToggleClickListener implements View.OnClickListener {

    private final GameDetailDescHolder holder;

    public DescToggleClickListener(GameDetailDescHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean selected = holder.mViewBinding.more.isSelected();
        if (selected) {
            holder.mViewBinding.text.setMaxLines(3);
            // Collapsing also calls scrollToFirst on the holder's callback when one is set;
            // without a callback only the text shrinks.
            if (holder.mGameDetailInfoModel != null) {
                holder.mGameDetailInfoModel.scrollToFirst();
            }
        } else {
            holder.mViewBinding.text.setMaxLines(Integer.MAX_VALUE);
        }
        holder.mViewBinding.more.setSelected(!selected);
        // After expanding the label shows the "less" text, and after collapsing it shows the
        // "more" text.
        holder.mViewBinding.more.setText(selected ? R.string.playmods_text_game_detail_info_more : R.string.playmods_text_game_detail_info_less);
    }
}
