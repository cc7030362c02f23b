package app.presenter;

import androidx.viewpager.widget.ViewPager;

import app.callback.PositionedActionListener;

/**
 * A pager of items (ViewPager2Fragment): hears its pages move, its items act and its presenter
 * change the current item.
 */
public interface PageListener<T> extends ViewPager.OnPageChangeListener, PositionedActionListener<T> {

    void onIndexChanged(int index);
}
