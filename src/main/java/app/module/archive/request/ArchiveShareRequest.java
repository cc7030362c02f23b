package app.module.archive.request;

import app.net.callback.RequestCallback;
import lib.net.request.ValueRequest;

/**
 * Shares an uploaded archive with everyone (path archive/tk/share): id = archiveId, url = the key
 * of its uploaded cover picture, name and description = the share's title and text. The share is
 * reviewed before it is listed. Reply code {@link #CODE_ALREADY_SHARED} means it was shared
 * before.
 */
public class ArchiveShareRequest extends ValueRequest<String> {

    public static final int CODE_ALREADY_SHARED = 200003;

    public ArchiveShareRequest() {
        setUrl("archive/tk/share");
    }

    public void setArchiveId(String archiveId) {
        params.id = archiveId;
    }

    public void setFileUrl(String fileUrl) {
        params.url = fileUrl;
    }

    public void setShareTitle(String title) {
        params.name = title;
    }

    public void setShareDesc(String desc) {
        params.description = desc;
    }

    public void setRequestCallback(RequestCallback<String> callback) {
        setCallback(callback);
    }

    public void postRequest() {
        execute();
    }
}
