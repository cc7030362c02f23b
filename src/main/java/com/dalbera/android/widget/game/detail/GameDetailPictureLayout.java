/*
 * ViewPager of game screenshots whose height follows the page's width and the orientation of the
 * pictures. setGamePictureList posts an OrientationCheckTask, which sets isLandscape from the
 * first picture, directly or via an image load, and then calls checkOrientation to install a fresh
 * adapter. onMeasure reads isLandscape, so pictures are treated as portrait until the task has
 * run.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.android.adapter.pager.GameDetailPictureAdapter;
import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.lib.widget.viewpager.RLTViewPager;

import java.util.List;

/**
 * 游戏详情图片显示控件
 */
public class GameDetailPictureLayout extends RLTViewPager {

    public static final int PICTURE_PORTRAIT_W = 386;
    public static final int PICTURE_PORTRAIT_H = 686;
    public static final int PICTURE_LANDSCAPE_W = 600;
    public static final int PICTURE_LANDSCAPE_H = 338;

    public boolean isLandscape;

    public GameDetailPictureLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPageMargin(getResources().getDimensionPixelOffset(R.dimen.common_margin_10));
    }

    /**
     * Builds a new adapter on every call; the page height stays the portrait constant in both
     * orientations.
     */
    final void checkOrientation(List<GamePictureBean> pictureList) {
        GameDetailPictureAdapter adapter = new GameDetailPictureAdapter();
        adapter.setPictureBeanList(pictureList);
        int width = isLandscape ? PICTURE_LANDSCAPE_W : PICTURE_PORTRAIT_W;
        adapter.setPageWidth(width);
        adapter.setLandscape(isLandscape);
        adapter.setPageHeight(PICTURE_PORTRAIT_H);
        setAdapter(adapter);
        // Keeps every page in memory, so none are recreated while swiping.
        setOffscreenPageLimit(pictureList.size());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (isLandscape) {
            // Reduces to width*338/686; for example, a width of 1080 gives 219024000/411600 = 532.
            height = MeasureSpec.makeMeasureSpec((width * PICTURE_LANDSCAPE_H * PICTURE_LANDSCAPE_W) / (PICTURE_LANDSCAPE_W * PICTURE_PORTRAIT_H), MeasureSpec.EXACTLY);
        } else {
            // Reduces to width*360/386; for example, a width of 1080 gives 1007.
            height = MeasureSpec.makeMeasureSpec((width * 360 * PICTURE_PORTRAIT_H) / (PICTURE_PORTRAIT_W * PICTURE_PORTRAIT_H), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * 设置游戏图片列表内容
     *
     * @param pictureList 图片列表
     */
    public void setGamePictureList(List<GamePictureBean> pictureList) {
        // A null list is ignored, and the current adapter is kept.
        if (pictureList == null) {
            return;
        }
        post(new OrientationCheckTask(this, pictureList));
    }
}
