/*
 * Shows a game's info block: version, formatted file size, update date, category, network
 * requirement and a store row. The fixed labels are set once in the constructor, and the values
 * are set on each bind. The store row points either to a Google Play entry or to the publisher,
 * and GameDetailStoreClickListener handles its clicks. When neither applies, the row is hidden.
 */
package com.dalbera.android.adapter.game.detail;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.base.lib.utils.FormatUtil;
import core.common.lib.util.ImageLoadHelper;

import ui.view.databinding.GameDetailInfoBinding;

/**
 * 游戏信息
 */

public class GameDetailInfoHolder extends BaseNewHolder<GameDetailItemBean, GameDetailInfoBinding> {

    /**
     * Span style that only adds an underline; this one instance is reused for the store text and
     * for every publisher name.
     */
    public CharacterStyle underLineStyle = new CharacterStyle() {
        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(true);
        }
    };
    /**
     * Underlined store text, built once in the constructor and reused on every bind that has a
     * Google Play URL.
     */
    public SpannableStringBuilder detailInfo = new SpannableStringBuilder();

    public GameDetailInfoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding.version.label.setText(R.string.text_game_detail_info_version);
        mViewBinding.size.label.setText(R.string.text_game_detail_info_size);
        mViewBinding.update.label.setText(R.string.text_game_detail_info_update);
        mViewBinding.category.label.setText(R.string.text_game_detail_info_category);
        mViewBinding.network.label.setText(R.string.text_game_detail_info_network);
        mViewBinding.network.value.setText(R.string.text_game_detail_info_required);
        mViewBinding.store.root.setOnClickListener(new GameDetailStoreClickListener(this));
        ImageLoadHelper.appendStyled(detailInfo, underLineStyle, LibApplication.instance.getResources().getString(R.string.text_game_detail_info_store));
    }

    @Override
    public void setEntityData(GameDetailItemBean gameDetailItemBean) {
        super.setEntityData(gameDetailItemBean);
        mViewBinding.version.value.setText(gameDetailItemBean.versionName);
        mViewBinding.size.value.setText(FormatUtil.formatSize(gameDetailItemBean.fileSize));
        // Date formatting is shared with the static formatDayTime of GameDetailUpdateHolder.
        mViewBinding.update.value.setText(GameDetailUpdateHolder.formatDayTime(gameDetailItemBean.createTime));
        mViewBinding.category.value.setText(gameDetailItemBean.category);
        mViewBinding.network.value.setText(
                gameDetailItemBean.network ? R.string.text_game_detail_info_required : R.string.text_game_detail_info_not_required
        );
        // The row is reset to visible first, because the last branch sets INVISIBLE and a recycled
        // holder must not stay hidden.
        mViewBinding.store.root.setVisibility(View.VISIBLE);
        // A non-empty Google Play URL takes priority over a publisher. For example, an item with a
        // URL and publisherId 12 shows the Google Play row.
        if (!TextUtils.isEmpty(gameDetailItemBean.googlePlayUrl)) {
            mViewBinding.store.value.setText(detailInfo);
            mViewBinding.store.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_game_detail_info_google, 0, 0, 0);
            mViewBinding.store.label.setText(R.string.text_game_detail_info_google_play);
        } else if (gameDetailItemBean.publisherId > 0) {
            SpannableStringBuilder store = new SpannableStringBuilder();
            ImageLoadHelper.appendStyled(store, underLineStyle, gameDetailItemBean.publisherName);
            mViewBinding.store.value.setText(store);
            mViewBinding.store.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mViewBinding.store.label.setText(R.string.text_game_detail_info_developer);
        } else {
            // INVISIBLE rather than GONE, so the row still takes up its space in the layout.
            mViewBinding.store.root.setVisibility(View.INVISIBLE);
        }
    }
}
