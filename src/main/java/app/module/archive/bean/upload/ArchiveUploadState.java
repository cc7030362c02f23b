package app.module.archive.bean.upload;

/**
 * State of one share upload, shared by the upload dialog's cancel button and the upload callbacks:
 * once cancelled, later progress and results are dropped.
 */
public class ArchiveUploadState {

    public volatile boolean cancelled;
}
