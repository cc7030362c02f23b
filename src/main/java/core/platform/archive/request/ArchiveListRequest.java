package core.platform.archive.request;

import com.dalbera.archive.bean.ArchiveBean;

import lib.net.request.ListRequest;

/**
 * One page of the shared archives of a game (path archive/tk/list): type "0" the top archives,
 * "1" the newest; optionally only one archive type (filterType: both, human, building) or those
 * matching a keyword.
 */
public class ArchiveListRequest extends ListRequest<ArchiveBean> {

    public ArchiveListRequest() {
        setUrl("archive/tk/list");
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setType(String type) {
        params.type = type;
    }

    public void setType(int type) {
        setType(String.valueOf(type));
    }

    /**
     * Empty means every archive type.
     */
    public void setArchiveType(String archiveType) {
        params.filterType = archiveType == null || archiveType.isEmpty() ? null : archiveType;
    }

    public void setKeyword(String keyword) {
        params.keyword = keyword == null || keyword.isEmpty() ? null : keyword;
    }
}
