package app.callback;

/**
 * Told when a praise request for a bean has ended.
 */
public interface ResultListener {

    void onResult(boolean success);
}
