package app.callback.display;

/**
 * Supplies the texts of a searchable list (empty title, no-result summary) and receives its
 * search key.
 */
public interface TextDisplayable {

    /**
     * Shown when the list is empty and no key is typed.
     */
    CharSequence getTitle();

    /**
     * Shown when a typed key matches nothing.
     */
    CharSequence getSummary();

    String getKey();

    void setKey(String key);
}
