package app.module.archive.request;

import app.module.archive.bean.config.ArchiveConfigMainBean;
import lib.net.request.ValueRequest;

/**
 * The set-up of the in-game tool's main page for a game (path archive/tk/config, packageName).
 */
public class ArchiveConfigMainRequest extends ValueRequest<ArchiveConfigMainBean> {

    public ArchiveConfigMainRequest() {
        setUrl("archive/tk/config");
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }
}
