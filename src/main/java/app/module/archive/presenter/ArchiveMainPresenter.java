/*
 * Reads the package name from the arguments, then loadData sends one ArchiveConfigMainRequest for
 * it and routes the reply to the view: the set-up on success, showLoadFail on failure or on a
 * success that carries no data.
 */
package app.module.archive.presenter;

import android.os.Bundle;

import com.dalbera.archive.bean.ArchiveBean;

import app.bean.ResultBean;
import app.module.archive.bean.config.ArchiveConfigMainBean;
import app.module.archive.listener.OnArchiveConfigMainListener;
import app.module.archive.request.ArchiveConfigMainRequest;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;

/**
 * Loads the set-up of a game's in-game tool (the game's package comes in the argument
 * "packageName", by default the one game the tool serves) and hands it to the page.
 */
public class ArchiveMainPresenter<V extends OnArchiveConfigMainListener> extends BasePresenter<V> {

    public static final String KEY_PACKAGE_NAME = "packageName";

    /**
     * This default holds until readArguments runs.
     */
    public String packageName = ArchiveBean.TK_PKG;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Bundle.getString with a default returns TK_PKG when the key is absent or holds null, so
        // a missing argument never leaves the field null.
        packageName = arguments.getString(KEY_PACKAGE_NAME, ArchiveBean.TK_PKG);
    }

    @Override
    public void loadData() {
        ArchiveConfigMainRequest request = new ArchiveConfigMainRequest();
        request.setPackageName(packageName);
        sendRequest(request, new RequestCallback<ArchiveConfigMainBean>() {
            @Override
            public void onSuccess(ResultBean<ArchiveConfigMainBean> result) {
                if (result.data == null) {
                    // An empty success reply is treated as a failure, so the page shows its retry
                    // rather than a blank set-up.
                    onFailure(result);
                    return;
                }
                // The reply may arrive after the page has gone; isViewAttached skips the view
                // then.
                if (isViewAttached()) {
                    view.refreshArchiveConfigMainBean(result.data);
                }
            }

            @Override
            public void onFailure(ResultBean<ArchiveConfigMainBean> result) {
                if (isViewAttached()) {
                    view.showLoadFail();
                }
            }
        });
    }
}
