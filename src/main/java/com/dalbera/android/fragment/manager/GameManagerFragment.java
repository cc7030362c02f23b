/*
 * Hosts four pages in a tab pager (downloads, updates, installed apps and XApk files) and shows
 * counts in the first two tab titles. Download and app-update events feed updateApkManagerCount,
 * except open and progress, which are ignored; the listeners are added in initData and removed in
 * onDestroy. The last counts shown are kept in mPreAppUpdateCount and mPreDownloadApkCount, so the
 * tab strip is rebuilt only when a count changes. Permission results are forwarded to the child
 * pages, and switching pages scrolls the tab strip and shows the action view.
 */
package com.dalbera.android.fragment.manager;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import net.playmods.R;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.model.game.GameManagerPagerModel;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.fragment.ViewPagerNewFragment;
import com.dalbera.lib.splits.fragment.XApkFileListFragment;

import app.download.helper.DownloadManager;
import core.common.app.presenter.pager.GameManagerPresenter;
import core.common.app.helper.update.AppUpdateManager;

import generated.view.binding.GameSearchResultPagerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 游戏管理界面
 */
public class GameManagerFragment extends ViewPagerNewFragment<GameManagerPresenter,
    GameSearchResultPagerBinding>
    implements GameManagerPagerModel
{
    /**
     * Last update and download counts written to the tabs; both start at 0, which matches the
     * default tab titles.
     */
    public int mPreAppUpdateCount;

    public int mPreDownloadApkCount;

    /**
     * Tab titles are read from resources once, when the fragment is constructed.
     */
    public String game_manager_type_downloads =
        LibApplication.instance.getString(R.string.game_manager_type_downloads);

    public String game_manager_type_updates =
        LibApplication.instance.getString(R.string.game_manager_type_updates);

    public String game_manager_type_installed =
        LibApplication.instance.getString(R.string.game_manager_type_installed);

    public String game_manager_type_apks =
        LibApplication.instance.getString(R.string.game_manager_type_apks);

    /**
     * The order must match the order in which addFragments adds the pages.
     */
    public String[] defaultTabList =
        new String[] {game_manager_type_downloads, game_manager_type_updates,
            game_manager_type_installed, game_manager_type_apks};

    public static final int TYPE_APP_UPDATE = 1;

    // region 更新tab上的数量提示
    private void updateApkManagerCount()
    {
        Runnable t = new Runnable()
        {
            @Override
            public void run()
            {
                int appUpdateCount = AppUpdateManager.getInstance().getUpdateCount();
                int downCount = DownloadManager.getInstance().getDownloadCount();
                // Skips the rebuild when nothing changed; on a first call with 0 updates and 0
                // downloads it returns here, and the default tabs from buildTabArray stay.
                if (mPreAppUpdateCount == appUpdateCount && downCount == mPreDownloadApkCount)
                {
                    return;
                }
                List<String> list = new ArrayList<>();
                if (appUpdateCount > 0 || downCount > 0)
                {
                    mPreAppUpdateCount = appUpdateCount;
                    mPreDownloadApkCount = downCount;
                    if (downCount > 0)
                    {
                        // With downCount 3, the title becomes game_manager_type_downloads followed
                        // by "(3)".
                        list.add(game_manager_type_downloads +
                            String.format(Locale.ENGLISH, "(%s)", downCount));
                    } else
                    {
                        list.add(game_manager_type_downloads);
                    }
                    if (appUpdateCount > 0)
                    {
                        list.add(game_manager_type_updates +
                            String.format(Locale.ENGLISH, "(%s)", appUpdateCount));
                    } else
                    {
                        list.add(game_manager_type_updates);
                    }
                    list.add(game_manager_type_installed);
                    list.add(game_manager_type_apks);
                    // The list always has four entries in the same order as defaultTabList, so tab
                    // positions still line up with the pages.
                    mTabWidget.setStringArray(list.toArray(new String[0]));
                } else
                {
                    // When both counts are 0, the plain titles come back and the saved counts
                    // reset.
                    mPreAppUpdateCount = 0;
                    mPreDownloadApkCount = 0;
                    mTabWidget.setStringArray(defaultTabList);
                }
            }
        };

        // The update runs inline on the main looper thread and goes through post from any other
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            t.run();
        } else
        {
            post(t);
        }
    }
    //endregion

    @Override
    public void initData()
    {
        super.initData();
        // 下载监听
        DownloadManager.getInstance().addListener(this);
        AppUpdateManager.getInstance().addListener(this);
        // Sets the initial tab counts right after registering, before any event arrives.
        updateApkManagerCount();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        DownloadManager.getInstance().removeListener(this);
        AppUpdateManager.getInstance().removeListener(this);
    }

    @Override
    public void addFragments()
    {
        Bundle payload = new Bundle();
        // All four pages share one Bundle, and each gets has_title set to false.
        payload.putBoolean("has_title", false);
        // 下载中
        GameDownloadFragment downloadFragment = new GameDownloadFragment();
        downloadFragment.setArguments(payload);
        // Pages are added in tab order: downloads, updates, installed, then XApk files.
        mIPresenterImp.addFragment(downloadFragment);

        // 可更新
        GameAppUpdateFragment updateFragment = new GameAppUpdateFragment();
        updateFragment.setArguments(payload);
        mIPresenterImp.addFragment(updateFragment);

        // 已安装
        GameAppUnInstallFragment installedFragment = new GameAppUnInstallFragment();
        installedFragment.setArguments(payload);
        mIPresenterImp.addFragment(installedFragment);

        // XApk 文件
        XApkFileListFragment apkFileFragment = new XApkFileListFragment();
        apkFileFragment.setArguments(payload);
        mIPresenterImp.addFragment(apkFileFragment);
    }

    @Override
    public void setCurrentFragment(int newPage)
    {
        super.setCurrentFragment(newPage);
        try
        {
            // Any exception while scrolling the tab strip is swallowed, so the page switch still
            // reaches show.
            mViewBinding.tabScrollView.scrollTo(mTabWidget.getScrollOffset(newPage), 0);
        } catch (Exception e)
        {
        }
        show();
    }

    @Override
    public String[] buildTabArray()
    {
        return defaultTabList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults)
    {
        try
        {
            // Each child page receives the result in turn; an exception from one page stops the
            // rest and is swallowed.
            for (BaseFragment fragment : mIPresenterImp.getFragments())
            {
                fragment.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
            }
        } catch (Exception e)
        {
        }
    }

    @Override
    public String getName()
    {
        return "GameManagerFragment";
    }

    // region 监听下载状态
    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean)
    {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean)
    {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean)
    {
        // 状态改变时候不管
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean)
    {
        // 状态改变时候不管
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean)
    {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean)
    {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean)
    {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean)
    {
        updateApkManagerCount();
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean)
    {
        updateApkManagerCount();
    }
    // endregion

    @Override
    public void onUpdateItem(GameInfoAndTagBean bean, int operatorType)
    {
        // Changes to the update list also change the update count shown in the second tab.
        updateApkManagerCount();
    }

    // region 显示/隐藏

    @Override
    public void hide()
    {
        try
        {
            // Exceptions while hiding the action view are swallowed, so callers never see them.
            mIPresenterImp.getActionView().hide();
        } catch (Exception e)
        {
        }
    }

    @Override
    public void show()
    {
        try
        {
            mIPresenterImp.getActionView().show();
        } catch (Exception e)
        {
        }
    }
    //endregion
}
