/*
 * Compound text view for a tag whose icon is fetched by URL and placed as the top compound
 * drawable. It reports Dimens.GAME_TAG_WIDTH by GAME_TAG_HEIGHT as its compound size.
 * setGameTagIcon asks the image loader for a drawable tied to the view's activity. The callback
 * applies the result only while its URL still matches the one requested. Each drawable-state
 * refresh is followed by DrawableStates.applyState with 1. The draw, layout and detach overrides
 * only defer to the base class, and reset does nothing.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.CompoundTextView;

import app.crypto.ContextUtils;
import app.crypto.Dimens;
import app.crypto.DrawableStates;
import app.crypto.ImageLoader;
import app.crypto.PathUtils;
import app.drawable.target.CallbackImageTarget;

public class GameTagTextView extends CompoundTextView {
    public GameTagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void reset() {

    }

    @Override
    public int getCompoundHeight() {
        return Dimens.GAME_TAG_HEIGHT;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.GAME_TAG_WIDTH;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setGameTagIcon(final String iconUrl) {
        // Each call starts a new load. The URL check in the callback keeps a result for a
        // different URL from being applied to the view.
        new ImageLoader.ImageLoaderBuilder()
                .with(ContextUtils.getActivity(GameTagTextView.this.getContext()))
                .url(iconUrl)
                .asDrawable()
                .target(
                        new CallbackImageTarget() {
                            @Override
                            public void onContentReady(int state, String url, Drawable drawable) {
                                // Ignore results for an icon that is no longer requested
                                if (PathUtils.isSame(iconUrl, url)) {
                                    // Passing null for the other three sides clears any left,
                                    // right or bottom compound drawable the view had.
                                    GameTagTextView.this.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                }
                            }
                        }.setText(iconUrl)
                )
                .load();
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        DrawableStates.applyState(this, 1);
    }

}
