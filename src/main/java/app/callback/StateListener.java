package app.callback;

/**
 * Told when the user's account state changes (1 means logged in).
 */
public interface StateListener {

    void onStateChanged(int state);
}
