package core.module.app.ui.view.search;

import core.module.lib.listener.SearchKeywordListener;

/**
 * The search screen's side of a search: a search of the typed text, taps on the search button and
 * on keywords, and a keyword to keep in the history.
 */
public interface OnSearchListener extends SearchKeywordListener {

    void onSearch(String text);

    void onSearchClick(String content);

    void onSearchKeyChange(String key);
}
