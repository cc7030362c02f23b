/*
 * Glide target that carries an image id and text, set through the chained setters, and hands them
 * back with the loaded drawable. Subclasses override onContentReady, since onResourceReady is
 * final.
 */
package app.drawable.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public class CallbackImageTarget<Z extends Drawable> extends EmptyDrawableTarget<Z> {

    public String text;

    public int imageId;

    @Override
    public final void onResourceReady(Z resource, Transition<? super Z> transition) {
        onContentReady(imageId, text, resource);
    }

    public CallbackImageTarget setText(String text) {
        this.text = text;
        return this;
    }

    public CallbackImageTarget setImageId(int imageId) {
        this.imageId = imageId;
        return this;
    }

    public void onContentReady(int imageId, String text, Z resource) {

    }
}
