package app.module.archive.request;

import lib.net.request.ValueRequest;

/**
 * Records that the user downloaded an archive, so it is listed under the user's downloads (path
 * archive/tk/user/download, id = archiveId, sourceId = shareId).
 */
public class ArchiveDownloadRecordRequest extends ValueRequest<String> {

    public ArchiveDownloadRecordRequest() {
        setUrl("archive/tk/user/download");
    }

    public void setArchive(String archiveId, String shareId) {
        params.id = archiveId;
        params.sourceId = shareId;
    }
}
