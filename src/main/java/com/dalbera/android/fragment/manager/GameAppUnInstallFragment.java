/*
 * Lists installed apps as letter title rows (view type 1) and app rows, beside a letter index that
 * follows scrolling in both directions. Install and uninstall events from AppInstallManager reload
 * the whole list through loadData; the listener is added in initView and removed in onDestroy.
 * Scrolling marks the letter of the first visible bean, and picking a letter jumps to the position
 * DataCenter gives for that letter.
 */
package com.dalbera.android.fragment.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.adapter.manager.GameAppUninstallItemHolder;
import com.dalbera.android.adapter.manager.GameAppUninstallTitleHolder;
import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.download.presenter.AppInfoPresenter;
import app.util.DataCenter;
import app.ui.download.AppInfoView;
import app.core.AppInstallManager;

import generated.view.binding.GameAppUninstallBinding;

/**
 * @Description: 已安装应用列表
 */
public class GameAppUnInstallFragment extends RecycleNewFragment<AppInfoPresenter, ApkInfoBean,
    GameAppUninstallBinding>
    implements AppInfoView
{
    @Override
    public BaseNewHolder getItemBaseHolder(View v, int viewType)
    {
        // Type 1 pairs with the title layout chosen in getItemLayoutId; every other type gets an
        // app row holder.
        if (1 == viewType)
        {
            return new GameAppUninstallTitleHolder(v, mAdapter);
        }
        return new GameAppUninstallItemHolder(v, mAdapter);
    }
    
    @Override
    public void initView(View rootView, LayoutInflater inflater)
    {
        super.initView(rootView, inflater);
        mCustomRecyclerView.setDividerHeight(0.0f);
        // 监听安卓App安装卸载
        AppInstallManager.getInstance().addListener(this);
        // Letter picks arrive in onLetterChange.
        mViewBinding.letterView.setOnLetterChangeListener(this);
    }
    
    @Override
    public int getLoadingViewId()
    {
        return 0;
    }
    
    @Override
    public int getItemLayoutId(Context context, int viewType)
    {
        if (1 == viewType)
        {
            return R.layout.fragment_app_uninstall_title;
        }
        return R.layout.fragment_app_uninstall_item;
    }
    
    @Override
    public String getName()
    {
        return "GameAppUnInstallFragment";
    }
    
    @Override
    public void installApp(String packageName)
    {
        // Reloading instead of inserting one row rebuilds the title rows and letter positions
        // together.
        loadData();
    }
    
    @Override
    public void uninstallApp(String packageName)
    {
        loadData();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in initView, so the singleton no longer holds or calls this
        // destroyed fragment.
        AppInstallManager.getInstance().removeListener(this);
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        int first = mLayoutManager.findFirstVisibleItemPosition();
        // NO_POSITION is -1, which appears when no row is laid out, for example with an empty
        // list; mBeans.get(-1) would throw.
        if (first == RecyclerView.NO_POSITION)
        {
            return;
        }
        ApkInfoBean bean = mBeans.get(first);
        mViewBinding.letterView.setCharSelect(bean.letter);
    }
    
    @Override
    public void onLetterChange(String letter)
    {
        int pos = DataCenter.getInstance().getLetterPosition(letter);
        // Offset 0 places the letter's first row flush with the top of the list.
        mLayoutManager.scrollToPositionWithOffset(pos, 0);
    }
}
