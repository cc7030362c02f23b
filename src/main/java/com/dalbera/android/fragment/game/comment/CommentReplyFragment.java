/*
 * Composer for replies on the comment detail page. It holds two beans: mPostCommentBean is the
 * top-level comment, given by CommentInfoFragment.setCommentInfo, and mCommentItemBean is the
 * comment being answered. setCommentItemBean passes the post bean to the presenter, so
 * setPostCommentBean must run first. sendPost then sends content and pictures against the current
 * target.
 */
package com.dalbera.android.fragment.game.comment;

import net.playmods.R;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.fragment.comment.CommentBaseFragment;
import com.dalbera.lib.app.LibApplication;

import core.module.app.presenter.game.comment.CommentReplyPresenter;

import java.util.List;

public class CommentReplyFragment extends CommentBaseFragment<CommentReplyPresenter> {
    public CommentItemBean mCommentItemBean;
    public CommentItemBean mPostCommentBean;

    @Override
    public void sendPost(String content, List<String> picturePath) {
        mIPresenterImp.sendReply(this.mCommentItemBean, content, picturePath);
    }

    public void setCommentItemBean(CommentItemBean commentItemBean) {
        this.mCommentItemBean = commentItemBean;
        mIPresenterImp.setPostCommentBean(this.mPostCommentBean);
        // The hint is set again on every new target, from the application resources.
        mInputEt.setHint(LibApplication.instance.getResources().getString(R.string.playmods_text_reply));
    }

    public void setPostCommentBean(CommentItemBean postCommentBean) {
        this.mPostCommentBean = postCommentBean;
    }

    @Override
    public String getName() {
        return "CommentReplyFragment";
    }
}
