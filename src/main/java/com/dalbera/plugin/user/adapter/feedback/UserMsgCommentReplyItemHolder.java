/*
 * Binds one comment-reply notice: avatar, author name, time and content, with an unread dot tied
 * to isRead. The author comes from getUser on the held item mT. The user id decides between the
 * official identity and a real user.
 */
package com.dalbera.plugin.user.adapter.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.crypto.ContextUtils;
import app.crypto.ImageLoader;
import app.crypto.DateUtils;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import net.playmods.R;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import ken.android.binding.ItemUserMsgCommentReplyBinding;

public class UserMsgCommentReplyItemHolder extends BaseNewHolder<MsgCommentReplyItemBean, ItemUserMsgCommentReplyBinding> {
    public UserMsgCommentReplyItemHolder(View itemView, RecyclerView.Adapter mAdapter) {
        super(itemView, mAdapter);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        mViewBinding.unreadDot.setVisibility(mT.isRead? View.GONE:View.VISIBLE);
    }

    @Override
    public void setEntityData(MsgCommentReplyItemBean entity) {
        super.setEntityData(entity);
        UserInfoBean user = mT.getUser();
        // The string -1 marks the official account, which gets a local icon and the fixed official
        // name instead of profile data; comparing on the literal also copes with a null userId.
        if ("-1".equals(user.userId)) {
            mViewBinding.avatar.setImageResource(R.drawable.icon_official);
            mViewBinding.name.setText(R.string.playmods_text_feedback_official);
        }else {
            // Sets the default avatar at once, before the load starts, so a recycled row does not
            // keep the previous avatar while the new one loads.
            mViewBinding.avatar.setImageResource(R.drawable.icon_user_avatar);
            new ImageLoader.Builder().setContext(ContextUtils.unwrap(getContext())).setUrl(user.headIcon).setImageView(mViewBinding.avatar)
                    .setPlaceholder(R.drawable.icon_user_avatar)
                    .asCircle()
                    .load();
            mViewBinding.name.setText(user.nickName);
        }
        mViewBinding.time.setText(DateUtils.formatTime(entity.time));
        mViewBinding.content.setText(mT.getContent());
    }
}
