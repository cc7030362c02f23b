/*
 * An image view that, in game-detail mode, draws its drawable itself. Landscape and square images
 * fill the width and are centered vertically. Portrait images fill the height, centered
 * horizontally on wide screens, and are stretched over the whole view otherwise. Any exception
 * while drawing is swallowed, which leaves the view blank. setRotation only stores the angle.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;

import com.dalbera.lib.widget.icon.RatioImageView;

import app.crypto.ScreenHelper;

public class PictureNetIconView extends RatioImageView {

    public float mRotation = 0.0F;

    public boolean mIsGameDetail = false;

    public PictureNetIconView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (mIsGameDetail) {
                // A null drawable throws here, and a zero intrinsic size makes the division below
                // throw; the catch absorbs both.
                int imgWidth =  getDrawable().getIntrinsicWidth();
                int imgHeight = getDrawable().getIntrinsicHeight();
                int viewWidth = getWidth();
                int viewHeight = getHeight();

                canvas.save();
                // Example for a wide screen: image 100x200 in a 400x300 view gives thisWidth =
                // 100*300/200 = 150 and left = 125, so the bounds are (125, 0, 275, 300).
                if (imgHeight > imgWidth) {
                    if (ScreenHelper.isWideScreen(ScreenHelper.getScreenSize(getContext()))) {
                        int thisWidth = imgWidth * viewHeight / imgHeight;
                        int left = (viewWidth - thisWidth) / 2;
                        getDrawable().setBounds(left, 0, left + thisWidth, viewHeight);
                    } else {
                        getDrawable().setBounds(0, 0, viewWidth, viewHeight);
                    }
                } else {
                    // Example: image 200x100 in a 400x300 view gives thisHeight = 100*400/200 =
                    // 200 and top = 50, so the bounds are (0, 50, 400, 250); integer division
                    // truncates any remainder.
                    int thisHeight = imgHeight * viewWidth / imgWidth;
                    int top = (viewHeight - thisHeight) / 2;
                    getDrawable().setBounds(0, top, viewWidth, top + thisHeight);
                }
                getDrawable().draw(canvas);
                canvas.restore();
            } else {
                super.onDraw(canvas);
            }
        } catch (Exception e) {
            // NOP
        }
    }

    public void setIsGameDetail(boolean isGameDetail) {
        mIsGameDetail = isGameDetail;
    }

    @Override
    public void setRotation(float rotation) {
       // Does not call View.setRotation, so the view's actual rotation never changes through this
       // method.
       mRotation = rotation;
    }
}
