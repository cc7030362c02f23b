package core.common.app.constant.archive;

/**
 * The archive action being run, as written in the log.
 */
public enum ArchiveAction {
    TYPE_DOWN,
    TYPE_UPLOAD,
    TYPE_USE
}
