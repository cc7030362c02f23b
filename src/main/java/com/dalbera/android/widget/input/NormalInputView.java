/*
 * Edit text that registers itself as its own text watcher while attached to a window and removes
 * itself on detach. Only onTextChanged does anything, by calling the base TextView version, and
 * mCurrentText starts as an empty string.
 */
package com.dalbera.android.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class NormalInputView extends AppCompatEditText implements TextWatcher {

    public String mCurrentText = "";

    public NormalInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairing this with the removal on detach keeps repeated attaches from stacking extra
        // copies of this watcher.
        addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged is both a TextView method and a TextWatcher callback, so this one override
        // serves both, and super keeps the base TextView behavior.
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
