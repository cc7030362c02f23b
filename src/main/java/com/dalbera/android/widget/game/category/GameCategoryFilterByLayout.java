/*
 * Panel with a newest option and a downloads option. After inflation it finds both text views and
 * gives each a click listener holding this layout. selectSort shows the panel and highlights one
 * option; a click on either option hides the panel and reports a condition to the FilterByAction.
 */
package com.dalbera.android.widget.game.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.playmods.R;

public class GameCategoryFilterByLayout extends LinearLayout
{
    public TextView newestText;
    public TextView downloadsText;
    public FilterByAction action;

    public GameCategoryFilterByLayout(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Static accessor through which both option listeners read the action; it returns null when
     * none is set.
     */
    public static FilterByAction getFilterByAction(GameCategoryFilterByLayout layout)
    {
        return layout.action;
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        bindViews(this);
    }

    private void bindViews(View rootView)
    {
        // Both ids must exist among this layout's views, or the setOnClickListener calls below
        // throw NullPointerException.
        newestText = rootView.findViewById(R.id.fragment_game_home_filter_by_newest);
        downloadsText = rootView.findViewById(R.id.fragment_game_home_filter_by_downloads);

        newestText.setOnClickListener(new NewestClickListener(this));
        downloadsText.setOnClickListener(new DownloadsClickListener(this));
    }

    public void selectSort(boolean newest)
    {
        // Clicks on either option call hide(), so the panel is visible only between selectSort and
        // the next option click.
        setVisibility(View.VISIBLE);

        newestText.setSelected(newest);
        // The selected states are complementary, so exactly one option is highlighted.
        downloadsText.setSelected(!newest);
    }

    public void setOnGameCategoryFilterByAction(FilterByAction action)
    {
        this.action = action;
    }

    public void hide()
    {
        setVisibility(View.GONE);
    }

    public interface FilterByAction
    {
        /**
         *  按条件排序
         */
        void onFilterBy(String conditionType);
    }
}
