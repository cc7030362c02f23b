/*
 * Compound text view whose getCompoundWidth and getCompoundHeight overrides both return 44, giving
 * its compound area a fixed square size.
 */
package com.dalbera.android.widget.login;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.widget.text.CompoundTextView;

public class LoginThreePartItemView extends CompoundTextView {

    public LoginThreePartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundWidth() {
        return 44;
    }

    @Override
    public int getCompoundHeight() {
        return 44;
    }
}
