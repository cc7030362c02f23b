package app.presenter;

import app.bean.AdItem;

/**
 * What a presenter may ask of its screen (the view side of MVP); the app's fragments implement it.
 * Every member has a default, so a screen overrides only what it shows.
 */
public interface ListPresenter {

    /**
     * Starts the screen's load; a fragment passes it on to its presenter.
     */
    default void loadData() {
    }

    default void refresh() {
    }

    default void loadMore() {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showEmpty() {
    }

    /**
     * Shows a message over the screen, e.g. progress text.
     */
    default void showTitle(CharSequence title) {
    }

    /**
     * Shows the string resource as the screen's message.
     */
    default void setState(int state) {
    }

    /**
     * Shows an ad row (its view is item.mNativeOrMrecView) at the position.
     */
    default void showItem(AdItem item, int position) {
    }

    default void removeItem(AdItem item) {
    }

    /**
     * The tab of this page was tapped again while selected.
     */
    default void onTabReselect() {
    }
}
