/*
 * Action-bar text view that tints its left drawable while pressed. When it has no text but has a
 * left compound drawable, it draws that drawable centred in the view instead of in the usual
 * compound position.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.lib.app.LibApplication;

import app.crypto.Dimens;

public class ActionBarLeftView extends AppCompatTextView {

    public ActionBarLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Text present or no left drawable: plain TextView drawing.
        if (!TextUtils.isEmpty(getText()) || getCompoundDrawables()[0] == null) {
            super.onDraw(canvas);
            return;
        }
        // Icon only: draw the left drawable centred in the view
        Drawable drawableLeft = getCompoundDrawables()[0];
        // For a view 48 pixels wide and a 24-pixel icon, x = (48 - 24) / 2 = 12; y is centred the
        // same way, then lifted by Dimens.iconOffset.
        int x = (getWidth() - drawableLeft.getIntrinsicWidth()) / 2;
        int y = (getHeight() - drawableLeft.getIntrinsicHeight()) / 2 - Dimens.iconOffset;
        drawableLeft.setBounds(x, y, x + drawableLeft.getIntrinsicWidth(), y + drawableLeft.getIntrinsicHeight());
        drawableLeft.draw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (getCompoundDrawables()[0] == null) {
            return;
        }
        if (isPressed()) {
            // DST_IN keeps the drawable's pixels scaled by the overlay colour's alpha, so the icon
            // fades while pressed; the filter is cleared on release.
            getCompoundDrawables()[0].setColorFilter(LibApplication.overlayColor, PorterDuff.Mode.DST_IN);
        } else {
            getCompoundDrawables()[0].clearColorFilter();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Padding is reset to zero so the centring in onDraw works on the full view size.
        setPadding(0, 0, 0, 0);
    }
}
