package core.module.lib.listener;

/**
 * Hears a tap on a search keyword (a hot word or a history entry); the keyword is searched.
 */
public interface SearchKeywordListener {

    void onSearchHotKeywordClick(String keyword) throws NoSuchMethodException;
}
