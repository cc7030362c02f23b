package core.module.app.listener.search;

import core.module.lib.listener.SearchKeywordListener;

/**
 * Hears the search history panel: whether it has entries to show, and taps on an entry.
 */
public interface SearchHistoryListener extends SearchKeywordListener {

    void onHistoryVisibilityChange(boolean hasHistory);
}
