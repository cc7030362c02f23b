/*
 * Fades a toolbar from transparent to opaque white as a list scrolls, and at full opacity switches
 * the title from the white colour to the text colour, with the navigation icon, menu selection and
 * light status bar following. attach must be called first: it stores the activity and toolbar,
 * reads both colours and starts fully transparent and unselected, and later calls are ignored.
 * onScroll adds each dy to scrollOffset and maps it to alpha over one toolbar height.
 */
package app.ralvivio;

import android.app.Activity;
import android.graphics.Color;

import com.dalbera.lib.app.LibApplication;

import app.crypto.LayoutConfig;

import app.ui.actionbar.ActionToolbar;

import net.playmods.R;

public class ToolbarScrollHelper {

    public final static String TAG = "a";

    public Activity activity;
    public ActionToolbar toolbar;
    public boolean initialized = false;
    public int textTitleColor;
    public int whiteTitleColor;

    public boolean titleSelected;

    public float scrollOffset = 0f;

    public float maxScrollHeight = 0f;

    public void attach(Activity activity, ActionToolbar toolbar) {
        if (this.initialized) return;
        this.initialized = true;
        this.activity = activity;
        this.toolbar = toolbar;
        whiteTitleColor = LibApplication.instance.getResources().getColor(R.color.color_common_white);
        textTitleColor = LibApplication.instance.getResources().getColor(R.color.color_text);
        // White with its alpha byte cleared is fully transparent white, so onScroll only has to
        // change the alpha byte.
        this.toolbar.setBackgroundColor(Color.WHITE & 0x00ffffff);
        this.toolbar.setNavigationIcon(R.drawable.drawable_selector_actionbar_back_white_2_black);
        setTitleSelected(false);
    }

    public boolean isTitleSelected() {
        return titleSelected;
    }

    public void setTitleSelected(boolean titleSelected) {
        this.titleSelected = titleSelected;
        if (titleSelected) {
            this.toolbar.setTitleColor(textTitleColor);
        } else {
            this.toolbar.setTitleColor(whiteTitleColor);
        }
        this.toolbar.setNavigationIconSelect(titleSelected);
        this.toolbar.setMenuItemSel(titleSelected);
        LayoutConfig.setLightStatusBar(activity, titleSelected);
    }

    public void onScroll(int dy) {
        try {
            scrollOffset += dy;
            // The offset clamps at zero, so scrolling back past the top never produces a negative
            // alpha.
            if (scrollOffset < 0) {
                scrollOffset = 0;
            }
            // The height is read on the first scroll and then kept; while the toolbar still
            // reports 0 it is read again on the next scroll.
            if (maxScrollHeight == 0) {
                maxScrollHeight = toolbar.getHeight();
            }
            // the toolbar background becomes opaque over one toolbar height of scrolling
            float alpha = Math.min((scrollOffset / maxScrollHeight), 1.0f);
            int alphaInt = (int) (alpha * 255);
            // Example: with a toolbar 168 px high, an offset of 84 gives alpha 0.5, alphaInt 127
            // and colour 0x7FFFFFFF; an offset of 168 or more gives 255 and 0xFFFFFFFF.
            int newAlpha = (alphaInt << 24) + 0x00ffffff;
            toolbar.setBackgroundColor(newAlpha);
            // Styling flips only at exactly 255 and only when the state changes, so the status bar
            // and title are not restyled on every scroll.
            if (titleSelected) {
                if (alphaInt != 255) setTitleSelected(false);              //set titleSelected false
            } else if (alphaInt == 255) setTitleSelected(true);               //set titleSelected true
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
