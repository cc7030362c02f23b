package app.callback;

/**
 * Followed by a stream copy: asked whether to stop, and told about each block written.
 */
public interface TransferCallback {

    /**
     * True stops the copy before the next block.
     */
    boolean isCancelled();

    /**
     * written: bytes of this block; drained: bytes copied so far; done: true on the last call.
     */
    void onUpdate(long written, long drained, boolean done);
}
