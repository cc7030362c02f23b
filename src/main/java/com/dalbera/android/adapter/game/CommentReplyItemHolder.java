/*
 * Binds one reply in a comment thread. The constructor points the fields that ReplyHolder works
 * with at this layout's views, including the count, praise and margin views. setEntityData then
 * adds a title built from the replier's nickname, followed by a reply marker and the replied-to
 * user's nickname when that nickname is not empty.
 */
package com.dalbera.android.adapter.game;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.adapter.holder.ReplyHolder;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.user.UserInfoBean;

import ui.view.binding.CommentReplyItemBinding;

public class CommentReplyItemHolder extends ReplyHolder<CommentReplyItemBinding> {
    /**
     * Title view for the "replier, reply marker, replied-to user" line; owned by this subclass
     * rather than ReplyHolder.
     */
    public TextView mTitleTv;

    public CommentReplyItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        // The base fields are set here in the constructor so they are in place before any bind.
        mTitleTv = mViewBinding.titleTv;
        mContentTv = mViewBinding.contentTv;

        mReplyTime = mViewBinding.replyTimeTv;
        mPictureLayout = mViewBinding.pictureInclude.pictureLayout;
        mPhoneType = mViewBinding.phoneTypeTv;
        mVersionTv = mViewBinding.versionTv;

        mReplyCountTv = mViewBinding.replyCountTv;

        mPraiseTv = mViewBinding.praiseTv;
        mMarinView = mViewBinding.marginView;

    }

    @Override
    public void setEntityData(CommentItemBean entityData, int position) {
        super.setEntityData(entityData, position);

        // Example: user A replying to user B gives "A", the reply marker text and "B"; when B's
        // nickname is empty or null the title is just "A".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(entityData.getCommentUser().nickName);
        UserInfoBean beRepliedUser = entityData.getBeRepliedUser();
        // isEmpty also treats a null nickname as empty, but getBeRepliedUser must return an
        // object, since its field is read directly.
        if (!TextUtils.isEmpty(beRepliedUser.nickName)) {
            builder.append(getResources().getString(R.string.text_comment_reply));
            builder.append(beRepliedUser.nickName);
        }
        mTitleTv.setText(builder);
    }
}
