/*
 * Glide target that sets the picture layout's orientation from a loaded image's intrinsic size,
 * then installs the adapter.
 */
package com.dalbera.android.widget.game.detail;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class PictureSizeTarget extends SimpleTarget<Drawable> {

    public final OrientationCheckTask task;

    public PictureSizeTarget(OrientationCheckTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        task.layout.isLandscape = resource.getIntrinsicWidth() > resource.getIntrinsicHeight();
        task.layout.checkOrientation(task.pictureList);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        task.layout.checkOrientation(task.pictureList);
    }
}
