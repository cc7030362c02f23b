/*
 * Filter bar with a category name and a sort label. It keeps the current category and an order
 * type that defaults to "releaseTime". setOrderType switches the sort label between the newest and
 * downloads texts. Clicks on the label always reach filterButtonListener, while clicks on the name
 * reach categoryNameListener only after setCategoryNameState(true).
 */
package com.dalbera.android.widget.game.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.android.bean.game.category.GameCategoryNewItemBean;

public class GameCategoryFilterLayout extends LinearLayout
{
    public TextView nameText;
    public TextView sortText;
    public GameCategoryNewItemBean gameCategory;

    /**
     * Starts false, so name clicks are ignored until the state is activated.
     */
    public boolean categoryNameActive;

    /**
     * Matches the label set in bindViews, so the label and the value agree before setOrderType is
     * first called.
     */
    public String orderType = "releaseTime";

    public OnClickListener categoryNameListener;
    public OnClickListener filterButtonListener;

    public GameCategoryFilterLayout(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        bindViews(this);
    }

    private void bindViews(View rootView)
    {
        nameText = rootView.findViewById(R.id.layout_game_category_filter_name);
        sortText = rootView.findViewById(R.id.layout_game_category_filter_by);

        sortText.setOnClickListener(new FilterButtonClickListener(this));
        nameText.setOnClickListener(new CategoryNameClickListener(this));

        // Shows the newest text to match the default orderType.
        sortText.setText(R.string.text_sort_type_new);
    }

    public GameCategoryNewItemBean getCurrentGameCategory()
    {
        return gameCategory;
    }

    public void setCategoryNameState(boolean active)
    {
        // Returning early on an unchanged state skips reloading and re-setting the drawable.
        if (active == categoryNameActive)
        {
            return;
        }

        if (active)
        {
            Drawable drawable = getResources().getDrawable(R.drawable.drawable_selector_arrow_blue);
            // setCompoundDrawables draws with the bounds as given, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameText.setCompoundDrawables(null, null, drawable, null);
        }
        else
        {
            nameText.setCompoundDrawables(null, null, null, null);
        }

        categoryNameActive = active;
    }

    public void setGameCategory(GameCategoryNewItemBean gameCategory)
    {
        // A null category is ignored, leaving the previous category and its name text in place.
        if (gameCategory != null)
        {
            this.gameCategory = gameCategory;

            nameText.setText(gameCategory.name);
        }
    }

    public String getOrderType()
    {
        return orderType;
    }

    public boolean isOrderByReleaseTime()
    {
        // Null-safe: a null orderType gives false.
        return "releaseTime".equals(orderType);
    }

    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
        // Any value other than "releaseTime", including "hot" or null, shows the downloads label.
        if ("releaseTime".equals(orderType))
        {
            sortText.setText(R.string.text_sort_type_new);
        }
        else
        {
            sortText.setText(R.string.text_sort_type_downloads);
        }
    }

    public void setOnCategoryNameListener(OnClickListener listener)
    {
        categoryNameListener = listener;
    }

    public void setOnFilterBtnClickListener(OnClickListener listener)
    {
        filterButtonListener = listener;
    }

    /**
     * Static accessors through which the click listeners read this layout's state.
     */
    public static boolean isCategoryNameActive(GameCategoryFilterLayout layout)
    {
        return layout.categoryNameActive;
    }

    public static OnClickListener getFilterButtonListener(GameCategoryFilterLayout layout)
    {
        return layout.filterButtonListener;
    }

    public static OnClickListener getCategoryNameListener(GameCategoryFilterLayout layout)
    {
        return layout.categoryNameListener;
    }
}
