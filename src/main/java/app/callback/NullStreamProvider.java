package app.callback;

import java.io.OutputStream;

/**
 * Opens the target of a stream copy. As a NoOpTransferCallback it never cancels and ignores
 * progress unless a subclass overrides those calls.
 */
public abstract class NullStreamProvider extends NoOpTransferCallback {

    /**
     * Returns the stream to write to. A nonzero offset asks for the target opened at that offset
     * (appending) instead of from the start.
     */
    public abstract OutputStream openStream(long offset) throws Exception;
}
