package app.callback;

import android.view.View;

/**
 * Receives an action on one item of a list, tab bar or selector: the view that was acted on, its
 * position and the item bound there.
 */
public interface PositionedActionListener<T> {

    void onItemAction(View view, int position, T data);
}
