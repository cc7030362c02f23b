package app.module.archive.listener;

import app.module.archive.bean.config.ArchiveConfigMainBean;

/**
 * The in-game tool's main page: it shows the set-up the server sent, or a retry when it could not
 * be loaded.
 */
public interface OnArchiveConfigMainListener {

    void refreshArchiveConfigMainBean(ArchiveConfigMainBean bean);

    void showLoadFail();
}
