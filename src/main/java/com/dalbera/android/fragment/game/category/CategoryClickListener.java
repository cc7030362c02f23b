/*
 * Click handler for one category entry; it opens the category pager page for the bean it was built
 * with.
 */
package com.dalbera.android.fragment.game.category;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.category.GameCategoryNewItemBean;

public class CategoryClickListener implements View.OnClickListener {

    private final GameCategoryInfoFragment fragment;

    private final GameCategoryNewItemBean bean;

    public CategoryClickListener(GameCategoryInfoFragment fragment, GameCategoryNewItemBean item) {
        this.fragment = fragment;
        bean = item;
    }

    @Override
    public void onClick(View v) {
        openCategoryPager(this, v);
    }

    /**
     * Copies the name, the type and the id (as a string) into a new AdBean. objValue is not set,
     * so the pager's alias extra carries whatever a new AdBean holds. The fragment supplies the
     * context.
     */
    public static final void openCategoryPager(CategoryClickListener listener, View v) {
        AdBean bean = new AdBean();
        bean.name = listener.bean.name;
        bean.type = listener.bean.type;
        bean.objId = String.valueOf(listener.bean.id);
        GameCategoryPagerFragment.startGameCategoryPagerFragment(listener.fragment.mContext, bean);
    }
}
