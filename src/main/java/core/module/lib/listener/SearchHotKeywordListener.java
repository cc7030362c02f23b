package core.module.lib.listener;

/**
 * Hears a tap on one of the hot search words.
 */
public interface SearchHotKeywordListener extends SearchKeywordListener {
}
