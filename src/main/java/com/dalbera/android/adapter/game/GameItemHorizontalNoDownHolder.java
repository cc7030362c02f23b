/*
 * Fills the common game-row views (icon, name, score, type and tag) from a GameInfoAndTagBean,
 * without a download button. GameItemHorizontalHolder also uses it as a helper over its own
 * itemView.
 */
package com.dalbera.android.adapter.game;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.crypto.ScreenHelper;
import app.crypto.ImageLoader;

import ui.view.binding.GameItemHorizontalNoDownBinding;

public class GameItemHorizontalNoDownHolder extends BaseNewHolder<GameInfoAndTagBean, GameItemHorizontalNoDownBinding> {
    public GameItemHorizontalNoDownHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * A resource id; only positive values are applied in setEntityData.
     */
    public int mItemBackground = 0;

    public GameItemHorizontalNoDownHolder setItemBackground(int itemBackground) {
        mItemBackground = itemBackground;
        return this;
    }

    @Override
    public void setEntityData(GameInfoAndTagBean entityData) {
        super.setEntityData(entityData);
        GameInfo game = entityData.getGame();

        // getVersionInfo must return an object, since its icon field is read directly.
        VersionInfo versionInfo = game.getVersionInfo();

        // Loads the version icon center-cropped at a target size of 64 dp converted to pixels.
        new ImageLoader.Builder()
                .context(getContext())
                .url(versionInfo.icon)
                .centerCrop()
                .into(mViewBinding.iconIv)
                .size(ScreenHelper.get().toPx(64.0F))
                .load();

        mViewBinding.iconIv.setGameInfoAndTagBean(entityData);

        mViewBinding.nameTv.setText(game.name);

        mViewBinding.scoreTv.setText(game.getScore());
        CharSequence typeStr = entityData.getType();
        // INVISIBLE rather than GONE keeps the type view's space for empty or null types, so the
        // row's layout does not shift; the text is still set either way.
        if (!TextUtils.isEmpty(typeStr)) {
            mViewBinding.typeTv.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.typeTv.setVisibility(View.INVISIBLE);
        }
        mViewBinding.typeTv.setText(typeStr);

        mViewBinding.tagTv.setText(entityData.getTag());

        // GameItemHorizontalHolder's own background is not passed here; it applies its value to
        // its own binding after this bind.
        if (mItemBackground > 0) {
            mViewBinding.itemLayout.setBackgroundResource(mItemBackground);
        }
    }

    public GameItemHorizontalNoDownHolder(GameItemHorizontalNoDownBinding binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }
}
