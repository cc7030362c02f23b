/*
 * Image view for one feedback attachment slot. Without an icon bean it shows an add-image
 * placeholder; with one it loads the icon URL and draws a red delete badge in its top-right
 * corner. hasIcon, set by setAppSettingItemIconBean, controls both the badge drawing and the
 * custom touch handling. Taps on the badge go to the remove listener, and other taps open the
 * picture viewer over the list given to setPictureList, so that list needs to be set before the
 * user can tap.
 */
package com.dalbera.plugin.user.widget.feedback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import net.playmods.R;

import app.crypto.ContextUtils;
import app.crypto.ImageLoader;
import com.dalbera.plugin.user.bean.feedback.FeedbackIconBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImageIcon extends ImageView {

    /**
     * Delete badge drawn at the top-right corner while an icon is set.
     */
    public Drawable removeIcon;
    /**
     * Badge hit area in view coordinates, which onLayout keeps equal to the drawable bounds.
     */
    public Rect removeBounds = new Rect();

    /**
     * Set by a DOWN inside the badge and cleared by the next UP; while it is true, the badge
     * consumes every event.
     */
    public boolean pressed;
    public boolean hasIcon;
    public boolean useCompactLayout;

    public List<PictureViewItemBean> pictureItems;
    public int position;
    public FeedbackIconBean iconBean;

    public OnRemoveListener removeListener;

    public interface OnRemoveListener {
        void onRemove(FeedbackImageIcon view, FeedbackIconBean bean);
    }

    public FeedbackImageIcon(Context context) {
        super(context);
    }

    /**
     * Only this constructor loads the badge drawable. Views built through the other constructors
     * keep removeIcon null, which turns off badge layout, drawing and hit testing.
     */
    public FeedbackImageIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        useCompactLayout = getResources().getConfiguration().smallestScreenWidthDp < 360;
        removeIcon = getResources().getDrawable(R.drawable.icon_del_circle_red);
    }

    public FeedbackImageIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FeedbackImageIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Copies only each bean's icon into a new PictureViewItemBean list for the viewer, and
     * position is the index the viewer opens at. An empty list gives an empty viewer list.
     */
    public void setPictureList(List<FeedbackIconBean> list, int position) {
        pictureItems = new ArrayList<>();
        for (FeedbackIconBean bean : list) {
            PictureViewItemBean viewBean = new PictureViewItemBean();
            viewBean.icon = bean.icon;
            pictureItems.add(viewBean);
        }
        this.position = position;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw the delete badge only while an icon is set
        if (this.removeIcon != null && hasIcon) {
            this.removeIcon.draw(canvas);
        }
    }

    /**
     * The bounds depend on getWidth(), so they are recomputed on every layout. For example, a view
     * 200 px wide with a 48x48 badge gets the rectangle (152, 0, 200, 48).
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (removeIcon != null) {
            // place the delete badge at the top-right corner
            final int intrinsicWidth = removeIcon.getIntrinsicWidth();
            final int intrinsicHeight = removeIcon.getIntrinsicHeight();

            final int delta = 0;

            int right_ = this.getWidth() - intrinsicWidth;
            int bottom_ = intrinsicHeight + delta;
            removeBounds.set(right_, delta, intrinsicWidth + right_, bottom_);
            removeIcon.setBounds(right_, delta, intrinsicWidth + right_, bottom_);

        }

    }

    /**
     * Badge handling runs first, so a press that starts on the badge never also opens the viewer.
     * A view that is not shown consumes nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isShown()) {
            return false;
        }

        if (removeIcon != null) {
            final int action = event.getAction();
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            if (hasIcon && action == MotionEvent.ACTION_DOWN) {
                pressed = removeBounds.contains(x, y);
                if (pressed) {
                    return true;
                }
            }
            // An UP outside the badge skips the removal but still clears pressed, so the next
            // gesture starts fresh.
            if (pressed) {
                if (MotionEvent.ACTION_UP == action) {
                    if (removeBounds.contains(x, y)) {
                        if (removeListener != null) {
                            removeListener.onRemove(this, iconBean);
                        }
                    }
                    pressed = false;
                }
                return true;
            }
        }

        // Tapping a set icon opens the picture viewer.
        if (hasIcon) {
            // While an icon is set, every event is consumed, but only the UP opens the viewer at
            // position; without an icon, touches fall through to the normal ImageView handling.
            if (MotionEvent.ACTION_UP == event.getAction()) {
                LibApplication.instance.openPictureViewer(getContext(), pictureItems, position, false);
            }
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Sets the icon bean of this view; without one, the add-image placeholder is shown.
     */
    public void setAppSettingItemIconBean(FeedbackIconBean iconBean) {
        this.iconBean = iconBean;

        hasIcon = iconBean != null;

        if (!hasIcon) {
            setImageResource(R.drawable.icon_add_image);
        } else {
            // Loads the icon URL into this view through the hosting activity, showing the
            // background color until the image arrives.
            new ImageLoader.ImageLoaderBuilder()
                    .setContext(ContextUtils.getActivity(getContext())).setUrl(iconBean.icon)
                    .setImageView(this)
                    .setPlaceholder(R.color.color_bg)
                    .build();
        }
    }

    public void setOnFeedbackIconRemoveListener(OnRemoveListener listener) {
        removeListener = listener;
    }
}
