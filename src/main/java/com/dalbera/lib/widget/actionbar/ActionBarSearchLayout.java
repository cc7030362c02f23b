/*
 * Search action bar whose children come from ActionBarBinding after inflation: a start button, a
 * main view, a search input with a clear button, a search icon and an end view. onFinishInflate
 * binds the views and wires the keyboard search action, the start and clear click listeners and
 * the clear-button watcher. onLayout places start button, main view and icon in a row that mirrors
 * for right-to-left. Search text reaches the stored TextCallback through onWarning, and the hint
 * follows config updates while the view is attached.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.config.callback.ConfigListener;
import app.config.manager.ConfigObserverHub;
import app.callback.TextCallback;
import app.crypto.HandlerUtils;
import core.common.lib.utils.KeyboardUtil;
import app.ui.actionbar.ActionToolbar;
import view.binding.search.ActionBarBinding;

public class ActionBarSearchLayout extends ActionToolbar implements ConfigListener {

    public static final String TAG = ActionBarSearchLayout.class.getSimpleName();
    public static final long SEARCH_DELAY_MS = 2000;

    /**
     * Read once in the constructor; later direction changes don't reach onLayout.
     */
    public boolean isRtl;

    public ActionBarBinding binding = new ActionBarBinding();

    /**
     * Gets the search text through onWarning from the keyboard search action, and an empty string
     * from ClearClickListener; may be null.
     */
    public TextCallback searchListener;

    public ActionBarSearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        isRtl = LibApplication.instance.isRtl();
    }

    public static TextCallback getSearchListener(ActionBarSearchLayout layout) {
        return layout.searchListener;
    }

    public static ActionBarBinding getBinding(ActionBarSearchLayout layout) {
        return layout.binding;
    }

    @Override
    public void setTextCallback(TextCallback listener, boolean focus) {
        this.searchListener = listener;
        if(focus) {
            // When focus is requested, the keyboard opens on the search input 150 ms later, posted
            // to the activity's handler.
            HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.getInstance().show(binding.searchInput);
                }
            }, 150);
        }
    }

    @Override
    public void setOnSearchListener(TextCallback listener) {
        this.searchListener = listener;
    }

    @Override
    public void setSearchHintColor(int color) {
        binding.searchInput.setHintTextColor(color);
    }

    @Override
    public void setSearchText(String text) {
        binding.searchInput.setText(text);
        binding.searchInput.setSelection(text.length());
    }

    @Override
    public void setSearchInputLayoutClickListener(View.OnClickListener onClickListener) {
        // Replaces the click listeners on both the input and the clear button, including the
        // ClearClickListener set in onFinishInflate.
        binding.searchInput.setOnClickListener(onClickListener);
        binding.clearButton.setOnClickListener(onClickListener);
    }

    @Override
    public String getSearchText() {
        // For input "  cats " this returns "cats"; for whitespace-only input it returns the hint,
        // while getSearchTextNoHint returns the raw text.
        String text = binding.searchInput.getText().toString().trim();
        if(TextUtils.isEmpty(text)) {
            text = binding.searchInput.getHint().toString();
        }
        return text;
    }

    @Override
    public String getSearchTextNoHint() {
        String text = binding.searchInput.getText().toString();
        return text;
    }

    @Override
    public void setSearchEditable(boolean enable) {
        binding.searchInput.setFocusable(enable);
        binding.clearButton.setBackgroundDrawable(null);
    }

    @Override
    public void onConfigUpdated() {
        // Called by ConfigObserverHub while attached, so the hint follows the latest configured
        // search hint.
        binding.searchInput.setHint(LibApplication.instance.getSearchHint());
    }

    public void bindSearchWatcher(View clearView, final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows as soon as the field has any character and hides again
                // once it is emptied.
                ActionBarSearchLayout.this.setClearVisible(!TextUtils.isEmpty(s));
            }
        });
    }

    public void setClearVisible(boolean visible) {
        // INVISIBLE keeps the button's space so the row doesn't shift; clickability follows
        // visibility.
        binding.clearButton.setVisibility(visible ? VISIBLE : INVISIBLE);
        binding.clearButton.setClickable(visible);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal in onDetachedFromWindow, so the hub holds this view only while it is
        // attached.
        ConfigObserverHub.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConfigObserverHub.getInstance().removeListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Must run before any binding field is used; every later line in this method relies on it.
        binding.bind(this);

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed only when a listener is set; getSearchText may
                // send the hint if the field is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && searchListener != null) {
                    searchListener.onWarning(getSearchText());
                    return true;
                }
                return false;
            }
        });
        binding.searchInput.setHint(LibApplication.instance.getSearchHint());
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.startButton.setOnClickListener(new SearchClickListener(ActionBarSearchLayout.this));
        binding.clearButton.setOnClickListener(new ClearClickListener(ActionBarSearchLayout.this));

        bindSearchWatcher(binding.clearButton, binding.searchInput);
        // Starts hidden because the field begins empty and the watcher only reacts to changes.
        setClearVisible(false);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Left to right with padding start 16 and a 48-wide start button: the button spans 16 to
        // 64, the main view starts at 64, and the icon follows the main view. Right to left
        // mirrors this from getWidth() minus padding start, so the icon lands left of the main
        // view.
        int height = getMeasuredHeight();

        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int height3 = height - bottom;
        int start = isRtl ? (getWidth() - getPaddingStart()) : getPaddingStart();
        int border = getPaddingStart();
        if (binding.startButton.getVisibility() == VISIBLE) {
            // In right-to-left the button shifts left by its own width, so its right edge stays at
            // the padded edge.
            start -= isRtl ? binding.startButton.getMeasuredWidth() : 0;
            border = binding.startButton.getMeasuredWidth() + start;
            binding.startButton.layout(start, top, border, height3);
        }

        if (isRtl) {
            border = start - binding.mainView.getMeasuredWidth();
        }
        int end = binding.mainView.getMeasuredWidth() + border;
        binding.mainView.layout(border, top, end, height3);

        if (isRtl) {
            end = border - binding.searchIcon.getMeasuredWidth();
        }
        // The icon is centred vertically within the padded area
        int iconTop = top + (height - top - bottom - binding.searchIcon.getMeasuredHeight()) / 2;
        // For height 56, vertical padding 8 and 8 and a 24-high icon, iconTop is 8 + (56 - 16 -
        // 24) / 2 = 16 and iconBottom is 40.
        int iconEnd = binding.searchIcon.getMeasuredWidth() + end;
        int iconBottom = binding.searchIcon.getMeasuredHeight() + iconTop;
        binding.searchIcon.layout(end, iconTop, iconEnd, iconBottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly the minimum height plus top padding, whatever the parent
        // offers; the width spec passes through.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), View.MeasureSpec.EXACTLY));
    }

    @Override
    public void setMain(boolean isMain) {
        // Main mode shows only the main view; otherwise the start button and end view show, and
        // the clear button keeps its visibility.
        if (isMain) {
            binding.startButton.setVisibility(GONE);
            binding.clearButton.setVisibility(GONE);
            binding.mainView.setVisibility(VISIBLE);
            binding.endView.setVisibility(GONE);
            return;
        }
        binding.startButton.setVisibility(VISIBLE);
        binding.mainView.setVisibility(GONE);
        binding.endView.setVisibility(VISIBLE);
    }

    @Override
    public void setNavigationIcon(int resId) {
    }

    @Override
    public void setNavigationIconSelect(boolean isSelect) {
        super.setNavigationIconSelect(isSelect);
        // The selected state is mirrored onto the search icon and input so their selectors follow
        // the navigation state.
        binding.searchIcon.setSelected(isSelect);
        binding.searchInput.setSelected(isSelect);
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
    }
}
