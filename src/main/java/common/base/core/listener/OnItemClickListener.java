package common.base.core.listener;

import android.view.View;

/**
 * Click on one item of a list or tab bar: the clicked view, its position and the item bound there.
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view, int position, T data);
}
