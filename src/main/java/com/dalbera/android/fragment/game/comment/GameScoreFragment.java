/*
 * Screen for rating a game with a score plus text and pictures, built on ReplyFragment's emoji and
 * picture panels. 500 ms after setup, it focuses the input and opens the keyboard. The commit menu
 * item runs the send only after the login check, rejects empty text with a toast, and otherwise
 * sends the doubled bar value with the content and picture paths through the presenter.
 */
package com.dalbera.android.fragment.game.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.app.LibApplication;

import core.module.app.contract.game.comment.GameScoreView;
import core.module.app.presenter.game.comment.GameScorePresenter;
import app.crypto.HandlerUtils;
import core.common.lib.utils.KeyboardUtil;
import app.crypto.EventTracker;

import generated.view.binding.GameScoreLayoutBinding;

import java.util.ArrayList;

public class GameScoreFragment
        extends ReplyFragment<GameScorePresenter, GameScoreLayoutBinding>
        implements GameScoreView {

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // mInputEt must be set here, because the base class uses it for emoji insertion and hiding
        // the keyboard.
        mInputEt = mViewBinding.inputView;
        // Focus and the keyboard are requested 500 ms later on mHandler, not at once.
        HandlerUtils.postDelayed(mHandler, new Runnable() {
            @Override
            public void run() {
                mViewBinding.inputView.setFocusable(true);
                mViewBinding.inputView.setFocusableInTouchMode(true);
                mViewBinding.inputView.requestFocus();
                KeyboardUtil.getInstance().show(mViewBinding.inputView);
            }
        }, 500);
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled only by the face panel, which decides whether the press is consumed.
        return mFacePagerFragment.ShowFaceLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DalberaApplication.instance.checkLogin(new Runnable() {
            @Override
            public void run() {
                String content = mViewBinding.inputView.getContent("");
                // Empty text shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    EventTracker.getInstance().showToast(LibApplication.instance.getResources().getString(R.string.playmods_toast_comment_length));
                } else {
                    ArrayList<String> picturePath = mPictureFragment.getPicturePathList();
                    int score = mViewBinding.scoreBar.getProgress();
                    // The bar value is doubled before sending, e.g. a progress of 4 is sent as 8.
                    score = score * 2;
                    // The keyboard and face panel are closed before the request goes out.
                    KeyboardUtil.getInstance().hide(mViewBinding.inputView);
                    mFacePagerFragment.startAnimation(false);
                    mIPresenterImp.sendScore(score, content, picturePath);
                }
            }
        });
        // Always reports the item as handled, whether or not the login check or the send goes
        // ahead.
        return true;
    }

    @Override
    public int getFaceFrameId() {
        return R.id.fragment_score_face_frame;
    }

    @Override
    public String getName() {
        return "GameScoreFragment";
    }

    @Override
    public int getPictureFrameId() {
        return R.id.fragment_score_picture;
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_commit;
    }

}
