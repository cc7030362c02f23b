/*
 * Home feed list fragment. Normal rows use HomeRecommendHolder and view type 11 rows are ads using
 * AdHolder. The toolbar's search field is not editable, and a tap on it goes through
 * SearchClickListener to the presenter. A download menu opens the download manager, and an item
 * click opens the game's detail page. The fragment registers as a login listener in initView and
 * unregisters in onDestroy, and any login status change rebinds every row. Ad rows are added and
 * removed with the same index rules as GameHomeNewFragment.
 */
package com.dalbera.android.fragment.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import net.playmods.R;
import com.dalbera.android.adapter.ad.AdHolder;
import com.dalbera.android.adapter.home.HomeRecommendHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.kit.lib.presenter.home.HomePresenter;
import app.navigate.DetailNavigator;
import core.kit.lib.utils.login.LoginManager;
import core.kit.lib.view.home.HomeView;
import core.kit.util.helper.DownloadManagerHelper;

import app.ui.databinding.RecyclerLayoutBinding;

public class HomeFragment extends RecycleNewFragment<HomePresenter, GameInfoAndTagBean, RecyclerLayoutBinding> implements
        HomeView {


    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Type 11 gives the ad layout, which must match the AdHolder choice in getItemBaseHolder.
        if (11 == viewType) {
            return R.layout.fragment_home_recommend_ad;
        } else {
            return R.layout.fragment_home_recommend_item;
        }
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int viewType) {
        if (11 == viewType) {
            return new AdHolder(view, mAdapter);
        } else {
            BaseNewHolder baseNewHolder = new HomeRecommendHolder(view, mAdapter);
            // Replaces the default labels the holder set in its constructor; HomeRecommendHolder
            // passes them on to its nested game-item holder.
            baseNewHolder.setEventInfo("home", "home_download", "");
            return baseNewHolder;
        }
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        mCustomRecyclerView.setDividerHeight(0);
        mCustomRecyclerView.setBackgroundResource(R.color.color_common_white);
        mToolBar.setMain(true);
        // The search field cannot be typed into, so a tap is the only way in, and it is routed
        // through SearchClickListener to the presenter's startSearch.
        mToolBar.setSearchEditable(false);
        mToolBar.setSearchInputLayoutClickListener(new SearchClickListener(this));
        // This registration is undone in onDestroy; without that the login manager would keep a
        // reference to this fragment.
        LoginManager.getIns().addLoginListener(this);
    }

    @Override
    public void adAndShowAd(GameInfoAndTagBean adBean, int position) {
        int oldSize = mBeans.size();
        // No ad is added to an empty list. With 10 rows and position 3 the ad becomes row 3 and
        // the rows after it shift down; a position beyond the end appends.
        if (oldSize == 0) {
            return;
        }
        if (oldSize < position) {
            mBeans.add(adBean);
            mAdapter.notifyItemInserted(oldSize);
        } else {
            mBeans.add(position, adBean);
            mAdapter.notifyItemInserted(position);
        }
    }

    @Override
    public void adAndRemove(GameInfoAndTagBean oldAdBean) {
        // i-- after a removal makes the loop check the row that shifted into index i, so matching
        // rows next to each other are all removed.
        for (int i = 0; i < mBeans.size(); i++) {
            GameInfoAndTagBean data = mBeans.get(i);
            if (data != null && data.equals(oldAdBean)) {
                mBeans.remove(i);
                mAdapter.notifyItemRemoved(i);
                i--;
            }
        }
    }

    @Override
    public int getTitleLayoutRes() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public void startNewGameManagerActivity() {
        super.startNewGameManagerActivity();
        // The presenter is told only after the base class has started the game manager screen.
        mIPresenterImp.onGameManagerStarted();
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_down;
    }

    @Override
    public String getName() {
        return "HomeFragment";
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        // All three menu ids open the download manager tagged with this class's name; every item,
        // matched or not, then goes on to super, whose result is returned.
        switch (id) {
            case R.id.menu_down:
            case R.id.menu_tag_detail_down:
            case R.id.menu_tag_detail_has_top_down:
                DownloadManagerHelper.openDownloadManager(HomeFragment.class.getName());
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean data) {
        // The base click handling runs before the detail check.
        super.onItemClick(view, position, data);
        // Ad rows (with mNativeOrMrecView set) and games without a positive id do not open the
        // detail page.
        if (data.mNativeOrMrecView == null && data.getGame().id > 0) {
            DetailNavigator.openDetailById(mContext, String.valueOf(data.getGame().id));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginManager.getIns().removeLoginListener(this);
    }

    @Override
    public void loginStatus(int status) {
        // Every row is rebound on any login change, and the status value is not read.
        mAdapter.notifyDataSetChanged();
    }
}
