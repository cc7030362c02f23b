/*
 * Fragment that shows user info and a running total of pending updates plus active downloads, and
 * sends clicks to ManagerPresenter. initData registers the fragment with four singleton managers,
 * and onDestroy removes it from the same four. Every download state change except open and
 * progress, and every game update item, recounts the total through updateApkManagerCount, which
 * does its view work on the main thread. Clicks bound with ViewClick, the settings menu item and
 * login status changes all go straight to the presenter.
 */
package com.dalbera.android.fragment.main;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import core.kit.app.contract.manager.ManagerContact;
import app.download.helper.DownloadManager;
import app.drawable.target.CallbackImageTarget;
import core.kit.app.manager.config.SiteConfigHelper;
import core.kit.app.manager.update.GameUpdateManager;
import core.kit.app.manager.user.LoginStatusManager;
import core.kit.app.manager.user.UserManager;
import core.kit.app.presenter.manager.ManagerPresenter;
import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import views.ui.databinding.FragmentManagerBinding;

import ken.android.view.ViewClick;

public class ManagerFragment extends TitleNewFragment<ManagerPresenter, FragmentManagerBinding> implements ManagerContact {

    @Override
    public void initData() {
        super.initData();
        // Each addListener here has a matching removeListener in onDestroy; keep the two lists in
        // step when adding or dropping a manager.
        DownloadManager.getInstance().addListener(this);
        UserManager.getInstance().addListener(this);
        LoginStatusManager.getInstance().addListener(this);
        GameUpdateManager.getInstance().addListener(this);
        // 获取一次数据
        updateApkManagerCount();
    }

