/*
 * Binds a top-level comment on a game detail page: avatar, nickname, star rating and score, a
 * pinned marker, and an optional official reply. The constructor points ReplyHolder's shared
 * fields at this layout. bindData lets the base class fill those before adding the parts specific
 * to a comment. setReply turns the row into a reply-style layout by hiding the rating and setting
 * the name and time heights to the avatar's minimum height.
 */
package com.dalbera.android.adapter.game;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.adapter.holder.ReplyHolder;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.lib.bean.comment.CommentBean;

import lib.common.widget.span.RichTextBuilder;
import app.crypto.ImageLoader;
import app.crypto.DateUtils;

import ui.view.binding.GameDetailCommentItemBinding;

public class GameDetailCommentItemHolder extends ReplyHolder<GameDetailCommentItemBinding> {
    public GameDetailCommentItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        mContentTv = mViewBinding.contentTv;
        mReplyTime = mViewBinding.replyTimeTv;
        mPictureLayout = mViewBinding.pictureInclude.pictureLayout;
        mPhoneType = mViewBinding.phoneTypeTv;
        mVersionTv = mViewBinding.versionTv;

        mReplyCountTv = mViewBinding.replyCountTv;

        mPraiseTv = mViewBinding.praiseTv;
        mMarinView = mViewBinding.marginView;
    }

    /**
     * Changes only visibility and layout params, and bindData never restores them, so a holder
     * stays in reply style for every later bind.
     */
    public void setReply() {
        // INVISIBLE rather than GONE keeps the rating's space, so neighbouring views do not shift.
        mViewBinding.ratingBar.setVisibility(View.INVISIBLE);
        mViewBinding.scoreTv.setVisibility(View.INVISIBLE);

        ViewGroup.LayoutParams layoutParams = mViewBinding.nickNameTv.getLayoutParams();
        // Uses the avatar's minimum height, not its measured height, so this works before the
        // first layout pass.
        layoutParams.height = ViewCompat.getMinimumHeight(mViewBinding.avatarIv);
        mViewBinding.nickNameTv.setLayoutParams(layoutParams);

        layoutParams = mReplyTime.getLayoutParams();
        layoutParams.height = ViewCompat.getMinimumHeight(mViewBinding.avatarIv);
        mReplyTime.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(CommentItemBean entityData, int position) {
        // The base bind fills the shared content, time, picture, phone, version, count and praise
        // views before the parts below.
        super.bindData(entityData, position);

        UserInfoBean commentUser = entityData.getCommentUser();

        // Loads the commenter's head icon, cropped to a circle, showing the default avatar until
        // the load finishes.
        new ImageLoader.Builder()
                .context(getContext())
                .url(commentUser.headIcon)
                .into(mViewBinding.avatarIv)
                .circle()
                .placeholder(R.drawable.icon_user_avatar)
                .load();

        mViewBinding.nickNameTv.setText(commentUser.nickName);

        // The rating bar gets half the star value, while the score text shows the raw value: star
        // 7 gives a 3.5 rating and "7" in the text.
        mViewBinding.ratingBar.setRating(entityData.star / 2.0f);
        mViewBinding.scoreTv.setText(getResources().getString(R.string.playmods_text_game_comment_score, String.valueOf(entityData.star)));

        CommentBean commentBean = entityData.getComment();

        // Only topStatus 999 shows the pin icon; any other value hides it, which also resets
        // recycled rows.
        mViewBinding.topIv.setVisibility(commentBean.topStatus == 999 ? View.VISIBLE : View.GONE);

        // A null or empty officialContent hides the official reply block entirely.
        if (!TextUtils.isEmpty(commentBean.officialContent)) {
            mViewBinding.officialReplyTv.setVisibility(View.VISIBLE);
            mViewBinding.officialReplyTv.setImageList(commentBean.officialImgs);
            mViewBinding.officialReplyTv.setReplyTime(DateUtils.formatTime(commentBean.officialTime));
            // The text is the official-reply label resource followed by the content, styled by the
            // builder with bold and the text colour.
            mViewBinding.officialReplyTv.setText(new RichTextBuilder.Builder()
                    .appendRes(R.string.text_game_detail_comment_official_reply)
                    .append(commentBean.officialContent)
                    .setBold(true)
                    .setColor(getResources().getColor(R.color.color_text))
                    .build());
            // Needed for clickable spans in the reply text to respond to taps.
            mViewBinding.officialReplyTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mViewBinding.officialReplyTv.setVisibility(View.GONE);
        }

    }
}
