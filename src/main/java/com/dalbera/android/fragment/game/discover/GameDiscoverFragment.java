/*
 * Shows the game discover list, whose rows use one of two layouts and holders chosen by view type,
 * under a header fragment of ad carousel and button row. The header is created with this fragment,
 * returned to the base class by getHeaderFragment and attached at the end of initView. The two
 * view callbacks pass ad responses on to the header, and show and hide forward to it so its
 * carousel looping follows this fragment's visibility.
 */
package com.dalbera.android.fragment.game.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.discover.GameDiscoverItemHolder;
import com.dalbera.android.adapter.game.discover.GameDiscoverTopicHolder;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.module.main.view.game.discover.GameDiscoverView;
import app.module.main.presenter.game.discover.GameDiscoverPresenter;
import app.bean.ResultBean;
import app.callback.CollectionUtils;

import generated.view.binding.GameTopicBinding;

import java.util.List;

public class GameDiscoverFragment extends RecycleNewFragment<GameDiscoverPresenter, GameDiscoverItemBean, GameTopicBinding> implements GameDiscoverView {

    /**
     * Created when this fragment is constructed, so the header exists before initView attaches it
     * and before any ad callback arrives.
     */
    public GameDiscoverHeaderFragment mHeaderFragment = new GameDiscoverHeaderFragment();

    @Override
    public BaseFragment getHeaderFragment() {
        return mHeaderFragment;
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View itemView, int itemType) {
        // View type 1 gets the topic holder and every other type falls through to the plain item
        // holder; this split must match the one in getItemLayoutId.
        if (itemType == 1) {
            return new GameDiscoverTopicHolder(itemView, mAdapter);
        }
        return new GameDiscoverItemHolder(itemView, mAdapter);
    }

    @Override
    public String getName() {
        return "GameDiscoverFragment";
    }

    @Override
    public int getTitleLayoutRes() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        if (viewType == 1) {
            return R.layout.fragment_game_discover_topic_layout;
        }
        return R.layout.fragment_game_discover_item_layout;
    }

    @Override
    public void hide() {
        super.hide();
        if (this.mHeaderFragment != null) {
            this.mHeaderFragment.hide();
        }
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // The search box is not editable here; a tap on it goes to SearchInputClickListener, which
        // starts the game search screen.
        mToolBar.setMain(true);
        mToolBar.setSearchEditable(false);
        mToolBar.setSearchInputLayoutClickListener(new SearchInputClickListener(this));
        mCustomRecyclerView.setDividerHeight(10.0F);
        mCustomRecyclerView.setHorizontalDrawable(null);
        addHeaderFragment(mInflater);
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_down;
    }

    @Override
    public void show() {
        super.show();
        if (this.mHeaderFragment != null) {
            this.mHeaderFragment.show();
        }
    }

    @Override
    public void showAdList(ResultBean<List<AdBean>> response) {
        // An empty or missing response leaves the header's previous images in place instead of
        // clearing them.
        if (CollectionUtils.isNotEmpty(response)) {
            mHeaderFragment.setImageAdList(response.data);
        }

        // Called whether or not new images were set, so the header still reloads when the response
        // is empty.
        mHeaderFragment.lazyLoad();
    }

    @Override
    public void showBtnList(ResultBean<List<AdBean>> response) {
        // Only stores the buttons; nothing here reloads the header, so they appear on its next
        // load, such as the one showAdList requests.
        if (CollectionUtils.isNotEmpty(response)) {
            this.mHeaderFragment.setBtnInfo(response.data);
        }
    }
}
