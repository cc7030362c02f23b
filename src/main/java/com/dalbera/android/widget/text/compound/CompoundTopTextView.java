/*
 * Base compound text view that calls DrawableStates.applyState with 1 after every state refresh
 * and reports a 0 by 0 compound size; UserManagerHeaderItemView and MainTabCenterView extend it
 * and override those sizes.
 */
package com.dalbera.android.widget.text.compound;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.CompoundTextView;

import app.crypto.DrawableStates;

public class CompoundTopTextView extends CompoundTextView {

    public CompoundTopTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        DrawableStates.applyState(this, 1);
    }

    @Override
    public int getCompoundWidth() {
        return 0;
    }

    @Override
    public int getCompoundHeight() {
        return 0;
    }

}
