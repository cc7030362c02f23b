package core.module.app.manager.search.event;

import app.manager.BaseManager;
import core.module.app.ui.view.search.OnSearchListener;

/**
 * Hands a search asked for elsewhere in the app to the open search screens: each registered
 * screen (GameSearchFragment, from its start until it is destroyed) runs it as a typed search.
 */
public class SearchEventManager extends BaseManager<OnSearchListener> {

    private static final SearchEventManager INSTANCE = new SearchEventManager();

    public static SearchEventManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every registered search screen searches the keyword.
     */
    public void search(String keyword) {
        for (OnSearchListener listener : getListeners()) {
            if (isValid(listener)) {
                listener.onSearch(keyword);
            }
        }
    }
}
