/*
 * Text view for game names whose layout and text direction both follow the locale.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GameNameTextView extends AppCompatTextView {

    public GameNameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both directions are set here, so any direction given in XML attributes is replaced once
        // super has applied it.
        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }
}
