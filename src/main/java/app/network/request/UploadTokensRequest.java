package app.network.request;

import com.dalbera.lib.bean.setting.UploadTokenBean;

import lib.net.request.ObjectRequest;

/**
 * Fetches one upload token per file name. The path (image or file tokens) is set with setUrl.
 */
public class UploadTokensRequest extends ObjectRequest<UploadTokenBean> {

    /**
     * The file names as a JSON array; the tokens come back in the same order.
     */
    public UploadTokensRequest setFileNames(String fileNames) {
        params.fileNames = fileNames;
        return this;
    }
}
