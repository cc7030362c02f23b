/*
 * Lists games that have updates and lets the user start or pause all of their downloads with one
 * toggle button. AppUpdateManager pushes changes through onUpdateItem, which replaces, appends or
 * removes rows in mBeans; both managers are registered in onCreate and removed in onDestroy. The
 * update-all click calls addDownAll, which passes control to PermissionAspect along with the
 * method's @Permission annotation, while the download work itself is in addDownAll_aroundBody0.
 * The button's selected state records the last direction of the toggle: selected means downloads
 * were added and the label offers pause.
 */
package com.dalbera.android.fragment.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameItemHorizontalHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.base.DownloadApplication;
import core.common.app.aspect.closure.AspectClosure;
import app.download.helper.DownloadManager;
import core.common.app.presenter.manager.GameAppUpdatePresenter;
import app.navigate.DetailNavigator;
import app.notification.AppNotificationHelper;
import core.common.app.helper.update.AppUpdateManager;
import core.common.app.model.manager.AppUpdateListener;
import app.aspect.PermissionAspect;
import app.crypto.PathUtils;

import generated.view.binding.GameAppUpdateBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import ken.android.view.ViewClick;

/**
 * @Description: 游戏更新
 */
public class GameAppUpdateFragment extends RecycleNewFragment<GameAppUpdatePresenter, GameInfoAndTagBean,
    GameAppUpdateBinding> implements AppUpdateListener
{

    @Override
    public int getLoadingViewId()
    {
        return 0;
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View v, int viewType)
    {
        GameItemHorizontalHolder holder = new GameItemHorizontalHolder(v, mAdapter);
        // Each row reports deletes back to onItemDel and carries the presenter's event page,
        // module and tag.
        holder.setItemDelListener(this).setEventInfo(
                mIPresenterImp.getEventPage(),
                mIPresenterImp.getEventModule(),
                mIPresenterImp.getEventTag()
        );
        return holder;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType)
    {
        return R.layout.layout_download_horizontal_item;
    }

    @Override
    public String getName()
    {
        return "GameAppUpdateFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DownloadManager.getInstance().addListener(this);
        AppUpdateManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        DownloadManager.getInstance().removeListener(this);
        AppUpdateManager.getInstance().removeListener(this);
    }

    @Override
    public void onUpdateItem(GameInfoAndTagBean updatedBean, int operatorType)
    {
        // 0：替换同id的项或追加到末尾；1：移除同包名的项
        if (operatorType == 0)
        {
            // Starting at size appends a bean that has no match. With 3 rows and no id match, the
            // bean goes in at 3; with a match at 1, that row is removed and the new bean goes back
            // in at 1, keeping its place.
            int index = mBeans.size();
            for (int i = 0; i < mBeans.size(); i++)
            {
                GameInfoAndTagBean inListBean = mBeans.get(i);
                if (inListBean.getGame().id == updatedBean.getGame().id)
                {
                    index = i;
                    mBeans.remove(inListBean);
                    break;
                }
            }
            mBeans.add(index, updatedBean);
            mAdapter.notifyDataSetChanged();
        } else if (1 == operatorType)
        {
            for (GameInfoAndTagBean bean : mBeans)
            {
                if (PathUtils.isEqual(bean.getGame().packageName, updatedBean.getGame().packageName))
                {
                    // Removing inside the for-each works only because of the break right after it;
                    // a further iteration would throw ConcurrentModificationException.
                    mBeans.remove(bean);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Runs after either branch, and also for an unknown operatorType, so the empty view always
        // follows the final list size.
        showNoDataOrHide();
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean bean)
    {
        if (bean == null)
        {
            return;
        }
        DetailNavigator.openDetailById(mContext, String.valueOf(bean.getGame().id));
    }

    @ViewClick({R.id.fragment_game_manager_update_all})
    public void onGameAppUpdateClick(TextView text) throws Throwable
    {
        // An empty list leaves the button state untouched.
        if (mBeans.isEmpty())
        {
            return;
        }
        // Not selected means nothing has been started yet, so the click starts every download;
        // selected means they were started, so the click pauses them.
        if (!text.isSelected())
        {
            addDownAll();
        } else
        {
            for (GameInfoAndTagBean bean : mBeans)
            {
                DownloadApplication.pauseDownload(bean.getGame().getVersionInfo().getDownUrl());
            }
            mViewBinding.updateAllView.setText(R.string.text_manager_game_update_all);
            // The view was selected in this branch, so the toggle clears it, which matches the
            // update-all label restored just above.
            text.setSelected(!text.isSelected());
        }
    }

    // 添加全部下载 -----------------------------------------

    public static Annotation ajc$anno$0;

    /**
     * Built once by ajc$preClinit when the class loads and reused by every addDownAll call to make
     * its join point.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    static
    {
        ajc$preClinit();
    }

    // 经权限切面检查后执行 addDownAll_aroundBody0
    @Permission(needStorageOK = true)
    private void addDownAll() throws Throwable
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect permissionHelper = PermissionAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint =
                new AspectClosure(new Object[] {this, joinPoint}).linkClosureAndJoinPoint(69648);
        Annotation annotation = ajc$anno$0;
        if (annotation == null)
        {
            // The @Permission annotation is looked up by reflection only on the first call and is
            // then cached in the static ajc$anno$0.
            annotation = GameAppUpdateFragment.class.getDeclaredMethod("addDownAll")
                    .getAnnotation(Permission.class);
            ajc$anno$0 = annotation;
        }
        // PermissionAspect receives the join point and the annotation that requires storage
        // access; the download-all work itself lives in addDownAll_aroundBody0.
        permissionHelper.aroundPermission(proceedingJoinPoint, (Permission) annotation);
    }

    public static void ajc$preClinit()
    {
        Factory factory = new Factory("GameAppUpdateFragment.java",
                GameAppUpdateFragment.class);
        // The modifier string "2" is the java.lang.reflect.Modifier value for private, which
        // matches the private addDownAll.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                "addDownAll", "com.dalbera.android.fragment.manager.GameAppUpdateFragment",
                "", "", "", "void"), 75);
    }

    public static final void addDownAll_aroundBody0(GameAppUpdateFragment fragment, JoinPoint joinPoint)
    {
        // Sets the pause label and flips selected, the reverse of the pause branch in
        // onGameAppUpdateClick.
        fragment.mViewBinding.updateAllView.setText(R.string.text_manager_game_update_pause);
        fragment.mViewBinding.updateAllView.setSelected(!fragment.mViewBinding.updateAllView.isSelected());
        for (GameInfoAndTagBean bean : fragment.mBeans)
        {
            DownloadFileBean item = DownloadFileBean.buildDownloadFileBean(bean.getGame());
            // Queues one download for each listed game, built from that game's info, through
            // DownloadApplication.
            DownloadApplication.addDownload(fragment.mContext, item, "");
        }
    }

    // 添加全部下载 -----------------------------------------

    @Override
    public void onItemDel(GameInfoAndTagBean bean)
    {

    }

    // region 监听下载状态
    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean)
    {
    }

    /**
     * None of the download callbacks edit mBeans; in this class, rows are changed only in
     * onUpdateItem.
     */
    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean)
    {
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean)
    {

    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean)
    {
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean)
    {
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean)
    {
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean)
    {

    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean)
    {

    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean)
    {

    }
    // endregion

    // region 取消更新通知
    @Override
    public void cancelNotice()
    {
        super.cancelNotice();
        AppNotificationHelper.getInstance().cancelNotification(2);
    }
    //endregion
}
