package shared.core.archive.listener.action;

import android.content.Context;

import com.dalbera.archive.adapter.ArchiveBaseItemHolder;
import com.dalbera.archive.bean.ArchiveBean;

/**
 * What a row of an archive list asks of its page: the actions on one archive (download, use,
 * share, delete, praise, upload) and how the page shows its rows. Rows and adapters pass each call
 * on to the page that lists them.
 */
public interface ArchiveActionListener {

    void shareArchive(Context context, ArchiveBean archive) throws NoSuchMethodException;

    void gotoDownload(Context context, ArchiveBean archive) throws NoSuchMethodException;

    void delArchive(ArchiveBean archive) throws NoSuchMethodException;

    void gotoUse(Context context, ArchiveBean archive);

    void gotoUpload(Context context) throws NoSuchMethodException;

    /**
     * A row was bound to the archive; the page keeps the row to refresh it later.
     */
    void setHolder(ArchiveBean archive, ArchiveBaseItemHolder holder);

    /**
     * The page lists the user's shares (rows show the review status).
     */
    boolean isShare();

    /**
     * The page lists the user's downloads (rows can be deleted).
     */
    boolean isDownloadPage();

    /**
     * Rows show the archive's type tags.
     */
    boolean isShowRw();

    void onPraiseClick(ArchiveBean archive);

    void praiseArchive(ArchiveBean archive);

    boolean isPraise(ArchiveBean archive);

    void onReload();

    boolean isDataEmpty();

    void clickHotMore();
}
