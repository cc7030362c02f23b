/*
 * Toolbar that shows each menu item through a custom action view. inflateMenu clears and inflates
 * the menu, gives each item an ActionIconView or ActionTextView, restores its checked state from
 * checkedItems, and attaches a MenuClickListener and a long-press toast. The tkMain and gameDetail
 * flags and menuTextColor take effect at the next inflateMenu, while setMenuTextColor and
 * setMenuItemSel also update views already shown. The toolbar pads its top by the status bar
 * height and passes no touches on unless visible.
 */
package app.ui.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import net.playmods.R;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.crypto.Dimens;
import app.crypto.LayoutConfig;
import app.callback.TextCallback;

import java.lang.reflect.Field;

/**
 * Toolbar that gives every menu item its own action view and sends its clicks through
 * MenuClickListener; overflow items go through Toolbar's own menu dispatch.
 */
public class ActionToolbar extends Toolbar {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float offset = 0;
    public boolean main = false;

    /**
     * Kept so MenuClickListener can call it directly for clicks on action views.
     */
    public OnMenuItemClickListener menuItemClickListener = null;
    /**
     * Given to text items created by later inflateMenu calls; null leaves ActionTextView's own
     * colors.
     */
    public ColorStateList menuTextColor = null;

    /**
     * When tkMain or gameDetail is true, inflateMenu sets each item view's selected state to
     * selected, the value last stored by setMenuItemSel.
     */
    public boolean tkMain;
    public boolean gameDetail;
    public boolean selected;
    /**
     * The checked state last set per item id, which the item keeps when the menu is inflated again.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();

    public ActionToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        offset = Dimens.lineHeight;
        setBackgroundResource(R.drawable.drawable_selector_actionbar_bg);
        paint.setColor(getResources().getColor(R.color.color_line));
    }

    /**
     * Returns false when the id is not in the current menu or its item has no action view; text
     * items report their selected state.
     */
    public boolean isMenuItemChecked(int id) {
        MenuItem item = getMenu().findItem(id);
        if (item == null) {
            return false;
        }
        View view = item.getActionView();
        if (view == null) {
            return false;
        }
        if (view instanceof ActionIconView) {
            return ((ActionIconView) view).isCheck();
        }
        return view.isSelected();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the toolbar is INVISIBLE or GONE, touches are reported unhandled and never reach
        // its item views.
        if (getVisibility() == View.VISIBLE) {
            return super.dispatchTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setMenuItemChecked(int id, boolean isCheck) {
        // Stored before the lookup so the state is kept even when the item is absent now;
        // inflateMenu reapplies it to the new view.
        checkedItems.put(id, isCheck);
        MenuItem item = getMenu().findItem(id);
        if (item == null) {
            return;
        }
        View view = item.getActionView();
        if (view == null) {
            return;
        }
        if (view instanceof ActionIconView) {
            ((ActionIconView) view).setCheck(isCheck);
        } else {
            // A checked text item shows as selected, which for ActionTextView also turns its text
            // blue.
            view.setSelected(isCheck);
        }
    }

    public void setToolbarVisible(boolean isVisible) {
        if (isVisible) {
            setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the toolbar keeps its space in the layout.
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Marks the toolbar selected and makes current and later text items use the white-to-blue
     * selector color.
     */
    public void applySelectedStyle() {
        setTitleSelect(true);
        setSelected(true);
        setNavigationIconSelect(true);
        setMenuTextColor(getResources().getColorStateList(R.color.color_selector_white_2_blue));
    }

    public void setSearchInputLayoutClickListener(View.OnClickListener listener) {

    }

    public void setSearchText(String text) {

    }

    public String getSearchText() {
        return "";
    }

    public String getSearchTextNoHint() {
        return "";
    }

    public void setNavigationText(int resId) {

    }

    public void setNavigationText(CharSequence resId) {

    }

    // Reads Toolbar's private menu view via reflection.
    public ViewGroup getMenuChildView() {
        try {
            // Returns null when the field cannot be read or holds no menu view yet.
            Field field = Toolbar.class.getDeclaredField("mMenuView");
            field.setAccessible(true);
            return (ViewGroup) field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onReset() {

    }

    public void onPrepare() {

    }

    public void setTitleColor(int color) {

    }

    public void setTitleColor(ColorStateList colorList) {

    }

    public void setTitleSelect(boolean isSelect) {

    }

    public void setTitleColorSelect(boolean isSelect) {

    }

    public void setTitleOnClickListener(OnClickListener listener) {

    }

    public void setSearchHintColor(int color) {

    }

    public void setSearchEditable(boolean flag) {

    }

    public void setOnSearchListener(TextCallback listener) {

    }

    public void setTextCallback(TextCallback textCallback, boolean isSearch) {

    }

    public TextView getLeftView() {
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    /**
     * Every current content inset reports zero, so Toolbar's layout, which reads these values,
     * places its content with no inset.
     */
    @Override
    public int getCurrentContentInsetEnd() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetLeft() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetRight() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetStart() {
        return 0;
    }

    @Override
    public void inflateMenu(int resId) {
        // Clearing first keeps repeated calls from adding the same items a second time.
        getMenu().clear();
        // An inflation failure is ignored, and the loop still wraps whatever items were added.
        try {
            super.inflateMenu(resId);
        } catch (Exception e) {
        }
        for (int i = 0; i < getMenu().size(); i++) {
            final MenuItem item = getMenu().getItem(i);
            if (item != null) {
                View view = item.getActionView();
                // Items that already hold an action view keep it; others get an icon view if they
                // have an icon, else a text view.
                if (view == null) {
                    if (item.getIcon() != null) {
                        ActionIconView iconView = new ActionIconView(getContext());
                        view = iconView;
                    } else {
                        ActionTextView textView = new ActionTextView(getContext());
                        // Only text views created here get menuTextColor, and an ActionTextView
                        // replaces it whenever setSelected runs.
                        if (menuTextColor != null) {
                            textView.setTextColor(menuTextColor);
                        }
                        view = textView;
                    }
                    item.setActionView(view);
                }
                // Runs for new and existing views alike, so each inflate refreshes the icon or
                // title shown from the item.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(item.getIcon());
                } else {
                    ((TextView) view).setText(item.getTitle());
                }
                if (tkMain) {
                    view.setSelected(selected);
                }
                if (gameDetail) {
                    view.setSelected(selected);
                }
                // Restores the state recorded by setMenuItemChecked; items with no recorded state
                // keep the view's default.
                if (checkedItems.indexOfKey(item.getItemId()) >= 0) {
                    setMenuItemChecked(item.getItemId(), checkedItems.get(item.getItemId()));
                }
                // Items shown as action views reach the listener through this; items in the
                // overflow reach it through Toolbar's own dispatch.
                view.setOnClickListener(new MenuClickListener(this, item));
                // Long press shows the item's condensed title as a toast below the view.
                view.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Toast toast = new Toast(getContext());
                        int padding = Dimens.toastHorizontalPadding;
                        int paddingVertical = Dimens.itemPadding;

                        TextView titleView = new TextView(getContext());
                        titleView.setPadding(padding, paddingVertical, padding, paddingVertical);
                        titleView.setText(item.getTitleCondensed());
                        titleView.setBackgroundResource(R.color.color_black);
                        titleView.setTextColor(getResources().getColor(R.color.color_common_white));
                        int[] position = new int[2];
                        v.getLocationInWindow(position);
                        toast.setView(titleView);
                        // Puts the toast's top-left corner at the view's bottom-left in window
                        // coordinates: a view at (900, 60) that is 56 pixels high gives x 900, y
                        // 116.
                        toast.setGravity(Gravity.START | Gravity.TOP, position[0], position[1] + v.getHeight());
                        toast.show();
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Adds the status bar height once after inflation, so a top padding of 8 with a 72-pixel
        // status bar becomes 80 and content starts below the status bar area.
        setPadding(getPaddingStart(), getPaddingTop() + LayoutConfig.getInstance().statusBarHeight, getPaddingEnd(), getPaddingBottom());
    }

    public void setGameDetail(boolean gameDetail) {
        this.gameDetail = gameDetail;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public void setMenuItemSel(boolean select) {
        try {
            // Stored before the reflective lookup, so a later inflateMenu still applies it when
            // tkMain or gameDetail is set, even if the lookup fails.
            this.selected = select;
            ViewGroup group = getMenuChildView();
            for (int i = 0; i < group.getChildCount(); i ++) {
                View child = group.getChildAt(i);
                // ActionTextView children switch between blue and selector text along with this.
                child.setSelected(select);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMenuColorFilter(int color) {

    }

    public void bindGameInfo(final GameInfo gameInfo, final VersionInfo versionInfo) {

    }

    public void setNavigationIconSelect(boolean isSelect) {

    }

    public void setTitleVisibility(int visibility) {

    }

    public void setTitleSize(float size) {

    }

    public void setMenuTextColor(ColorStateList colorList) {
        // Stored first so items from later inflateMenu calls get the same color, then applied to
        // text action views already present.
        this.menuTextColor = colorList;
        try {
            Menu menu = getMenu();
            if (menu != null && menu.size() > 0) {
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (item != null) {
                        View child = item.getActionView();
                        if (child instanceof TextView) {
                            TextView textView = (TextView) child;
                            textView.setTextColor(colorList);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // Action-view clicks read the copy kept here and Toolbar-dispatched clicks read the one in
        // super, so both receive the same listener.
        this.menuItemClickListener = listener;
        super.setOnMenuItemClickListener(listener);
    }

    public void setTkMain(boolean tkMain) {
        this.tkMain = tkMain;
    }

}
