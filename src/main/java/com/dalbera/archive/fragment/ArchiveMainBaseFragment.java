/*
 * Abstract title fragment whose presenter must be an ArchiveMainPresenter. It holds the shared
 * config bean and the request-code constants, and gives subclasses inert defaults for the floating
 * check and the config-refresh callback.
 */
package com.dalbera.archive.fragment;

import com.dalbera.lib.fragment.TitleFragment;

import app.module.archive.bean.config.ArchiveConfigMainBean;
import app.module.archive.listener.OnArchiveConfigMainListener;
import app.module.archive.presenter.ArchiveMainPresenter;

public abstract class ArchiveMainBaseFragment<IPresenter extends ArchiveMainPresenter> extends TitleFragment<IPresenter> implements OnArchiveConfigMainListener {
    public static final int REQUEST_BACK_PERMISSION_MI = 338;
    public static final int REQUEST_CODE_APPLY = 341;
    public static final int REQUEST_CODE_APPLY_BACKGROUND_START = 340;

    public ArchiveConfigMainBean mArchiveConfigMainBean;

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isOpenFloating() {
        return false;
    }

    @Override
    public void refreshArchiveConfigMainBean(ArchiveConfigMainBean bean) {
    }
}
