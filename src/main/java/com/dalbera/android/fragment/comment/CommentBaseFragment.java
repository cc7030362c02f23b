package com.dalbera.android.fragment.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import net.playmods.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.fragment.game.comment.ReplyFragment;
import com.dalbera.lib.app.LibApplication;

import core.common.app.listener.comment.reply.CommentReplyCallback;
import app.paging.BasePresenter;
import app.crypto.HandlerUtils;
import core.common.lib.utils.KeyboardUtil;
import app.crypto.EventTracker;

import generated.ui.databinding.FragmentCommentReplyBinding;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.ViewClick;

/**
 * 评论回复最基本的Fragment
 */
public abstract class CommentBaseFragment<Presenter extends BasePresenter> extends ReplyFragment<Presenter,FragmentCommentReplyBinding> implements CommentReplyCallback {

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    @Override
    public int getFaceFrameId() {
        return R.id.fragment_comment_reply_layout_face_frame;
    }

    @Override
    public int getPictureFrameId() {
        return R.id.fragment_comment_reply_layout_picture;
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        mInputEt = mViewBinding.fragmentCommentReplyInput;
        // A clickable root takes touches on the panel, so they do not fall through to views
        // underneath.
        v.setClickable(true);
    }

    @Override
    public boolean onBackPressed() {
        // If ShowFaceLayout returns true, the press is consumed and the panel stays open.
        if (mFacePagerFragment.ShowFaceLayout()) {
            return true;
        }
        // A visible panel is hidden rather than popped. Only a hidden fragment passes the press
        // on.
        if (!isHidden()) {
            onCancelClick();
            return true;
        }
        return super.onBackPressed();
    }

    @ViewClick(R.id.fragment_comment_reply_layout_cancel)
    public void onCancelClick() {
        KeyboardUtil.getInstance().hide(mViewBinding.fragmentCommentReplyInput);
        // The fragment is hidden, not removed, so typed text survives and onHiddenChanged(false)
        // runs when it is shown again.
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(this);
        commit(transaction);
    }

    /**
     * Called only with non-empty content, after login has been checked. Success should end in
     * onCommentReplySuccess.
     */
    public abstract void sendPost(final String content, List<String> picturePathList);

    @Override
    public void onCommentReplySuccess() {
        // Cleared before hiding so the next reply starts empty.
        mInputEt.getText().clear();
        onCancelClick();
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // mContentView is null before the view exists, so an early show does not touch mInputEt.
        if (!hide && mContentView != null) {
            // Focus the input and open the keyboard once the fragment is shown again
            HandlerUtils.postDelayed(mHandler, new Runnable() {
                @Override
                public void run() {
                    mInputEt.setFocusable(true);
                    mInputEt.setFocusableInTouchMode(true);
                    mInputEt.requestFocus();
                    KeyboardUtil.getInstance().show(mInputEt);
                }
            }, 300);
        }

    }

    @ViewClick(R.id.fragment_comment_reply_send)
    public void onSendClick() {
        DalberaApplication.instance.checkLogin(new Runnable() {
            @Override
            public void run() {
                // Input is read only after checkLogin runs the callback. Empty content shows the
                // length toast and nothing is sent.
                String content = mInputEt.getContent("");
                if (TextUtils.isEmpty(content)) {
                    EventTracker.getInstance().showToast(LibApplication.instance.getResources().getString(R.string.toast_comment_reply_length));
                    return;
                }

                KeyboardUtil.getInstance().hide(mViewBinding.fragmentCommentReplyInput);
                ArrayList<String> picturePathList = mPictureFragment.getPicturePathList();
                KeyboardUtil.getInstance().hide(mInputEt);
                mFacePagerFragment.startAnimation(false);
                sendPost(content, picturePathList);
            }
        });
    }
}
