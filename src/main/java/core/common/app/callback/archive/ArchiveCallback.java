package core.common.app.callback.archive;

/**
 * Outcome of a download, upload or use of an archive. onComplete: the step is done (a download
 * ends there, a use that first had to download the file goes on from there); onStartGame: the
 * archive is in the game and the user asked to play.
 */
public interface ArchiveCallback {

    void onComplete();

    void onFail();

    void onStartGame();
}
