/*
 * Sends the toolbar's title and navigation calls to two text views that are looked up once
 * inflation ends, and falls back to the base Toolbar while those views are not yet found. Before
 * onFinishInflate, the title and navigation overrides pass their calls to super. The text, colour,
 * selection, click and visibility setters do nothing until then. getLeftView and getTitleView hand
 * the views to callers of the base class and return null until the lookup has run.
 */
package app.ui.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.playmods.R;

/**
 * The page title bar (layout_actionbar): a left view (back icon and/or text) and a title view of
 * its own, which take the navigation and title calls of {@link ActionToolbar} and its support
 * action bar. Menu items stay at the end as in ActionToolbar.
 */
public class ActionTitleToolbar extends ActionToolbar {

    public TextView leftView;
    public TextView titleView;

    public ActionTitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // If the layout lacks either id, findViewById returns null, and that view's setters keep
        // their fallback or do-nothing behaviour for the life of this toolbar.
        leftView = findViewById(R.id.layout_actionbar_left);
        titleView = findViewById(R.id.layout_actionbar_title);
    }

    @Override
    public TextView getLeftView() {
        return leftView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    // The calls below can come from Toolbar's constructor, before the views are inflated; they
    // then go to Toolbar itself.

    @Override
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            super.setTitle(title);
            return;
        }
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        // A title set before inflation stays with Toolbar and is not copied into titleView. After
        // inflation this therefore returns the title view's own text, not the early title.
        return titleView == null ? super.getTitle() : titleView.getText();
    }

    @Override
    public void setNavigationIcon(int resId) {
        if (leftView == null) {
            super.setNavigationIcon(resId);
            return;
        }
        // Puts the icon in the left drawable slot of leftView at its own size. The zeros clear the
        // top, right and bottom slots, and a resId of 0 removes the icon.
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        if (leftView == null) {
            super.setNavigationIcon(icon);
            return;
        }
        // A null icon removes the left drawable, leaving only the text.
        leftView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        if (leftView == null) {
            super.setNavigationOnClickListener(listener);
            return;
        }
        // The listener goes on leftView, so a tap on its icon or its text fires it.
        leftView.setOnClickListener(listener);
    }

    @Override
    public void setNavigationText(int resId) {
        // Unlike the icon setters, there is no Toolbar fallback here: text set before inflation is
        // dropped.
        if (leftView != null) {
            leftView.setText(resId);
        }
    }

    @Override
    public void setNavigationText(CharSequence text) {
        if (leftView != null) {
            leftView.setText(text);
        }
    }

    @Override
    public void setNavigationIconSelect(boolean isSelect) {
        if (leftView != null) {
            leftView.setSelected(isSelect);
        }
    }

    @Override
    public void setTitleColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public void setTitleColor(ColorStateList colorList) {
        // A null colour list is ignored and the current colour stays, where the int overload
        // always applies its colour.
        if (titleView != null && colorList != null) {
            titleView.setTextColor(colorList);
        }
    }

    @Override
    public void setTitleSelect(boolean isSelect) {
        if (titleView != null) {
            titleView.setSelected(isSelect);
        }
    }

    @Override
    public void setTitleColorSelect(boolean isSelect) {
        // This only marks the title as selected. The colour changes only if the title's text
        // colour is a state list with a selected state.
        setTitleSelect(isSelect);
    }

    @Override
    public void setTitleOnClickListener(OnClickListener listener) {
        if (titleView != null) {
            titleView.setOnClickListener(listener);
        }
    }

    @Override
    public void setTitleVisibility(int visibility) {
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }

    /**
     * @param size text size in sp
     */
    @Override
    public void setTitleSize(float size) {
        if (titleView != null) {
            // For example, 18f gives 18sp, which also scales with the user's font size setting.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
