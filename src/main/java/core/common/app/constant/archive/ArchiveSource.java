package core.common.app.constant.archive;

/**
 * Where an archive action was started: a page of the app or the floating tools over the game.
 */
public enum ArchiveSource {
    TYPE_APP,
    TYPE_FLOATING
}
