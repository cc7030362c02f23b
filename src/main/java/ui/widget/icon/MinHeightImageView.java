/*
 * Image view whose height is always its minimum height plus the status-bar height from
 * LayoutConfig, whatever height the parent allows; width is measured normally.
 */
package ui.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import app.crypto.LayoutConfig;

public class MinHeightImageView extends ImageView {
    public MinHeightImageView(Context context) {
        super(context);
    }

    public MinHeightImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * onMeasure 方法用于定义自定义视图的大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimumHeight = ViewCompat.getMinimumHeight(this) + LayoutConfig.getInstance().statusBarHeight;
        // EXACTLY overrides the parent's height spec: a 200 px minimum with a 24 px status bar
        // gives 224.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(minimumHeight, MeasureSpec.EXACTLY));
    }
}
