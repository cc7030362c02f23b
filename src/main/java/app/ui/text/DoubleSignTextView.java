/*
 * Text view that draws a pair of sign icons over its text. One icon sits flush with the left edge
 * and the other flush with the right edge; both start top pixels down and keep their intrinsic
 * size.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.crypto.Dimens;

import net.playmods.R;

public class DoubleSignTextView extends AppCompatTextView {
    public Drawable leftIcon;
    public Drawable rightIcon;
    public int top = Dimens.DOUBLE_SIGN_TOP;

    public DoubleSignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.leftIcon = getResources().getDrawable(R.drawable.icon_double_sign_left);
        this.rightIcon = getResources().getDrawable(R.drawable.icon_double_sign_right);
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        // The icons are drawn after the text, so they sit on top of it.
        super.onDraw(canvas);
        int[] leftStart = {0, this.top};
        int[] leftEnd = {this.leftIcon.getIntrinsicWidth() + 0, this.leftIcon.getIntrinsicHeight() + this.top};
        this.leftIcon.setBounds(leftStart[0], leftStart[1], leftEnd[0], leftEnd[1]);
        this.leftIcon.draw(canvas);
        // Example: a view width of 300 and a 20-pixel-wide icon give left 280 and right 300, so
        // the icon ends exactly at the view's right edge.
        int[] rightStart = {getWidth() - this.rightIcon.getIntrinsicWidth(), this.top};
        int[] rightEnd = {this.rightIcon.getIntrinsicWidth() + rightStart[0], this.rightIcon.getIntrinsicHeight() + rightStart[1]};
        this.rightIcon.setBounds(rightStart[0], rightStart[1], rightEnd[0], rightEnd[1]);
        this.rightIcon.draw(canvas);
    }
}
