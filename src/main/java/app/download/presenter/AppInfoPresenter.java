/*
 * Shows the app list held by DataCenter as one page: onStart pushes getApkList through
 * pageCallback, and loadData just repeats onStart, so each reload reads the current list again.
 */
package app.download.presenter;

import com.dalbera.android.bean.common.ApkInfoBean;

import app.bean.ResultBean;
import app.paging.PagedPresenter;

import app.ui.download.AppInfoView;
import app.util.DataCenter;

public class AppInfoPresenter extends PagedPresenter<AppInfoView, ApkInfoBean> {


    @Override
    public void onStart() {
        pageCallback.onSuccess(
                new ResultBean.PageResultBuilder<ApkInfoBean>()
                        .setItems(DataCenter.getInstance().getApkList())
                        .build()
        );
    }

    /**
     * Reads the list again, e.g. after an app was installed or uninstalled.
     */
    @Override
    public void loadData() {
        onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
