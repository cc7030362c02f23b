/*
 * Square icon button that ActionToolbar uses as a menu item's action view. It sizes itself to the
 * action bar height on both sides and centers its drawable without scaling. While pressed it
 * filters the drawable with LibApplication.overlayColor in DST_IN mode, and otherwise clears the
 * filter, unless setHasColorFilter has declared a filter owned elsewhere.
 */
package app.ui.actionbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public class ActionIconView extends RatioColorFilterImageView {

    /**
     * When true, refreshDrawable leaves the drawable's color filter alone, so a filter set from
     * outside is not cleared.
     */
    public boolean mHasColorFilter;

    public ActionIconView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getResources().getDimensionPixelSize(R.dimen.common_actionbar_height);
        // Width and height both become EXACTLY this size whatever the parent asks, so the view is
        // always square.
        size = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    @Override
    public void refreshDrawable() {
        boolean flag = isSelected();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (mHasColorFilter) {
            return;
        }
        if (isPressed()) {
            drawable.setColorFilter(LibApplication.overlayColor, PorterDuff.Mode.DST_IN);
        } else {
            drawable.clearColorFilter();
        }
    }

    public void setCheck(boolean isCheck) {

    }

    public boolean isCheck() {
        return false;
    }

    public void setHasColorFilter(boolean hasColorFilter) {
        this.mHasColorFilter = hasColorFilter;
    }

}
