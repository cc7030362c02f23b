package app.callback;

/**
 * Receives the text of a search box when a search is submitted, or an empty text when the box is
 * cleared.
 */
public interface TextCallback {

    void onWarning(String text);
}
