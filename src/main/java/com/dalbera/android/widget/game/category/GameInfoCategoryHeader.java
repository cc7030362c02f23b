package com.dalbera.android.widget.game.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.android.bean.game.category.GameCategoryNewItemBean;

import app.crypto.ScreenHelper;

import java.util.List;

/**
 * Header that lays categories out in rows of four cells. The first category is highlighted after
 * every setCategories.
 */
public class GameInfoCategoryHeader extends LinearLayout
{
    public interface SelectCategoryAction
    {
        /**
         *   当选择了一个游戏分类时
         *
         * @param category 被选中的游戏分类
         * @param position 位置
         */
        void onSelect(GameCategoryNewItemBean category, int position);
    }

    public List<GameCategoryNewItemBean> categories;
    public SelectCategoryAction selectListener;

    public GameCategoryNewItemBean selectedCategory;

    public GameInfoCategoryHeader(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public static SelectCategoryAction getSelectListener(GameInfoCategoryHeader header)
    {
        return header.selectListener;
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        bindViews(this);
    }

    private void bindViews(View rootView)
    {

    }

    /**
     * categories must not be null. Each call replaces all rows.
     */
    public void setCategories(List<GameCategoryNewItemBean> categories)
    {
        this.categories = categories;

        // remove all view from this header.
        removeAllViews();

        // calculate the count of "row" regarded as "layout_game_info_category_item".
        int count = categories.size() / 4;
        // Rows are rounded up. For example, 10 categories give 10 / 4 = 2 with 2 left over, so 3
        // rows, and the last row holds 2.
        if (categories.size() % 4 != 0)
        {
            // if some categories are left over
            // then we should add one more "row" to this header.
            count += 1;
        }

        // add all category-text-view to this header and register listeners.
        for (int page = 1; page <= count; page++)
        {
            // calculate the first category position of current "row".
            int firstCategoryPosition = (page - 1) * 4;

            // inflate one "row" item.
            LinearLayout linearLayout =
                    (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_game_info_category_item, null);

            // calculate the LayoutParams of inflated "row-item".
            LinearLayout.LayoutParams itemLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );

            // if the count of "row" is more than 1, then we should add a top margin from the second "row" view.
            if (count > 1)
            {
                // The margin goes on every row, the first one included, whenever there is more
                // than one row; a single row gets none.
                itemLayoutParams.topMargin = ScreenHelper.getInstance()
                                                         .dpToPx(13f);
            }

            // add the inflated "row-item" to the game-info-category-header.
            addView(linearLayout, itemLayoutParams);

            // for each row should add 4 category-text-view to it.
            for (int index = 0; index < 4; index++)
            {
                // if the category isn't exist, then we should break all adding action.
                if (firstCategoryPosition >= categories.size())
                    break;

                // obtain one category-text-view from "row-item".
                TextView categoryItem = (TextView) linearLayout.getChildAt(index);

                // set category-name to the text-view.
                categoryItem.setText(categories.get(firstCategoryPosition).name);

                // store the "category" to the text-view tag for reuse.
                categoryItem.setTag(categories.get(firstCategoryPosition));

                // show text-view.
                categoryItem.setVisibility(View.VISIBLE);

                // add a listener to the clicked category-text-view.
                categoryItem.setOnClickListener(new CategoryClickListener(this, firstCategoryPosition));

                // firstCategoryPosition is the index across the whole list, and each listener
                // keeps it as its position. The row layout needs at least four TextView children.
                firstCategoryPosition++;
            }
        }

        if (!categories.isEmpty())
        {
            // The highlight is set here, but the select listener is not notified.
            selectCategory(categories.get(0));
        }
    }

    public GameCategoryNewItemBean getCategory(int index)
    {
        // Returns null when there are no categories or the index is out of range.
        if (categories != null && !categories.isEmpty() && index >= 0 && index < categories.size())
        {
            return categories.get(index);
        }
        return null;
    }

    /**
     * category must not be null. Cells are matched by id; hidden cells and non-matching cells are
     * deselected.
     */
    public void selectCategory(GameCategoryNewItemBean category)
    {
        // if this category has been selected, then don't have to select again.
        if (selectedCategory != null && selectedCategory.id == category.id)
            return;

        // deselect all category-text-view except selected one.
        for (int i = 0; i < getChildCount(); i++)
        {
            ViewGroup rowItem = (ViewGroup) getChildAt(i);

            for (int j = 0; j < rowItem.getChildCount(); j++)
            {
                // obtain category-text-view.
                View categoryItem = rowItem.getChildAt(j);

                // find selected category-text-view and set it state to "selected" for highlighting to users.
                if (categoryItem != null && categoryItem.getVisibility() == View.VISIBLE)
                {
                    GameCategoryNewItemBean category1 = (GameCategoryNewItemBean) categoryItem.getTag();
                    // Compared by id, not by reference, so an equal category from a new list still
                    // matches.
                    if(category1 != null && category1.id == category.id)
                        categoryItem.setSelected(true);
                    else
                        categoryItem.setSelected(false);
                }
                else if (categoryItem != null)
                {
                    categoryItem.setSelected(false);
                }
            }
        }
    }

    public void selectCategoryAt(int index)
    {
        if(categories != null && !categories.isEmpty() && index >=0 && index < categories.size())
        {
            selectCategory(categories.get(index));
        }
    }

    public void setOnSelectGameCategoryAction(SelectCategoryAction action)
    {
        this.selectListener = action;
    }
}
