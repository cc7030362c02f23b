/*
 * Glide target that passes the first loaded drawable to onBitmapReady, together with the text,
 * RemoteViews and tag given at construction. The text arrives there as the url parameter.
 */
package app.drawable.target;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class RemoteViewsImageTarget<Z extends Drawable> extends SimpleTarget<Z> {

    public String text;

    public RemoteViews remoteViews;

    public String tag;

    public boolean ready;

    public RemoteViewsImageTarget(String text, RemoteViews remoteViews, String tag) {
        this.tag = tag;
        this.text = text;
        this.remoteViews = remoteViews;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // Only the first delivery is handled. The flag is set even when that resource is not a
        // BitmapDrawable, and any later bitmap is then ignored.
        if (!ready){
            ready = true;
        }else {
            return;
        }
        if (resource instanceof BitmapDrawable){
            onBitmapReady(text, (BitmapDrawable) resource, remoteViews, tag);
        }
    }

    public abstract void onBitmapReady(String url, BitmapDrawable drawable, RemoteViews remoteViews, String tag);
}
