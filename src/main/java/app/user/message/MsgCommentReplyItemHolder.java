/*
 * Binds a comment-reply message row: avatar and nickname from the message's user, then formatted
 * time and content. refreshState shows the unread dot for unread messages. The "-1" user gets
 * built-in resources and no image load.
 */
package app.user.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import app.crypto.ContextUtils;
import app.crypto.DateUtils;
import app.crypto.ImageLoader;

import app.ui.item.MsgCommentReplyItemBinding;

import app.recycler.ItemViewHolder;

/**
 * 评论回复条目ViewHolder
 */
public class MsgCommentReplyItemHolder extends ItemViewHolder<MsgCommentReplyItemBean, MsgCommentReplyItemBinding> {

    public MsgCommentReplyItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MsgCommentReplyItemBean msgBaseBean) {
        super.bind(msgBaseBean);
        UserInfoBean userInfoBean = mItem.getUser();
        // user id "-1" marks the official account
        if ("-1".equals(userInfoBean.userId)) {
            mViewBinding.avatar.setImageResource(R.drawable.icon_official);
            mViewBinding.nickname.setText(R.string.playmods_text_feedback_official);
        } else {
            // Resets to the default avatar first, so a recycled row does not keep the previous
            // user's picture until the loader sets the new one.
            mViewBinding.avatar.setImageResource(R.drawable.icon_user_avatar);
            new ImageLoader.ImageLoaderBuilder()
                    .context(ContextUtils.getActivity(getContext()))
                    .url(userInfoBean.headIcon)
                    .into(mViewBinding.avatar)
                    .placeholder(R.drawable.icon_user_avatar)
                    .circle()
                    .build();
            mViewBinding.nickname.setText(userInfoBean.nickName);
        }
        mViewBinding.time.setText(DateUtils.formatTime(msgBaseBean.time));
        mViewBinding.content.setText(mItem.getContent());
    }

    @Override
    public void refreshState() {
        super.refreshState();
        // Hidden when read and shown otherwise; GONE also frees the dot's layout space.
        mViewBinding.unreadDot.setVisibility(mItem.isRead ? View.GONE : View.VISIBLE);
    }
}
