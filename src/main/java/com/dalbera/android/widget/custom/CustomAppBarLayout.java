package com.dalbera.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar of the app's collapsing headers. Offset listeners may be added under either listener
 * type of AppBarLayout.
 */
public class CustomAppBarLayout extends AppBarLayout {

    public CustomAppBarLayout(@NonNull Context context) {
        super(context);
    }

    public CustomAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
