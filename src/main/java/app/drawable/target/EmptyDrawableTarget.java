/*
 * Glide target whose resource handling does nothing and which routes cleared and failed loads into
 * onLoadStarted. A subclass that overrides only that method therefore receives placeholder,
 * cleared and error drawables alike.
 */
package app.drawable.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class EmptyDrawableTarget<Z extends Drawable> extends SimpleTarget<Z> {

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        onLoadStarted(errorDrawable);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {

    }
}
