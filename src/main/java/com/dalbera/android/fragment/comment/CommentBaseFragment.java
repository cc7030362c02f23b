/*
 * Base for comment reply panels: an input box with face and picture picking, shown and hidden as a
 * fragment. Showing it focuses the input and opens the keyboard 300 ms later. Cancel, back and
 * refresh hide it again with a fragment transaction. onSendClick checks login, rejects empty text
 * with a toast, then passes the text and the selected faces to the subclass's sendPost, whose
 * success path should call refresh to clear the input and close the panel.
 */
package com.dalbera.android.fragment.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import net.playmods.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.app.LibApplication;

import app.fragment.game.comment.BaseCommentFragment;
import app.game.callback.comment.CommentReplyCallback;
import app.paging.BasePresenter;
import app.crypto.HandlerUtils;
import core.common.lib.utils.KeyboardUtil;
import app.crypto.EventTracker;

import app.ui.item.FragmentCommentReplyBinding;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.ViewClick;

/**
 * 评论回复最基本的Fragment
 */
public abstract class CommentBaseFragment<Presenter extends BasePresenter> extends BaseCommentFragment<Presenter,FragmentCommentReplyBinding> implements CommentReplyCallback {

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int getFaceFrameId() {
        return R.id.fragment_comment_reply_layout_face_frame;
    }

    @Override
    public int getPictureId() {
        return R.id.fragment_comment_reply_layout_picture;
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        // commentInput is assigned here; the delayed focus task, refresh and onSendClick all use
        // it afterwards.
        commentInput = binding.fragmentCommentReplyInput;
        // A clickable root consumes touches on the panel, so they do not reach views beneath it.
        v.setClickable(true);
    }

    @Override
    public boolean canScrollBack() {
        // While the panel is visible, back closes it and reports the press as handled; once
        // hidden, super decides.
        if (!isHidden()) {
            onCancelClick();
            return true;
        }
        return super.canScrollBack();
    }

    @ViewClick(R.id.fragment_comment_reply_layout_cancel)
    public void onCancelClick() {
        KeyboardUtil.getInstance().hide(binding.fragmentCommentReplyInput);
        // The fragment is hidden, not removed, so it and any typed text stay until refresh clears
        // the input.
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(this);
        commitSafely(transaction);
    }

    /**
     * Called only with non-empty content, after login has been checked. Success should end in
     * refresh().
     */
    public abstract void sendPost(final String content, List<String> picturePathList) throws NoSuchMethodException;

    @Override
    public void refresh() {
        // The text is cleared before hiding, so the next time the panel opens the box is empty.
        commentInput.getText().clear();
        onCancelClick();
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // contentView is null before the view exists, so an early show does not touch commentInput.
        if (!hide && contentView != null) {
            // Focus the input and open the keyboard once the fragment is shown again
            HandlerUtils.postDelayed(handler, new Runnable() {
                @Override
                public void run() {
                    commentInput.setFocusable(true);
                    commentInput.setFocusableInTouchMode(true);
                    commentInput.requestFocus();
                    KeyboardUtil.getInstance().show(commentInput);
                }
            }, 300);
        }

    }

    @ViewClick(R.id.fragment_comment_reply_send)
    public void onSendClick() {
        DalberaApplication.instance.checkLogin(new Runnable() {
            @Override
            public void run() {
                String content = commentInput.getContent("");
                if (TextUtils.isEmpty(content)) {
                    EventTracker.getInstance().showToast(LibApplication.instance.getResources().getString(R.string.playmods_toast_comment_reply_length));
                    return;
                }

                KeyboardUtil.getInstance().hide(binding.fragmentCommentReplyInput);
                // The faces selected in faceHelper are passed to sendPost as the picture path
                // list.
                ArrayList<String> picturePathList = faceHelper.getSelectedFaces();
                KeyboardUtil.getInstance().hide(commentInput);
                try {
                    sendPost(content, picturePathList);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
