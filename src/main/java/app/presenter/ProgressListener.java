package app.presenter;

/**
 * Hears a long job (an upload, a permission request) report its progress. action tells the
 * caller's jobs apart.
 */
public interface ProgressListener {

    /**
     * The job's total is known.
     */
    void onFloat(int action, float total);

    /**
     * point of range is done.
     */
    void onRange(int action, float point, float range);

    /**
     * The job is done; args are those the caller handed to it.
     */
    void onArgs(int action, Object[] args);

    /**
     * The job stopped with a message for the user.
     */
    void onText(int action, String text);
}
