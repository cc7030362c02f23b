package core.platform.archive.request;

import com.dalbera.archive.bean.ArchiveBean;

import lib.net.request.ListRequest;

/**
 * One page of the signed-in user's archives of a game (path archive/tk/user/list): type
 * {@link #TYPE_UPLOAD} the archives the user uploaded, {@link #TYPE_DOWNLOAD} those downloaded,
 * {@link #TYPE_SHARE} those shared (with their review status).
 */
public class ArchiveUserListRequest extends ListRequest<ArchiveBean> {

    public static final int TYPE_UPLOAD = 0;
    public static final int TYPE_DOWNLOAD = 1;
    public static final int TYPE_SHARE = 2;

    public ArchiveUserListRequest() {
        setUrl("archive/tk/user/list");
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setType(int type) {
        params.type = String.valueOf(type);
    }
}
