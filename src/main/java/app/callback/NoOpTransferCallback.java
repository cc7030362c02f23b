package app.callback;

/**
 * TransferCallback that never cancels and ignores progress. Callers override what they follow.
 */
public class NoOpTransferCallback implements TransferCallback {

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void onUpdate(long written, long drained, boolean done) {
    }
}
