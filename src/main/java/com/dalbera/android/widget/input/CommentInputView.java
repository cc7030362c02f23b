package com.dalbera.android.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text box of a comment or reply: face codes picked from the face panel go in at the cursor, and
 * the typed text is read trimmed, with a fallback when nothing was typed.
 */
public class CommentInputView extends AppCompatEditText {

    public CommentInputView(Context context) {
        super(context);
    }

    public CommentInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the face code in place of the selected text (or at the cursor) and moves the cursor
     * after it.
     */
    public void setEmoJiText(String face) {
        if (TextUtils.isEmpty(face)) {
            return;
        }
        Editable editable = getText();
        if (editable == null) {
            setText(face);
            setSelection(length());
            return;
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, face);
        setSelection(Math.min(start + face.length(), length()));
    }

    /**
     * The typed text, trimmed; defaultText when it is empty.
     */
    public String getTextOrDefault(String defaultText) {
        Editable editable = getText();
        String text = editable == null ? "" : editable.toString().trim();
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    public String getContent(String defaultText) {
        return getTextOrDefault(defaultText);
    }
}
