/*
 * A compound text view with a fixed 47 by 47 compound size that calls DrawableStates.applyState
 * with 0 after each drawable-state refresh, running it after super so the base refresh has
 * finished first.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.widget.text.CompoundTextView;

import app.crypto.DrawableStates;

public class GameCategoryNewItemView extends CompoundTextView {

    public GameCategoryNewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        DrawableStates.applyState(this, 0);
    }

    @Override
    public int getCompoundWidth() {
        return 47;
    }

    @Override
    public int getCompoundHeight() {
        return 47;
    }
}
