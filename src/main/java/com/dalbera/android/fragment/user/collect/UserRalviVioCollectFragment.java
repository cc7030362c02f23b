package com.dalbera.android.fragment.user.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.RalviVioListItemHolder;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import app.ralvivio.RalviVioDetailFragment;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.compilation.ui.CompilationManager;
import core.base.app.model.user.collect.UserGameTopicCollectModel;
import core.base.app.presenter.user.collect.UserGameTopicCollectPresenter;
import app.crypto.ScreenHelper;

import ui.binding.layout.GameListBinding;

/**
 * 功能: 游戏专题收藏页面
 */
public class UserRalviVioCollectFragment extends RecycleNewFragment<UserGameTopicCollectPresenter, CompilationsItem, GameListBinding>
        implements UserGameTopicCollectModel {

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_game_topic_item_layout;
    }

    @Override
    public String getName() {
        return "UserRalviVioCollectFragment";
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        mCustomRecyclerView.setBackgroundResource(R.color.color_bg);
        // Top gap of 10 dp converted to pixels, for example 30 px at 3x density.
        mCustomRecyclerView.setPadding(0, ScreenHelper.getInstance().dip2px(10), 0, 0);
        mCustomRecyclerView.setDividerHeight(10);
        mCustomRecyclerView.setHorizontalDrawable(null);
    }

    @Override
    public void onRemoveFinished() {
        // This can be called from the collect-state check started in onResume, so the
        // work is posted back to the fragment. The list reloads only when every collected topic
        // has been removed.
        post(new Runnable() {
            @Override
            public void run() {
                if (mBeans.isEmpty()) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void onItemRemoved(int index) {
        // Posted for the same reason as onRemoveFinished. index is the adapter position to animate
        // out.
        post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemRemoved(index);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, CompilationsItem compilationsItem) {
        RalviVioDetailFragment.start(mContext, compilationsItem);
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int viewType) {
        return new RalviVioListItemHolder(view,mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the UI thread each time the page resumes, so topics uncollected elsewhere are
        // dropped. Results come back through this fragment's model callbacks.
        post(
                new Runnable() {
                    @Override
                    public void run() {
                        CompilationManager.getInstance().removeSelected(mBeans
                                , UserRalviVioCollectFragment.this);
                    }
                }
        );
    }

    @Override
    public void setItemSelected(String tid, boolean post) {
    }
}
