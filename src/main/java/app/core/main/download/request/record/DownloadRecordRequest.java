package app.core.main.download.request.record;

import lib.net.request.ValueRequest;

/**
 * Reports what the app learned about a downloaded resource: which CPU types (bit flags in type:
 * 1 = 32-bit ARM, 2 = arm64) its code is built for.
 */
public class DownloadRecordRequest extends ValueRequest<Object> {

    @Override
    public String getUrl() {
        return "download/record";
    }

    public DownloadRecordRequest setId(String id) {
        params.id = id;
        return this;
    }

    public DownloadRecordRequest setName(String name) {
        params.name = name;
        return this;
    }

    /**
     * The address of the resource (setUrl is the request's own path).
     */
    public DownloadRecordRequest setResourceUrl(String url) {
        params.url = url;
        return this;
    }

    public DownloadRecordRequest setType(int type) {
        params.type = String.valueOf(type);
        return this;
    }

    public DownloadRecordRequest setExtra(String extra) {
        params.extra = extra;
        return this;
    }
}
