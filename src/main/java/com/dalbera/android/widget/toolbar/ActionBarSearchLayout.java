/*
 * Toolbar search bar that places a back view, a main-page view and the search input in one row.
 * After inflation it binds its child views and routes the keyboard's search action to an
 * OnSearchListener. It also toggles a clear button as the input changes and passes back and clear
 * clicks to separate listener objects. While it is attached to a window it listens to a shared
 * hint observable and copies the current hint into the input. onMeasure fixes the height, and
 * onLayout places the children from the start edge, mirrored for right-to-left locales.
 */
package com.dalbera.android.widget.toolbar;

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

import core.base.lib.listener.OnSearchListener;
import core.base.lib.search.hint.SearchHintObservable;
import core.base.lib.search.hint.SearchHintProvider;
import core.base.lib.search.listener.OnSearchHintChangeListener;
import app.crypto.HandlerUtils;
import core.common.lib.utils.KeyboardUtil;
import core.base.lib.widget.toolbar.BaseToolbarLayout;
import ui.binding.search.ActionBarSearchBinding;

public class ActionBarSearchLayout
        extends BaseToolbarLayout
        implements OnSearchHintChangeListener {

    public static final String TAG = ActionBarSearchLayout.class.getSimpleName();

    public static final long SEARCH_DELAY_MS = 2000;

    /**
     * Its views are filled in by bind in onFinishInflate; almost every method reads them, so they
     * depend on inflation having finished.
     */
    public ActionBarSearchBinding binding = new ActionBarSearchBinding();

    /**
     * Set either by initSearchListener or by setOnSearchListener; the editor action and the clear
     * click check it for null.
     */
    public OnSearchListener searchListener;

    /**
     * Read once at construction; onLayout uses it to lay out children from the right edge.
     */
    public boolean rtl = false;

    public ActionBarSearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rtl = LibApplication.instance.isRtl();
    }

    @Override
    public void initSearchListener(OnSearchListener searchListener, boolean needShowInputAndAutoShowKeyboard) {
        this.searchListener = searchListener;
        if (needShowInputAndAutoShowKeyboard) {
            // The keyboard is shown 150 ms later through the activity's handler rather than at
            // once.
            HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.getInstance().show(binding.searchInput);
                }
            }, 150);
        }
    }

    @Override
    public String getSearchText() {
        // Leading and trailing spaces are dropped. Input that is empty after trimming, such as "
        // ", returns the hint text instead.
        String keyWord = binding.searchInput.getText().toString().trim();
        keyWord = TextUtils.isEmpty(keyWord) ? binding.searchInput.getHint().toString() : keyWord;
        return keyWord;
    }

    @Override
    public String getSearchTextNoHint() {
        // Raw text, untrimmed, with no fallback to the hint.
        String keyWord = binding.searchInput.getText().toString();
        return keyWord;
    }

    public void addSearchTextWatcher(final View clearBtn, EditText searchEditText) {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the clear button shows exactly when the input holds at
                // least one character.
                setClearVisible(!TextUtils.isEmpty(s));
            }
        });
    }

    public void setClearVisible(boolean clearVisible) {
        // INVISIBLE rather than GONE keeps the button's space in the row, and disabling clicks
        // stops a hidden button from reacting to taps.
        binding.clearView.setVisibility(clearVisible ? VISIBLE : INVISIBLE);
        binding.clearView.setClickable(clearVisible);
    }

    @Override
    public void setMain(boolean main) {
        // Main mode hides back and clear and shows the main-page view. Sub mode shows back and the
        // sub-page view but leaves the clear button's visibility as it was.
        if (main) {
            binding.backView.setVisibility(View.GONE);
            binding.clearView.setVisibility(View.GONE);
            binding.mainPageView.setVisibility(View.VISIBLE);
            binding.subPageView.setVisibility(View.GONE);
        } else {
            binding.backView.setVisibility(View.VISIBLE);
            binding.mainPageView.setVisibility(View.GONE);
            binding.subPageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal on detach, so hint updates reach only views that are
        // on screen.
        SearchHintObservable.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SearchHintObservable.getInstance().removeListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must come first, since each line below uses the bound views.
        binding.bind(this);
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed, and only when a listener exists;
                // otherwise false lets the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH &&
                        searchListener != null) {
                    searchListener.onSearch(getSearchText());
                    return true;
                }
                return false;
            }
        });
        // Initial hint; later changes arrive through onSearchHintChanged.
        binding.searchInput.setHint(SearchHintProvider.getInstance().getHint());
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        // Both listeners keep a reference to this layout so their static handlers can reach its
        // context and search listener.
        binding.backView.setOnClickListener(new BackClickListener(this));
        binding.clearView.setOnClickListener(new ClearClickListener(this));
        addSearchTextWatcher(binding.clearView, binding.searchInput);
        // The input starts empty, so the clear button starts hidden.
        setClearVisible(false);
    }

    /**
     * Navigation icon calls are ignored; going back is handled by the back view's listener.
     */
    @Override
    public void setNavigationIcon(int resId) {
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
    }

    @Override
    public void setNavigationIconSelect(boolean isSelect) {
        super.setNavigationIconSelect(isSelect);
        binding.searchInputLayout.setSelected(isSelect);
        binding.searchInput.setSelected(isSelect);
    }

    @Override
    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void setSearchEditable(boolean editable) {
        binding.searchInput.setFocusable(editable);
        // The clear button's background is removed whether editable is true or false.
        binding.clearView.setBackgroundDrawable(null);
    }

    @Override
    public void setSearchHintColor(int color) {
        binding.searchInput.setHintTextColor(color);
    }

    @Override
    public void setSearchInputLayoutClickListener(OnClickListener listener) {
        binding.searchInput.setOnClickListener(listener);
        // This replaces the ClearClickListener set in onFinishInflate, so a clear tap then runs
        // the given listener instead.
        binding.clearView.setOnClickListener(listener);
    }

    @Override
    public void setSearchText(String searchText) {
        binding.searchInput.setText(searchText);
        // Moves the cursor to the end of the new text.
        binding.searchInput.setSelection(searchText.length());
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int measuredHeight = getMeasuredHeight();
        // Despite its name, this holds the top padding; paddingRight below holds the bottom
        // padding.
        int paddingLeft = getPaddingTop();
        int paddingRight = getPaddingBottom();
        int inputEndS = measuredHeight - paddingRight;
        // In right-to-left mode placement starts at the right edge minus the start padding and
        // moves leftward.
        int startS = rtl ? getWidth() - getPaddingStart() : getPaddingStart();
        int finishS = getPaddingStart();
        if (binding.backView.getVisibility() == VISIBLE) {
            startS = startS - (rtl ? binding.backView.getMeasuredWidth() : 0);
            finishS = startS + binding.backView.getMeasuredWidth();
            // Back view spans the full padded height.
            binding.backView.layout(startS, paddingLeft, finishS, inputEndS);
        }
        // Left-to-right continues from the previous child's right edge; right-to-left places the
        // child to the left of the previous start.
        startS = rtl ? startS - binding.mainPageView.getMeasuredWidth() : finishS;
        finishS = startS + binding.mainPageView.getMeasuredWidth();
        binding.mainPageView.layout(startS, paddingLeft, finishS, inputEndS);
        startS = rtl ? startS - binding.searchInputLayout.getMeasuredWidth() : finishS;
        // Centers the input in the padded height. Example: height 56, no top or bottom padding and
        // input height 36 give 0 + (56 - 0 - 0 - 36) / 2 = 10.
        int startT = paddingLeft + (measuredHeight - paddingLeft - paddingRight - binding.searchInputLayout.getMeasuredHeight()) / 2;
        int finishS2 = startS + binding.searchInputLayout.getMeasuredWidth();
        int finishT2 = startT + binding.searchInputLayout.getMeasuredHeight();
        binding.searchInputLayout.layout(startS, startT, finishS2, finishT2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly the suggested minimum height plus top padding, whatever the
        // parent allows; the width spec is passed on unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));
    }

    @Override
    public void onSearchHintChanged() {
        // Called by SearchHintObservable while attached; it refreshes the input from
        // SearchHintProvider.
        binding.searchInput.setHint(SearchHintProvider.getInstance().getHint());
    }
}
