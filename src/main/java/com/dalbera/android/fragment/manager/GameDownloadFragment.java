/*
 * Shows the download list with title rows (view types 2 and 3), in-progress rows (type 0) and
 * finished rows (any other type), next to an ad container that is filled through adAndShowAd and
 * adAndRemove. DownloadHelper's download-manager flag is set to true in initData and onResume and
 * to false in onPause and onDestroy, so it tracks whether this page is showing. Tapping a row that
 * has a gameId opens its game detail, and showType refreshes every row whose url equals a given
 * header type.
 */
package com.dalbera.android.fragment.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.manager.GameDownloadItemIngHolder;
import com.dalbera.android.adapter.manager.GameDownloadItemSuccessHolder;
import com.dalbera.android.adapter.manager.GameDownloadItemTitleHolder;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.download.helper.DownloadHelper;
import app.ui.download.GameDownloadView;
import app.download.presenter.GameDownloadPresenter;
import app.navigate.DetailNavigator;
import app.bean.AdItem;

import generated.view.binding.GameDownloadBinding;

/**
 * @Description: 游戏下载界面
 */
public class GameDownloadFragment extends RecycleNewFragment<GameDownloadPresenter,
        DownloadFileBean,
        GameDownloadBinding>
        implements GameDownloadView
{
    @Override
    public void onResume()
    {
        super.onResume();
        // Set again on every resume because onPause clears it whenever the page leaves the screen.
        DownloadHelper.setDownloadManager(true);
    }

    @Override
    public void initView(View mRootView, LayoutInflater inflater)
    {
        super.initView(mRootView, inflater);
        mCustomRecyclerView.setHorizontalDrawable(null);
        mCustomRecyclerView.setDividerHeight(0.0f);
    }

    @Override
    public void initData()
    {
        super.initData();
        DownloadHelper.setDownloadManager(true);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        DownloadHelper.setDownloadManager(false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        DownloadHelper.setDownloadManager(false);
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View v, int viewType)
    {
        // These type checks must stay in step with getItemLayoutId, which maps the same numbers to
        // layouts.
        if (2 == viewType || 3 == viewType)
        {
            return new GameDownloadItemTitleHolder(v, mAdapter);
        } else if (0 == viewType)
        {
            return new GameDownloadItemIngHolder(v, mAdapter);
        } else
        {
            // Finished-row holders get the whole mBeans list, not only their own bean.
            return new GameDownloadItemSuccessHolder(v, mAdapter)
                    .setBeans(mBeans);
        }
    }

    @Override
    public int getItemLayoutId(Context context, int viewType)
    {
        if (2 == viewType || 3 == viewType)
        {
            return R.layout.fragment_app_uninstall_title;
        } else if (0 == viewType)
        {
            return R.layout.fragment_game_download_item_ing;
        } else
        {
            return R.layout.fragment_game_download_item_success;
        }
    }

    @Override
    public void onItemClick(View view, int position, DownloadFileBean bean)
    {
        super.onItemClick(view, position, bean);
        // A bean with a null or empty gameId stops here after the base click handling.
        if (TextUtils.isEmpty(bean.gameId))
        {
            return;
        }
        DetailNavigator.openDetailById(mContext, bean.gameId);
    }

    @Override
    public void adAndShowAd(AdItem entity, int pos)
    {
        mViewBinding.adContainer.addView(entity.mNativeOrMrecView);
    }

    @Override
    public void adAndRemove(AdItem entity)
    {
        mViewBinding.adContainer.removeView(entity.mNativeOrMrecView);
    }

    @Override
    public void onDownloadPaused(DownloadFileBean header)
    {
        // The paused bean's url is used as the header type to refresh.
        showType(header.url);
    }

    @Override
    public void showType(String type)
    {
        // Header rows carry their view type as url.
        for (int i = 0; i < mBeans.size(); i++)
        {
            if (TextUtils.equals(mBeans.get(i).url, type))
            {
                // Every matching row is refreshed, not only the first.
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public String getName()
    {
        return "GameDownloadFragment";
    }
}
