/*
 * Text button that ActionToolbar uses as a menu item's action view: centered 14-size text,
 * horizontal item padding, and never narrower than the action bar is tall. Its text color follows
 * its selected state, blue when selected and the white-to-blue selector otherwise, and it starts
 * out selected.
 */
package app.ui.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.playmods.R;

import app.crypto.Dimens;

public class ActionTextView extends AppCompatTextView {

    public ColorStateList blueColor;
    public ColorStateList selectorColor;

    public ActionTextView(Context context) {
        super(context);
        blueColor = getResources().getColorStateList(R.color.color_blue);
        selectorColor = getResources().getColorStateList(R.color.color_selector_white_2_blue);
        // Must come after both color lists are loaded, because the overridden setSelected passes
        // one of them to setTextColor.
        setSelected(true);
        getPaint().setTextSize(getResources().getDimensionPixelSize(R.dimen.common_text_14));
        setGravity(Gravity.CENTER);
        int padding = Dimens.itemPadding;
        setPadding(padding, 0, padding, 0);
        setMinWidth(getResources().getDimensionPixelSize(R.dimen.common_actionbar_height));
    }

    @Override
    public void setSelected(boolean selected) {
        // Any text color set earlier, such as ActionToolbar's menu text color, is replaced on
        // every call.
        if (selected) {
            setTextColor(blueColor);
        } else {
            setTextColor(selectorColor);
        }
        super.setSelected(selected);
    }
}
