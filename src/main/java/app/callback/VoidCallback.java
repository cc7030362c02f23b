package app.callback;

/**
 * Callback with no argument and no result.
 */
public interface VoidCallback {

    void invoke();
}
