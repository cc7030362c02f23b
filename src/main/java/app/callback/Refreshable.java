package app.callback;

/**
 * Click actions of a download button: refresh when it shows the download state, canRefresh when
 * it shows the open state.
 */
public interface Refreshable {

    void refresh();

    void canRefresh();
}
