package app.core.client.popup;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.playmods.R;

import java.util.ArrayList;
import java.util.List;

import app.data.config.platform.CountryBean;
import app.data.config.platform.PlatformInfo;
import app.dialog.DialogBase;

/**
 * Country filter of the ranking tab: for each ranking section (PlatformInfo) its title (version)
 * and its countries (packageList), the section's chosen country (label) marked. Tapping a country
 * closes the popup and reports the section and country positions; tapping the dimmed area below
 * closes it too.
 * <p>
 * The popup spans the screen width at (offsetX, offsetY) with the height set by
 * {@link #setHeight(int)}. It does not take focus, so the page under it still gets the taps
 * outside it (the filter toggle of the page closes it).
 */
public class FilterPopup extends DialogBase<FilterPopupBinding> {

    /**
     * Hears a country chosen: sectionIndex in the items, itemIndex in that section's packageList.
     */
    public interface OnRangeSelectedListener {

        void onRangeSelected(int sectionIndex, int itemIndex);
    }

    public static final int COLUMN_COUNT = 3;

    public List<PlatformInfo> items = new ArrayList<>();
    public OnRangeSelectedListener rangeSelectedListener;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Inflates the popup for the activity; call it before the setters.
     */
    public void init(Activity activity) {
        attach(activity, false);
    }

    @Override
    public void initView() {
        binding.inflate(inflater);
        binding.dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOutsideCancelable(boolean cancelable) {
        setTouchOutsideDismiss(cancelable);
    }

    public void setItems(List<PlatformInfo> items) {
        this.items = items != null ? items : new ArrayList<PlatformInfo>();
    }

    public void setAnchor(View anchor) {
        setAnchorView(anchor);
    }

    public void setOffsetX(int offsetX) {
        setXOffset(offsetX);
    }

    public void setOffsetY(int offsetY) {
        setYOffset(offsetY);
    }

    public void setHeight(int height) {
        this.height = height;
        if (popupWindow != null) {
            popupWindow.setHeight(height);
        }
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        this.rangeSelectedListener = listener;
    }

    /**
     * Shows the sections as they are now (the chosen countries may have changed since the last
     * show).
     */
    @Override
    public void show() {
        if (binding == null) {
            return;
        }
        bindItems();
        if (popupWindow == null) {
            popupWindow = new PopupWindow(binding.getView(), ViewGroup.LayoutParams.MATCH_PARENT, height);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(dismissListener);
        }
        super.show();
    }

    /**
     * Rebuilds the section blocks from the items.
     */
    public void bindItems() {
        binding.sectionLayout.removeAllViews();
        int blue = context.getResources().getColor(R.color.color_blue);
        ColorStateList textColor = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{blue, 0xFF424242});
        for (int i = 0; i < items.size(); i++) {
            PlatformInfo section = items.get(i);
            TextView title = new TextView(context);
            title.setText(section.version);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(0xFF212121);
            title.getPaint().setFakeBoldText(true);
            title.setPadding(0, dp(12), 0, dp(4));
            binding.sectionLayout.addView(title);

            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(COLUMN_COUNT);
            for (int j = 0; j < section.packageList.size(); j++) {
                CountryBean country = section.packageList.get(j);
                TextView item = new TextView(context);
                item.setText(country.name);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                item.setTextColor(textColor);
                item.setPadding(dp(4), dp(8), dp(4), dp(8));
                item.setSelected(country.code != null && country.code.equals(section.label));
                item.setOnClickListener(new ItemClickListener(i, j));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                grid.addView(item, params);
            }
            binding.sectionLayout.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Closes the popup, then reports the chosen country.
     */
    public class ItemClickListener implements View.OnClickListener {
        public final int sectionIndex;
        public final int itemIndex;

        public ItemClickListener(int sectionIndex, int itemIndex) {
            this.sectionIndex = sectionIndex;
            this.itemIndex = itemIndex;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (rangeSelectedListener != null) {
                rangeSelectedListener.onRangeSelected(sectionIndex, itemIndex);
            }
        }
    }
}
