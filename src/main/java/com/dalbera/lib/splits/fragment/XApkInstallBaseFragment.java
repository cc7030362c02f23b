/*
 * Base for install screens that share the FragmentXapkInstallBinding layout and one status line,
 * updated through setInstallInfo.
 */
package com.dalbera.lib.splits.fragment;

import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.splits.databinding.FragmentXapkInstallBinding;

import app.paging.BasePresenter;
import app.crypto.Logger;

public abstract class XApkInstallBaseFragment<Presenter extends BasePresenter> extends TitleNewFragment<Presenter, FragmentXapkInstallBinding> {

    public static final String TAG = XApkInstallBaseFragment.class.getSimpleName();

    public void setInstallInfo(String info) {
        // throttle UI updates to at most one every 40 ms
        if (System.currentTimeMillis() - mTime > 40) {
            mTime = System.currentTimeMillis();
            post(new Runnable() {
                @Override
                public void run() {
                    Logger.log(TAG, "setInstallInfo", info);
                    // The text is set inside a posted Runnable rather than directly on the calling
                    // thread.
                    mViewBinding.installInfo.setText(info);
                }
            });
        }
    }

    /**
     * Time in milliseconds of the last accepted status update, read and written only by
     * setInstallInfo.
     */
    public long mTime;

}
