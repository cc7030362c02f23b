/*
 * Toolbar that turns every menu item into its own action view, either an icon view or a
 * MenuTextView, so it can handle item colors, selected states and clicks itself. inflateMenu
 * builds those views and gives each one two handlers: a MenuItemClickListener that calls whatever
 * is stored in mMenuItemClickListener, and a long-press tooltip. setMenuTextColor, setMenuItemSel
 * and setMenuItemSelect later restyle the views already built. inflateMenu reads mMenuColor,
 * mIsTkMain and mMenuSel, so set them before it for new items to pick them up. Many title, search
 * and navigation methods are empty here or return null or "".
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import net.playmods.R;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.callback.TextCallback;
import app.crypto.LayoutConfig;
import app.crypto.ScreenHelper;
import app.ui.actionbar.ActionIconView;

import java.lang.reflect.Field;

public class ActionBasicLayout extends Toolbar {

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float mLineHeight = 0;

    public boolean mMenuSel;
    public boolean mIsTkMain;
    public boolean mIsMain = false;

    public OnMenuItemClickListener mMenuItemClickListener = null;
    public ColorStateList mMenuColor = null;

    public ActionBasicLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLineHeight = ScreenHelper.getInstance().dipToPx(0.5f);
        // The background is a selector, so setSelected (used by setTransparent) switches how it
        // looks.
        setBackgroundResource(R.drawable.drawable_selector_actionbar_bg);
        mPaint.setColor(getResources().getColor(R.color.color_line));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children receive touches only while the toolbar is VISIBLE; when showToolbar hides it,
        // touches are reported as unhandled even though the toolbar still takes up its space.
        return getVisibility() == View.VISIBLE && super.dispatchTouchEvent(event);
    }

    public ViewGroup getMenuChildView() {
        try {
            // Toolbar keeps its menu view in a private field, which is read here by reflection;
            // any failure is printed and null is returned.
            Field field = Toolbar.class.getDeclaredField("mMenuView");
            field.setAccessible(true);
            ViewGroup viewGroup = (ViewGroup) field.get(this);
            return viewGroup;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    public TextView getLeftView() {
        return null;
    }

    @Override
    public void inflateMenu(int resId) {

        // Clearing first makes repeated calls replace the menu instead of appending to it.
        getMenu().clear();

        try {
            super.inflateMenu(resId);
        } catch (Exception e) {
            // inflation failures are ignored
        }

        int size = getMenu().size();

        for (int i = 0; i < size; i++) {
            MenuItem menuItem = getMenu().getItem(i);

            if (menuItem == null) continue;

            View menuIcon = menuItem.getActionView();

            // Only items without an action view get a new one: items with an icon get an
            // ActionIconView, and the rest get a MenuTextView tinted with mMenuColor if one was
            // set.
            if (menuIcon == null) {

                if (menuItem.getIcon() != null) {
                    menuIcon = new ActionIconView(getContext());
                    menuItem.setActionView(menuIcon);
                } else {
                    menuIcon = new MenuTextView(getContext());
                    if (mMenuColor !=null){
                        ((MenuTextView)menuIcon).setTextColor(mMenuColor);
                    }
                    menuItem.setActionView(menuIcon);
                }

                // With mIsTkMain set, new views take the stored mMenuSel; for a MenuTextView this
                // also replaces the mMenuColor tint with its own selected or normal color.
                if (mIsTkMain){
                    menuIcon.setSelected(mMenuSel);
                }
            }

            // An ImageView receives the item icon; any other view is cast to TextView and receives
            // the title.
            if (menuIcon instanceof ImageView){
                ((ImageView)menuIcon).setImageDrawable(menuItem.getIcon());
            } else {
                ((TextView)menuIcon).setText(menuItem.getTitle());
            }


            // Clicks go through the action view, because setOnMenuItemClickListener only stores
            // the listener and never hands it to Toolbar.
            menuIcon.setOnClickListener(new MenuItemClickListener(this,menuItem));
            // 长按弹窗显示
            menuIcon.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final Toast toast = new Toast(getContext());
                    int hMargin = ScreenHelper.getInstance().dipToPx(15f);
                    int vMargin = ScreenHelper.getInstance().dipToPx(5f);
                    TextView view = new TextView(getContext());
                    view.setPadding(hMargin,vMargin,hMargin,vMargin);
                    view.setText(menuItem.getTitleCondensed());
                    view.setBackgroundResource(R.color.color_black);
                    view.setTextColor(getResources().getColor(R.color.color_common_white));
                    int[] outLocation = new int[2];
                    v.getLocationInWindow(outLocation);
                    toast.setView(view);
                    // The toast sits at the view's window position moved down by the view's
                    // height, so it appears just below it: a view at (900, 60) that is 48 px tall
                    // gives a toast at (900, 108).
                    toast.setGravity(Gravity.START|Gravity.TOP, outLocation[0], outLocation[1] + v.getHeight());
                    toast.show();
                    // Returning true consumes the long press, so no click is performed after it.
                    return true;
                }
            });
        }
    }

    public String getSearchText() {
        return "";
    }

    public String getSearchTextNoHint() {
        return "";
    }

    public void setSearchHintColor(@ColorInt int color) {
    }

    public void setOnSearchListener(TextCallback main){
    }

    public void setOnSearchListener(TextCallback main, boolean isGame) {
    }

    public void setSearchText(String text) {
    }

    public void showToolbar(boolean show) {
        if (show){
            setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the toolbar's layout space.
            setVisibility(View.INVISIBLE);
        }

    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setTitleVisibility(int visibility) {
    }

    public void setNavigationText(CharSequence text) {
    }

    public void setSearchInputLayoutClickListener(OnClickListener listener) {
    }

    public void setNavigationText(@StringRes int resId) {
    }

    public void setGameInfo(GameInfo gameInfo, VersionInfo versionInfo) {
    }

    public void setTitleSize(float size) {
    }

    public void setTitleColor(ColorStateList colorStateList) {
    }

    public void setTitleColor(int color) {
    }

    public void setTitleSelect(boolean selected) {
    }

    public void setTitleColorSelect(boolean selected) {
    }

    public void setTitleOnClickListener(View.OnClickListener listener) {
    }

    public void setNavigationIconSelect(final boolean select) {
    }

    public void setSearchEditable(boolean editable) {
    }

    /**
     * All four content inset getters report zero, whatever insets are configured.
     */
    @Override
    public int getCurrentContentInsetStart() {
        return 0;
    }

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
    public void onFinishInflate() {
        super.onFinishInflate();
        // The status bar height is added to the XML top padding, so 8 px of padding plus a 72 px
        // status bar gives 80 px; this runs once per inflation.
        setPadding(getPaddingStart(), getPaddingTop() + LayoutConfig.getInstance().statusBarHeight, getPaddingEnd(), getPaddingBottom());
    }

    public void setMain(boolean main) {
        mIsMain = main;
    }

    /**
     * The flag is stored for later inflateMenu calls, and every current child of the menu view is
     * then selected or deselected; if the menu view can't be read, the null result ends in the
     * catch block and only the flag is updated.
     */
    public void setMenuItemSel(boolean menuSel) {
        try {

            mMenuSel = menuSel;

            ViewGroup viewGroup = getMenuChildView();

            for (int i = 0; i < viewGroup.getChildCount(); i++){
                View view = viewGroup.getChildAt(i);
                view.setSelected(menuSel);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setTkMain(boolean isTkMain) {
        mIsTkMain = isTkMain;
    }

    /**
     * setTitleSelect and setNavigationIconSelect are empty in this class, so here the visible
     * effect is the selected background state and the white-to-blue menu text color.
     */
    public void setTransparent(){
        setTitleSelect(true);
        setSelected(true);
        setNavigationIconSelect(true);
        setMenuTextColor(getResources().getColorStateList(R.color.color_selector_white_2_blue));
    }

    /**
     * The color is kept for menu items built by later inflateMenu calls and is applied now to
     * existing TextView action views; with an empty menu it is only stored.
     */
    public void setMenuTextColor(ColorStateList colorStateList){
        mMenuColor = colorStateList;
        try{
            Menu menu = getMenu();
            if (menu == null || menu.size() <= 0) {
                return;
            }
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                if (menuItem == null) {
                    continue;
                }
                View menuIcon = menuItem.getActionView();
                if (menuIcon instanceof TextView) {
                    ((TextView)menuIcon).setTextColor(colorStateList);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * ActionIconView items use their checked state, and other views use the View selected state.
     * Unknown ids and items without an action view are ignored.
     */
    public void setMenuItemSelect(int itemId,boolean selected){
        MenuItem menuItem = getMenu().findItem(itemId);
        if (menuItem == null) {
            return;
        }
        View menuIcon = menuItem.getActionView();
        if (menuIcon == null) {
            return;
        }
        if (menuIcon instanceof ActionIconView) {
            ((ActionIconView)menuIcon).setCheck(selected);
        } else {
            menuIcon.setSelected(selected);
        }
    }

    /**
     * Mirrors setMenuItemSelect: it returns the checked state for an ActionIconView and the View
     * selected state otherwise, and false for an unknown id or an item without an action view.
     */
    public boolean isMenuItemSel(int itemId){
        MenuItem menuItem = getMenu().findItem(itemId);
        if (menuItem == null) {
            return false;
        }
        View menuIcon = menuItem.getActionView();
        if (menuIcon == null) {
            return false;
        }
        if (menuIcon instanceof ActionIconView) {
            return ((ActionIconView)menuIcon).isCheck();
        } else {
            return menuIcon.isSelected();
        }
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // The listener is only stored; MenuItemClickListener reads it when an action view is
        // clicked, so it can be set before or after inflateMenu.
        this.mMenuItemClickListener = listener;
    }

    public void setMenuColorFilter(@ColorInt int color) {
    }
}
