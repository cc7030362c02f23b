/*
 * Declares five callbacks for list start, refresh, load-more, completion and empty states.
 */
package app.msg.listener;

public interface ListCallback {

    void onStart();

    void onRefresh();

    void onLoadMore();

    void onComplete();

    void onEmpty();

}
