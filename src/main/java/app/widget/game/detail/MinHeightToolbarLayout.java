/*
 * A collapsing toolbar layout that, after each measure pass, writes the action-bar height plus the
 * status-bar height into View's private minimum-height field through reflection, so that minimum
 * applies in later layout passes.
 */
package app.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.crypto.LayoutConfig;

import java.lang.reflect.Field;

import net.playmods.R;

public class MinHeightToolbarLayout extends CollapsingToolbarLayout {

    public MinHeightToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, so the value written below does not change the size just
        // measured; later measure passes read it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // Force the view's minimum height through reflection
            int minHeight = getResources().getDimensionPixelOffset(R.dimen.common_actionbar_height) + LayoutConfig.getInstance().statusBarHeight;
            Field mMinHeightField = View.class.getDeclaredField("mMinHeight");
            mMinHeightField.setAccessible(true);
            mMinHeightField.set(this, minHeight);
        } catch (Exception e) {
            // Any reflection failure, such as a missing or inaccessible field, is only logged, and
            // the measured size stays unchanged.
            e.printStackTrace();
        }
    }
}
