/*
 * Callback interface with one method, called when an archive operation completes.
 */
package app.floating.archive.callback;

public interface ArchiveCallback {

    /**
     * 完成
     */
    void onComplete();
}
