/*
 * Compound text view that draws an extra sequence label beside its own text. The label uses a
 * separate text layout, built in gray with the application typeface. setSequence or buildLayout
 * replaces that layout and redraws. onDraw centres the label's first line vertically and places it
 * on the left or the right depending on the app's right-to-left setting.
 */
package app.ui.text.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.text.CompoundTextView;

import app.crypto.Dimens;
import app.widget.layout.TextLayoutBuilder;

import net.playmods.R;

public class SequenceTextView extends CompoundTextView {
    public boolean isRtl;
    public Layout layout;
    public float offsetY;
    public CharSequence text;

    public SequenceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.offsetY = 0.0f;
        this.layout = null;
        this.text = null;
        // The text direction is read once at construction, so later direction changes are not
        // picked up.
        this.isRtl = LibApplication.instance.isRtl();
    }

    public void setSequence(CharSequence text) {
        buildLayout(text, Dimens.SEQUENCE_WIDTH, false);
    }

    public void buildLayout(CharSequence text, int width, boolean center) {
        this.text = text;
        this.layout = new TextLayoutBuilder().text(this.text).textColor(getResources().getColor(R.color.color_text_gray)).width(width).center(center).typeface(DalberaApplication.instance.typeface).build();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(this.text)) {
            canvas.save();
            // The vertical offset is computed on the first draw and cached; a result of zero is
            // recomputed on every draw. Example: a height of 60 and a line height of 20 give an
            // offset of 20.
            if (this.offsetY == 0.0f) {
                this.offsetY = (getHeight() - (this.layout.getLineBottom(0) - this.layout.getLineTop(0))) / 2;
            }
            // In right-to-left mode the label starts after the left compound padding. Otherwise
            // its right end lands drawablePadding pixels past the inner edge of the right compound
            // padding.
            canvas.translate(this.isRtl ? getCompoundPaddingLeft() + getCompoundDrawablePadding() : (getWidth() - getCompoundPaddingRight()) + getCompoundDrawablePadding() - this.layout.getLineWidth(0), this.offsetY);
            this.layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override // android.widget.TextView
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        Drawable[] ds = getCompoundDrawables();
        // A null right drawable keeps the current right drawable whenever a bottom drawable is
        // already present.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right == null && ds != null && ds.length == 4 && ds[3] != null ? ds[2] : right, bottom);
    }

    @Override
    public int getCompoundHeight() {
        return 33;
    }

    @Override
    public int getCompoundWidth() {
        return 33;
    }
}
