package app.common.ui.listener;

/**
 * Hears a tap on a list's footer row (load more, or retry after a failed page).
 */
public interface BottomClickListener {

    void onBottomClick();
}
