/*
 * Text action view whose text color follows its selected state: selected uses color_blue and
 * unselected uses the white-to-blue selector. It starts out selected, and because setSelected
 * always resets the color, any setTextColor made earlier is lost at the next change of selection.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.playmods.R;

import app.crypto.ScreenHelper;

public class MenuTextView extends AppCompatTextView {

    public ColorStateList mSelectColorStateList;
    public ColorStateList mNormalColorStateList;

    public MenuTextView(Context context) {
        super(context);
        mSelectColorStateList = getResources().getColorStateList(R.color.color_blue);
        mNormalColorStateList = getResources().getColorStateList(R.color.color_selector_white_2_blue);
        setSelected(true);
        getPaint().setTextSize(getResources().getDimensionPixelSize(R.dimen.common_text_14));
        setGravity(Gravity.CENTER);
        setPadding(ScreenHelper.getInstance().dipToPx(5f),0,ScreenHelper.getInstance().dipToPx(5f),0);
        // The minimum width equals the action bar height, so short titles still get a touch target
        // as wide as the bar is tall.
        setMinWidth(getResources().getDimensionPixelSize(R.dimen.common_actionbar_height));
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected){
            setTextColor(mSelectColorStateList);
        } else {
            setTextColor(mNormalColorStateList);
        }
        super.setSelected(selected);
    }
}
