/*
 * Game detail title bar that sends the toolbar's navigation icon calls to its own holder views and
 * shows the game icon and name. onFinishInflate must bind the holder before bindGameInfo or any
 * navigation method runs, because they all reach their views through binding.
 * setNavigationIconSelect shows or hides the icon and name together with the navigation button's
 * selected state.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.crypto.ImageLoader;
import app.ui.actionbar.ActionToolbar;

import ui.item.holder.GameDetailTitleHolder;

/**
 * <p>Description: 游戏详情标题栏</p>
 */
public class GameDetailTitleLayout extends ActionToolbar {

    public static final String TAG = GameDetailTitleLayout.class.getSimpleName();

    public GameDetailTitleHolder binding = new GameDetailTitleHolder();

    public GameDetailTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindGameInfo(GameInfo gameInfo, VersionInfo versionInfo) {
        // 绑定游戏图标
        new ImageLoader.ImageLoaderBuilder().setContext(getContext()).setUrl(versionInfo.icon).applyDefaults().
                setImageView(binding.iconView).applyDefaults().build();
        // 绑定游戏名称
        binding.nameView.setGameInfo(gameInfo, true, 1);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        binding.bind(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the minimum height plus the top padding, e.g. 56 + 24 = 80 px, so
        // the content sits below the padding whatever the parent's height spec asks.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    @Override
    public void setNavigationIcon(int resId) {
        binding.navigationView.setImageResource(resId);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        binding.navigationView.setImageDrawable(icon);
    }

    @Override
    public void setNavigationIconSelect(boolean select) {
        // Visibility changes only on a transition. Deselecting shows the icon and name, and
        // selecting hides them and disables clicks on the name. Passing the current state again
        // only reapplies setSelected. INVISIBLE keeps their layout space.
        boolean isSelect = binding.navigationView.isSelected();
        if (isSelect && !select) {
            binding.iconView.setVisibility(VISIBLE);
            binding.nameView.setVisibility(VISIBLE);
            binding.nameView.setClickable(true);
        } else if (!isSelect && select) {
            binding.iconView.setVisibility(INVISIBLE);
            binding.nameView.setVisibility(INVISIBLE);
            binding.nameView.setClickable(false);
        }
        binding.navigationView.setSelected(select);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        binding.navigationView.setOnClickListener(listener);
    }
}
