/*
 * Pager adapter that shows game screenshots, one image view per page. The owner sets the picture
 * list, the orientation flag and the page width and height before the pager asks for pages.
 * instantiateItem builds an image view and starts its load, and destroyItem removes it. Each page
 * gets a PictureClickListener that holds this adapter and the page index, so a tap can open the
 * whole list in a viewer.
 */
package com.dalbera.android.adapter.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.lib.widget.icon.RatioImageView;

import app.crypto.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GameDetailPictureAdapter extends PagerAdapter {

    /**
     * This list is public because PictureClickListener reads it to build the viewer list.
     */
    public List<GamePictureBean> mPictureBeanList = new ArrayList<>();
    public boolean isLandscape;
    public float mPageHeight = 0;
    public float mPageWidth = 0;
    @Override
    public int getCount() {
        return mPictureBeanList.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Returns the page width as a fraction of the pager width, computed as width over height:
        // 300 and 600 give 0.5, so two pages fit side by side. Both setters must run before
        // layout.
        return mPageWidth * 1.0f / mPageHeight;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // size() is never negative, so this always returns POSITION_NONE, and every page is
        // rebuilt on notifyDataSetChanged.
        return mPictureBeanList.size() >= 0 ? POSITION_NONE : POSITION_UNCHANGED;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GamePictureBean gamePictureBean = mPictureBeanList.get(position);
        final ImageView imageView;
        // The ratio values passed to RatioImageView depend on the landscape flag.
        if (isLandscape) {
            imageView = new RatioImageView(container.getContext(), 600, 338);
        } else {
            imageView = new RatioImageView(container.getContext(), 386, 686);
        }
        // FIT_XY stretches the image to fill the view bounds exactly.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new ImageLoader.Builder()
                .setContext(container.getContext())
                .setUrl(gamePictureBean.src)
                .setImageView(imageView)
                .applyDefaultStyle()
                .build();
        // The listener keeps this page's index so the viewer opens at the picture that was tapped.
        imageView.setOnClickListener(new PictureClickListener(this, position));
        return imageView;
    }

    public void setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    public void setPictureBeanList(List<GamePictureBean> pictureBeanList) {
        // Appends to the existing list instead of replacing it, so a second call adds the new
        // pictures after the old ones.
        mPictureBeanList.addAll(pictureBeanList);
    }

    public void setPageWidth(int pageWidth) {
        mPageWidth = pageWidth;
    }

    public void setPageHeight(int pageHeight) {
        mPageHeight = pageHeight;
    }
}
