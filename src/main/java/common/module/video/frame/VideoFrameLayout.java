package common.module.video.frame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.crypto.ContextUtils;

/**
 * The frame an embedded video page lives in. Zooming in moves the frame out of its parent onto the
 * whole window; zooming out puts it back where it was, with its old size.
 */
public class VideoFrameLayout extends FrameLayout {

    public ViewGroup originalParent;
    public int originalIndex;
    public ViewGroup.LayoutParams originalParams;
    public boolean zoomed;

    public VideoFrameLayout(Context context) {
        super(context);
    }

    public VideoFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void zoomIn() {
        if (zoomed || !(getParent() instanceof ViewGroup)) {
            return;
        }
        Activity activity = ContextUtils.getActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup window = activity.findViewById(android.R.id.content);
        originalParent = (ViewGroup) getParent();
        originalIndex = originalParent.indexOfChild(this);
        originalParams = getLayoutParams();
        originalParent.removeView(this);
        window.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        zoomed = true;
    }

    public void zoomOut() {
        if (!zoomed || originalParent == null) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        originalParent.addView(this, Math.min(originalIndex, originalParent.getChildCount()), originalParams);
        zoomed = false;
    }

    public boolean isZoomed() {
        return zoomed;
    }

    /**
     * Shows the frame while its video plays; hidden, what lies under it (e.g. a cover) shows.
     */
    public void setShown(boolean shown) {
        setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }
}
