/*
 * Transfer callback that uploadArchives hands to the upload helper. It keeps a reference to the
 * presenter that started the upload.
 */
package app.floating.archive.presenter;

import app.common.tool.callback.archive.ArchiveTransferCallback;

public class UploadStatusListener extends ArchiveTransferCallback {
    /**
     * The presenter whose archives list was sent in the upload this listener belongs to.
     */
    public final UserArchiveUploadPresenter presenter;

    public UploadStatusListener(UserArchiveUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDone() {

    }

    @Override
    public void onError() {

    }

}