    @Override
    public void initView(View parentView, LayoutInflater inflater) {
        super.initView(parentView, inflater);
        ((FragmentManagerBinding) mViewBinding).k.setVisibility(SiteConfigHelper.getInstance().isShowSite() ? View.VISIBLE : View.GONE);
        ((FragmentManagerBinding) mViewBinding).n.setText(SiteConfigHelper.getInstance().getSiteHost());
        ((FragmentManagerBinding) mViewBinding).n.setOnClickListener(new WebsiteClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().removeListener(this);
        GameUpdateManager.getInstance().removeListener(this);
        UserManager.getInstance().removeListener(this);
        LoginStatusManager.getInstance().removeListener(this);
    }

    @ViewClick(R.id.layout_apk_manager)
    public void onApkManagerClick() throws Throwable {
        mIPresenterImp.startApkManagerActivity();
    }

    @ViewClick(R.id.layout_about_bcw)
    public void onAboutClick() throws Throwable {
        mIPresenterImp.startAboutActivity();
    }

    @ViewClick(2131297101)
    public void gotoTocaTool() throws Throwable {
        mIPresenterImp.startTocaTool();
    }


    @ViewClick(R.id.layout_collect)
    public void onCollectClick() {
        // The collect screen is opened only from the Runnable handed to checkLogin, never directly
        // from this click.
        DalberaApplication.instance.checkLogin(new Runnable() {
            @Override
            public void run() {
                mIPresenterImp.startCollectActivity();
            }
        });
    }


    @ViewClick(R.id.layout_clear_cache)
    public void onClearClick() throws Throwable {
        mIPresenterImp.clearCache();
    }

    @ViewClick(2131297097)
    public void onUserClick(View view) throws Throwable {
        // Login state is read at click time, so the same view opens user info when logged in and
        // the login screen otherwise.
        if (UserManager.getInstance().isLogin()) {
            mIPresenterImp.startUserInfoActivity();
        } else {
            mIPresenterImp.startLoginActivity();
        }
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_manager;
    }

    @Override
    public String getName() {
        return "ManagerFragment";
    }

    @Override
    public int getLeftIcon() {
        return 0;
    }

    @Override
    public void loginStatus(int status) {
        // The status value is ignored; any change only asks the presenter to react.
        mIPresenterImp.onLoginStatusChanged();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_setting is consumed; returning false for other items leaves them to normal
        // menu handling.
        if (R.id.menu_setting == item.getItemId()) {
            mIPresenterImp.startSettingActivity();
            return true;
        }
        return false;
    }

    /**
     * 更新游戏管理数目
     */
    private void updateApkManagerCount() {
        // Counts are read inside the Runnable, so a posted run shows the values current when it
        // executes. Example: 2 updates and 3 downloads give 5, shown as text in i; 0 and 0 hide i.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                int updateCount = GameUpdateManager.getInstance().getUpdateCount();
                int downloadCount = DownloadManager.getInstance().getDownloadingCount();
                int all = updateCount + downloadCount;
                if (all > 0) {
                    ((FragmentManagerBinding) mViewBinding).i.setVisibility(View.VISIBLE);
                    ((FragmentManagerBinding) mViewBinding).i.setText(String.valueOf(all));
                } else {
                    ((FragmentManagerBinding) mViewBinding).i.setVisibility(View.GONE);
                }
            }
        };
        // On the main looper the views are changed at once; from any other thread the work is
        // posted, because views must only be changed on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            post(run);
        }
    }

    @Override
    public void onUpdateUserInfo(final UserInfoBean data) {
        // The headIcon URL is stored as d's tag before loading, and onContentReady sets the
        // drawable only when the tag is null or still equals the returned url, so a slow load for
        // an older headIcon cannot overwrite a newer one.
        if (UserManager.getInstance().isLogin()) {
            ((FragmentManagerBinding) mViewBinding).d.setTag(data.headIcon);
            new ImageLoader.Builder().setContext(mContext).setUrl(data.headIcon).setCircle().setPlaceholder(R.drawable.icon_user_avatar).setListener(new CallbackImageTarget() {
                @Override
                public void onContentReady(int errorCode, String url, Drawable drawable) {
                    // Nothing is drawn once ImageLoadHelper reports the context destroyed.
                    if (ImageLoadHelper.isDestroyed(mContext)) {
                    } else {
                        Object tag = ((FragmentManagerBinding) mViewBinding).d.getTag();
                        if (tag == null || tag.toString().equals(url)) {
                            ((FragmentManagerBinding) mViewBinding).d.setImageDrawable(drawable);
                        }
                    }
                }

            }.setText(data.headIcon)).load();
            ((FragmentManagerBinding) mViewBinding).e.setText(data.nickName);
        } else {
            ((FragmentManagerBinding) mViewBinding).d.setImageResource(R.drawable.icon_user_avatar);
            ((FragmentManagerBinding) mViewBinding).e.setText(R.string.playmods_text_goto_login);
        }

        // When LibApplication reports debug, m is shown and wired to ClearCacheClickListener;
        // otherwise it is hidden. This runs on every user info update, so each call replaces m's
        // previous listener with a new one.
        if (LibApplication.instance.isDebug()) {
            ((FragmentManagerBinding) mViewBinding).m.setVisibility(View.VISIBLE);
            ((FragmentManagerBinding) mViewBinding).m.setOnClickListener(new ClearCacheClickListener(this));
        } else {
            ((FragmentManagerBinding) mViewBinding).m.setVisibility(View.GONE);
        }
    }

    /**
     * Open and progress events are ignored and do not recount.
     */
    @Override
    public void onDownloadOpen(DownloadFileBean bean) {

    }

    /**
     * Each remaining state change recounts the total from the managers instead of adjusting it, so
     * repeated or out-of-order events cannot make the number drift.
     */
    @Override
    public void onDownloadCanceled(DownloadFileBean bean) {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadEnd(DownloadFileBean bean) {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadFailed(DownloadFileBean bean) {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadIde(DownloadFileBean bean) {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadPaused(DownloadFileBean bean) {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadStart(DownloadFileBean bean) {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadWait(DownloadFileBean bean) {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadProgress(DownloadFileBean bean) {

    }

    @Override
    public void onUpdateItem(GameInfoAndTagBean bean, int position) {
        updateApkManagerCount();
    }
}
