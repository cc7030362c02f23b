/*
 * Text view whose background follows its own state: after each drawable-state refresh,
 * DrawableStates gets the pressed state while the view is enabled, or the enabled state while it
 * is disabled.
 */
package com.dalbera.android.widget.text.compound;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.crypto.DrawableStates;

public class CompoundBgTextView extends AppCompatTextView {
    public CompoundBgTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (isEnabled()) {
            DrawableStates.applyPressed(getBackground(), isPressed());
        } else {
            // Reached only when disabled, so the value passed here is always false.
            DrawableStates.applyEnabled(getBackground(), isEnabled());
        }
    }
}
