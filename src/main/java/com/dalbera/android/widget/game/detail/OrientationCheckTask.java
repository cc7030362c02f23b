/*
 * Decides whether a picture list is landscape from its first picture only, then lets the layout
 * rebuild its adapter. An empty list does nothing, so no adapter is set.
 */
package com.dalbera.android.widget.game.detail;

import com.dalbera.android.bean.game.GamePictureBean;

import app.crypto.ImageLoader;

import java.util.List;

public class OrientationCheckTask implements Runnable {

    public final GameDetailPictureLayout layout;
    public final List pictureList;

    public OrientationCheckTask(GameDetailPictureLayout layout, List pictureList) {
        this.layout = layout;
        this.pictureList = pictureList;
    }

    @Override
    public void run() {
        if (!pictureList.isEmpty()) {
            GamePictureBean pictureBean = (GamePictureBean) pictureList.get(0);
            // A width of 0 means the size is unknown, so the image is loaded and PictureSizeTarget
            // finishes the work.
            if (pictureBean.width == 0) {
                new ImageLoader.Builder()
                        .setContext(layout.getContext())
                        .setSource(pictureBean.src)
                        .setTarget(new PictureSizeTarget(this))
                        .load();
            } else {
                // Equal width and height count as portrait.
                layout.isLandscape = pictureBean.width > pictureBean.height;
                layout.requestLayout();
                layout.checkOrientation(pictureList);
            }
        }
    }
}
