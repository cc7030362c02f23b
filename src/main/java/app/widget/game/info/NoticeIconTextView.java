/*
 * A text view that paints a notice icon over its content, placed iconMargin from the start edge
 * and centred on the view's minimum height. The constructor maps start and end padding to the
 * physical side for the layout direction, onLayout sets the icon bounds, and onDraw paints the
 * icon after the text.
 */
package app.widget.game.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.dalbera.lib.app.LibApplication;

import app.crypto.Dimens;

import net.playmods.R;

public class NoticeIconTextView extends AppCompatTextView {

    public Drawable icon;

    public int iconMargin = 0;

    public boolean isRtl = false;

    public NoticeIconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        icon = getResources().getDrawable(R.drawable.icon_game_info_notice);
        iconMargin = Dimens.noticeIconMargin;
        isRtl = LibApplication.instance.isRtl();

        int start = this.getPaddingStart();
        int end = this.getPaddingEnd();
        int left = isRtl ? end : start;
        int right = !isRtl ? end : start;
        // setPadding takes physical left and right, so in RTL the end padding goes on the left and
        // the start padding on the right.
        this.setPadding(left, this.getPaddingTop(), right, this.getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon is drawn after super, so it appears over the text and background, using the
        // bounds set in onLayout.
        icon.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int iconLeftM, iconTopM;
        if (isRtl) {
            // In RTL the icon sits against the right edge. With width 300, margin 10 and icon 24,
            // its left is 266.
            iconLeftM = this.getWidth() - iconMargin - icon.getIntrinsicWidth();
        } else {
            iconLeftM = iconMargin;
        }
        // The icon is centred on the minimum height, not the actual height. With a minimum height
        // of 48 and an icon of 24, its top is 12 however tall the view grows.
        iconTopM = (ViewCompat.getMinimumHeight(this) - icon.getIntrinsicHeight()) / 2;
        int leftO = iconLeftM;
        int topO = iconTopM;
        int rightO = leftO + icon.getIntrinsicWidth();
        int bottomO = topO + icon.getIntrinsicHeight();
        icon.setBounds(leftO, topO, rightO, bottomO);
    }
}
