package app.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.callback.PositionedActionListener;

/**
 * Bottom tab bar of the main screen: one item per tab, in the order of the TAB_ constants of
 * MainFragment. A tap on another item goes to the item click listener, a tap on the selected one
 * to the self-click listener; the host selects the item (setSelectView) when it shows the tab.
 */
public class MainTabView extends LinearLayout {

    /**
     * Titles of the items: home, discover, ranking, mini games, user.
     */
    public static final int[] TITLES = {
            R.string.main_tab_home,
            R.string.main_tab_discover,
            R.string.main_tab_ranking,
            R.string.main_tab_mini_game,
            R.string.main_tab_user
    };

    public static final int COLOR_SELECTED = 0xff1e88e5;
    public static final int COLOR_NORMAL = 0xff757575;

    public int selectedPosition = -1;
    public PositionedActionListener<Integer> onItemClickListener;
    public PositionedActionListener<Integer> onItemClickSelf;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            addView(createItem(context, i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private TextView createItem(Context context, final int position) {
        TextView item = new TextView(context);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.setTextColor(COLOR_NORMAL);
        item.setText(TITLES[position]);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemTapped(v, position);
            }
        });
        return item;
    }

    private void onItemTapped(View view, int position) {
        if (position == selectedPosition) {
            if (onItemClickSelf != null) {
                onItemClickSelf.onItemAction(view, position, position);
            }
        } else if (onItemClickListener != null) {
            onItemClickListener.onItemAction(view, position, position);
        }
    }

    public void setOnItemClickListener(PositionedActionListener<Integer> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickSelf(PositionedActionListener<Integer> listener) {
        this.onItemClickSelf = listener;
    }

    /**
     * Marks the item at this position as the selected one.
     */
    public void setSelectView(int position) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == position;
            item.setSelected(selected);
            item.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            item.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
