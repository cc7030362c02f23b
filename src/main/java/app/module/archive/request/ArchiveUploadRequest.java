package app.module.archive.request;

import com.dalbera.archive.bean.ArchiveBean;

import lib.net.request.ValueRequest;

/**
 * Adds an uploaded save to the user's archives (path archive/tk/user/upload): url = the key of the
 * uploaded zip, name, and the game's package and version the save comes from. The reply is the
 * new archive.
 */
public class ArchiveUploadRequest extends ValueRequest<ArchiveBean> {

    public ArchiveUploadRequest() {
        setUrl("archive/tk/user/upload");
    }

    public void setFile(String fileKey, String name) {
        params.url = fileKey;
        params.name = name;
    }

    public void setGame(String packageName, String versionName, int versionCode) {
        params.packageName = packageName;
        params.versionName = versionName;
        params.versionCode = versionCode;
    }
}
