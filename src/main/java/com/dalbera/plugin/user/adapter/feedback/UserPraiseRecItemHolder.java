/*
 * Binds one praise notice: the user's circular avatar, nickname, time and content, plus an unread
 * dot hidden once read. The user comes from getUser on the held item mT, while the time is read
 * from the entity argument.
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
import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import ken.android.binding.ItemUserPraiseRecBinding;

public class UserPraiseRecItemHolder extends BaseNewHolder<UserPraiseRecItemBean, ItemUserPraiseRecBinding> {
    public UserPraiseRecItemHolder(View itemView, RecyclerView.Adapter mAdapter) {
        super(itemView, mAdapter);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        mViewBinding.unreadDot.setVisibility(mT.isRead? View.GONE:View.VISIBLE);
    }

    @Override
    public void setEntityData(UserPraiseRecItemBean entity) {
        super.setEntityData(entity);
        UserInfoBean user = mT.getUser();
        // Unlike the comment-reply row, there is no official-account case: every user's headIcon
        // is loaded as a circle, with the default avatar as placeholder.
        new ImageLoader.Builder().setContext(ContextUtils.unwrap(getContext())).setUrl(user.headIcon).setImageView(mViewBinding.avatar)
                .setPlaceholder(R.drawable.icon_user_avatar)
                .asCircle()
                .load();
        mViewBinding.name.setText(user.nickName);
        mViewBinding.time.setText(DateUtils.formatTime(entity.time));
        mViewBinding.content.setText(mT.getContent());
    }
}
