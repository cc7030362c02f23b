package app.base.archive.mvp.presenter.archive;

import android.os.Bundle;

import com.dalbera.archive.bean.ArchiveBean;

import app.base.archive.mvp.view.archive.TkArchiveNewView;
import app.module.archive.presenter.ArchiveRecyclePresenter;
import core.platform.archive.request.ArchiveListRequest;
import lib.net.request.ListRequest;

/**
 * The shared archives of the game: argument "type" "0" the top ones, "1" the newest; the page's
 * type tab narrows them to one archive type.
 */
public class TkArchiveNewPresenter extends ArchiveRecyclePresenter<TkArchiveNewView> {

    public static final String KEY_TYPE = "type";
    public static final String TYPE_TOP = "0";
    public static final String TYPE_NEW = "1";

    public String type = TYPE_NEW;
    public String archiveType = "";

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        type = arguments.getString(KEY_TYPE, TYPE_NEW);
    }

    /**
     * "" for every type, else ArchiveBean.TYPE_BOTH, TYPE_HUMAN or TYPE_BUILDING.
     */
    public void setArchiveType(String archiveType) {
        this.archiveType = archiveType == null ? "" : archiveType;
    }

    @Override
    public ListRequest<ArchiveBean> newRequest() {
        ArchiveListRequest request = new ArchiveListRequest();
        request.setPackageName(packageName);
        request.setType(type);
        request.setArchiveType(archiveType);
        return request;
    }
}
