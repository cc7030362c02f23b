/*
 * Tab item that starts unselected and whose compound drawables are sized by Dimens.COMPOUND_SIZE
 * in both width and height.
 */
package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.CompoundTextView;
import app.crypto.Dimens;

public class MainTableItemView extends CompoundTextView {
    public MainTableItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSelected(false);
    }

    /**
     * Height and width return the same value, so the compound drawable area is square.
     */
    @Override
    public int getCompoundHeight() {
        return Dimens.COMPOUND_SIZE;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.COMPOUND_SIZE;
    }
}
