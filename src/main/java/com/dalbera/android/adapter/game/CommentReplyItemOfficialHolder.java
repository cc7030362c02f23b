/*
 * Binds an official reply row that shows only the reply text, its time and its pictures.
 */
package com.dalbera.android.adapter.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.adapter.holder.ReplyHolder;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.comment.CommentBean;

import app.crypto.DateUtils;

import ui.view.binding.CommentReplyItemOfficialBinding;

public class CommentReplyItemOfficialHolder extends ReplyHolder<CommentReplyItemOfficialBinding> {
    public CommentReplyItemOfficialHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        // Only content, time and picture fields are set; the phone type, version, count, praise
        // and margin fields are left unset for this layout.
        mContentTv = mViewBinding.contentTv;
        mReplyTime = mViewBinding.replyTimeTv;
        mPictureLayout = mViewBinding.pictureInclude.pictureLayout;

    }

    /**
     * Overrides bindData without calling super, so only the three views set in the constructor are
     * filled from the item's CommentBean.
     */
    @Override
    public void bindData(CommentItemBean entityData, int position) {
        CommentBean commentBean = entityData.getComment();
        mContentTv.setCommentBean(commentBean);
        // The time text uses formatTime, the same formatter the other comment holders use.
        mReplyTime.setText(DateUtils.formatTime(commentBean.createTime));

        setReplyPicture(commentBean);
    }
}
