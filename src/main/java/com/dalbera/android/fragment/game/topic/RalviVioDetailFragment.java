/*
 * Shows one CompilationsItem in detail as a list with a header holding a cover image and a
 * description. The launcher passes the item's id and title; the presenter then calls
 * setTopicDetailInfo to fill the header and attach the action bar, and setCollectTopic to update
 * the collect menu item. The collect and share menu items are passed to the presenter. While
 * position 0 is the first visible item, scroll deltas go to the action bar, whose transparency
 * decides whether status-bar icons are dark.
 */
package com.dalbera.android.fragment.game.topic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.android.fragment.game.GameListFragment;

import core.app.client.model.game.topic.GameTopicDetailModel;
import core.app.client.presenter.game.topic.GameTopicDetailPresenter;
import core.app.client.widget.actionbar.topic.GameTopicDetailActionBar;
import app.launcher.ActivityLauncher;
import app.crypto.ImageLoader;

import generated.view.binding.GameTopicHeaderBinding;
import generated.view.binding.GameTopicBinding;

public class RalviVioDetailFragment extends GameListFragment<GameTopicDetailPresenter, GameTopicBinding> implements GameTopicDetailModel {

    @Override
    public String getName() {
        return "RalviVioDetailFragment";
    }

    /**
     * Only the id and a "title_linear" flag of false are passed as extras; the title becomes the
     * screen title.
     */
    public static void startRalviVioDetailActivity(final Context context, CompilationsItem bean) {
        Intent intent = new Intent();
        intent.putExtra("_id", bean.id);
        intent.putExtra("title_linear", false);
        ActivityLauncher.startWithIntent(context, RalviVioDetailFragment.class, bean.title, intent);
    }

    public GameTopicHeaderBinding headerLayout_viewBinding = new GameTopicHeaderBinding();

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // The header is inflated and attached in initView so that its views exist before
        // setTopicDetailInfo fills them.
        headerLayout_viewBinding.inflate(mInflater);
        mCustomRecyclerView.addHeaderView(headerLayout_viewBinding.root);
    }

    @Override
    public void setTopicDetailInfo(final CompilationsItem bean) {

        mRalviVioDetailActionBar.attach(mContext, mToolBar);

        new ImageLoader.Builder().setContext(mContext).setUrl(bean.imageUrl).setImageView(headerLayout_viewBinding.coverImage)
                .load();

        headerLayout_viewBinding.descText.setText(bean.desc);

    }

    @Override
    public void setCollectTopic(boolean state) {
        mToolBar.setMenuItemChecked(R.id.menu_collect, state);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (R.id.menu_collect == id) {
            // Sends the item's current checked state; the presenter decides the change and reports
            // it back through setCollectTopic.
            mIPresenterImp.collectTopic(mToolBar.isMenuItemChecked(id));
            return true;
        } else if (R.id.menu_share == id) {
            mIPresenterImp.shareTopic();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_game_topic_detail;
    }

    public GameTopicDetailActionBar mRalviVioDetailActionBar = new GameTopicDetailActionBar();

    @Override
    public boolean isFontIconDark() {
        // Dark icons are used only once the action bar is no longer transparent.
        return !mRalviVioDetailActionBar.isTransparent();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Deltas are passed only while position 0 is the first visible item; further down, the
        // action bar keeps its last state.
        if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
            mRalviVioDetailActionBar.onScrollY(dy);
        }
    }

}
