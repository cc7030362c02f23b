/*
 * Plays a game video on top of VideoPlayFragment and adds its own title bar. initView gives the
 * bar the presenter's game info and a BackClickListener. showTitleBar shows the bar only while the
 * controller overlay is showing.
 */
package com.dalbera.android.fragment.video;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.widget.video.VideoTitleBarLayout;
import com.dalbera.video.fragment.VideoPlayFragment;

import core.base.app.model.video.GameVideoPlayModel;
import core.base.app.presenter.video.GameVideoPlayPresenter;

public class GameVideoPlayFragment extends VideoPlayFragment<GameVideoPlayPresenter>
        implements GameVideoPlayModel {

    public VideoTitleBarLayout mBarLayout;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_game_video_play_layout;
    }

    @Override
    public int getTitleLayoutRes() {
        // Returns 0 for the title layout; the title bar comes from this fragment's own layout
        // instead.
        return 0;
    }

    @Override
    public String getName() {
        return "VideoFragment";
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        // The title bar is looked up first: the base setup may already ask it to show or hide.
        mBarLayout = view.findViewById(R.id.fragment_game_video_play_title_layout);
        super.initView(view, inflater);
        mBarLayout.setGameInfo(mIPresenterImp.getGameInfo());
        // Back clicks go through BackClickListener, which ends in
        // mOnVideoControllerListener.onBackClick.
        mBarLayout.setBackClickListener(new BackClickListener(this));
    }

    @Override
    public void showTitleBar(boolean showBar) {
        // The bar is visible only when showBar is true and the controller exists and is showing.
        // For example, showBar true with the controller hidden gives INVISIBLE, which keeps the
        // bar's layout space.
        mBarLayout.setVisibility(showBar && mControllerLayout != null && mControllerLayout.isShowing() ? View.VISIBLE : View.INVISIBLE);
    }
}
