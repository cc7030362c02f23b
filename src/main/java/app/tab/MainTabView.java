package app.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.callback.PositionedActionListener;

/**
 * Bottom tab bar of the main screen: its items (fragment_main) in the order of the TAB_ constants
 * of MainFragment. A tap on another item goes to the item click listener, a tap on the selected one
 * to the self-click listener; the host selects the item (setSelectView) when it shows the tab.
 */
public class MainTabView extends LinearLayout {

    public int selectedPosition = -1;
    public PositionedActionListener<Integer> onItemClickListener;
    public PositionedActionListener<Integer> onItemClickSelf;

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemTapped(v, indexOfChild(v));
            }
        });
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
            getChildAt(i).setSelected(i == position);
        }
    }
}
