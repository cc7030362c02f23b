/*
 * A download button that also draws an icon in a square at its right end while the bound
 * download's status is 16 or 32, and pauses that download when the square is tapped. onLayout
 * sizes the square from the view height and centres the icon in it. onDraw decides whether the
 * icon is visible. onTouchEvent uses that flag and the square to claim the gesture before the base
 * button sees it.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import net.playmods.R;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.app.LibApplication;

import app.base.DownloadApplication;

public class GameDetailDownBtn extends GameDownloadHorizontalIBtn {

    public Rect iconBounds = new Rect();
    public boolean iconPressed;
    public boolean iconVisible;

    public Drawable icon;

    public GameDetailDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turned on for every instance here; onDraw looks at the icon only while this stays true.
        showByteCount = true;

        // 获取icon
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameDetailDownBtn);
        // Index 0 is the first attribute of the GameDetailDownBtn styleable; if it is unset, icon
        // stays null, which turns off icon layout, drawing and touch handling.
        icon = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    @Override
    public void invoke() {
        LibApplication.instance.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs when the Runnable runs, not when it is posted.
                if (downloadBean == null) {
                    return;
                }
                setDownloadIde(downloadBean);
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showByteCount) {
            // Recomputed on every draw, so touch handling sees the visibility from the most recent
            // draw.
            iconVisible = false;
            int status = downloadBean.status;
            if (status == 16 || status == 32) {
                iconVisible = true;
                if (icon != null) {
                    icon.draw(canvas);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (icon != null) {
            int height = getHeight();
            iconBounds.left = getWidth() - height;
            iconBounds.top = 0;
            iconBounds.right = getWidth();
            iconBounds.bottom = height;
            int iconWidth = icon.getIntrinsicWidth();
            int iconHeight = icon.getIntrinsicHeight();
            // Centres the icon at its intrinsic size in a height-by-height square at the right
            // edge: width 300, height 40 and a 24x24 icon give a square from 260 to 300 and an
            // icon origin of (268, 8).
            int iconX = iconBounds.left + iconBounds.width() / 2 - iconWidth / 2;
            int iconY = iconBounds.top + iconBounds.height() / 2 - iconHeight / 2;
            icon.setBounds(iconX, iconY, iconX + iconWidth, iconY + iconHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (icon != null) {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int)event.getY();

            if (iconVisible && action == MotionEvent.ACTION_DOWN) {
                // A down outside the square leaves iconPressed false, so the event falls through
                // to the base button.
                iconPressed = iconBounds.contains( x, y );

                if(iconPressed) {
                    return true;
                }
            }

            // Once the icon is pressed, every event until ACTION_UP or ACTION_CANCEL is consumed here. An up
            // outside the square only releases the press without pausing.
            if(iconPressed) {

                if (MotionEvent.ACTION_UP == action) {

                    if(iconBounds.contains( x, y )) {
                        if (downloadBean != null) {
                            DownloadApplication.pauseDownload(downloadBean.url);
                        }
                    }
                    iconPressed = false;
                }

                if (MotionEvent.ACTION_CANCEL == action) {
                    iconPressed = false;
                }

                return true;

            }
        }
        return super.onTouchEvent(event);
    }
}
