package app.module.archive.request;

import lib.net.request.ValueRequest;

/**
 * Removes an archive from the user's downloads (path archive/tk/user/delete, id = archiveId).
 */
public class ArchiveDeleteRequest extends ValueRequest<String> {

    public ArchiveDeleteRequest() {
        setUrl("archive/tk/user/delete");
    }

    public void setArchiveId(String archiveId) {
        params.id = archiveId;
    }
}
