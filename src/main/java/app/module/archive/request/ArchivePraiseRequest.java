/*
 * Sends a praise for one share: a caller sets the share id and the callback, then postRequest
 * executes the request with them.
 */
package app.module.archive.request;

import app.net.callback.RequestCallback;
import lib.net.request.ValueRequest;

/**
 * Praises a shared archive (path archive/tk/praise, id = shareId).
 */
public class ArchivePraiseRequest extends ValueRequest<String> {

    public ArchivePraiseRequest() {
        setUrl("archive/tk/praise");
    }

    public void setShareId(String shareId) {
        params.id = shareId;
    }

    public void setRequestCallback(RequestCallback<String> callback) {
        setCallback(callback);
    }

    public void postRequest() {
        execute();
    }
}
