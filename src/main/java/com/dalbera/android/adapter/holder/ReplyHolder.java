/*
 * Fills one reply row from a CommentItemBean. Text fields come from the wrapped CommentBean, and
 * the praise control is bound only when the row is in game mode. The row shows no more thumbnails
 * than the picture layout has child views. Each shown thumbnail gets its own PictureClickListener,
 * which leads back to this holder for its context.
 */
package com.dalbera.android.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.widget.text.ReplyContentTextView;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;

import app.game.comment.PraiseHelper;
import app.crypto.ImageLoader;
import app.crypto.DateUtils;
import app.recycler.ItemViewHolder;

import ui.view.binding.LayoutBinding;

import java.util.List;

/**
 * Binds one reply row. None of the public view fields are assigned in this class, so all must be
 * set before bindData runs.
 */
public class ReplyHolder<VB extends LayoutBinding> extends ItemViewHolder<CommentItemBean, VB> {

    public TextView mReplyCountTv;
    public TextView mPhoneType;
    public TextView mVersionTv;
    public TextView mPraiseTv;
    public ReplyContentTextView mContentTv;
    public ViewGroup mPictureLayout;
    public TextView mReplyTime;
    public View mMarinView;

    /**
     * Starts as true, and setGame changes it and returns the holder for chaining. When it is
     * false, bindData hides the margin and praise views instead of binding praise.
     */
    public boolean mIsGame = true;

    public ReplyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public ReplyHolder setGame(boolean game) {
        mIsGame = game;
        return this;
    }

    public void setReplyPicture(CommentBean commentBean) {
        List<PictureViewItemBean> pictures = commentBean.getPictureViewItemBeanList();
        // Only as many pictures as there are child ImageViews are shown. With 5 pictures and 3
        // children, count is 3. The two extra pictures get no thumbnail but stay in the list each
        // listener passes to the viewer.
        int count = Math.min(pictures.size(), mPictureLayout.getChildCount());
        if (count == 0) {
            mPictureLayout.setVisibility(View.GONE);
        } else {
            mPictureLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                PictureViewItemBean picture = pictures.get(i);
                // Writes the index into the shared bean, and PictureClickListener later uses it as
                // the viewer's start position.
                picture.position = i;
                ImageView imageView = (ImageView) mPictureLayout.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                new ImageLoader.Builder()
                        .setContext(getContext())
                        .setUrl(picture.icon)
                        .setImageView(imageView)
                        .applyDefaultOptions()
                        .build();
                imageView.setOnClickListener(new PictureClickListener(this, pictures, picture));
            }
            // Leftover children become INVISIBLE rather than GONE, so they keep their place in the
            // layout, and they stop taking clicks. For example, 2 pictures in 3 children leaves
            // child 2 blank.
            for (int j = count; j < mPictureLayout.getChildCount(); j++) {
                ImageView imageView = (ImageView) mPictureLayout.getChildAt(j);
                imageView.setVisibility(View.INVISIBLE);
                imageView.setClickable(false);
            }
        }
    }

    @Override
    public void bindData(CommentItemBean entity, int position) {
        super.bindData(entity, position);
        CommentBean commentBean = entity.getComment();

        mContentTv.setCommentBean(commentBean);
        mReplyTime.setText(DateUtils.formatTime(Long.valueOf(commentBean.createTime)));
        mPhoneType.setText(commentBean.getModelName());
        mVersionTv.setText(commentBean.getVersionName());
        mReplyCountTv.setText(String.valueOf(commentBean.replyCount));
        if (mIsGame) {
            PraiseHelper.getInstance().setPraise(mPraiseTv ,commentBean);
        } else {
            mMarinView.setVisibility(View.GONE);
            mPraiseTv.setVisibility(View.GONE);
        }
        setReplyPicture(commentBean);
    }

}
