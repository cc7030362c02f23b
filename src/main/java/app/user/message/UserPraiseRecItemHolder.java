/*
 * Binds a like-notification row: the liking user's avatar cropped to a circle, nickname, formatted
 * time and content. refreshState toggles an unread dot from isRead.
 */
package app.user.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import app.crypto.ContextUtils;
import app.crypto.DateUtils;
import app.crypto.ImageLoader;

import app.ui.item.UserPraiseRecItemBinding;

import app.recycler.ItemViewHolder;

/**
 * 用户点赞通知回复条目ViewHolder
 */
public class UserPraiseRecItemHolder extends ItemViewHolder<UserPraiseRecItemBean, UserPraiseRecItemBinding> {

    public UserPraiseRecItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(UserPraiseRecItemBean bean) {
        super.bind(bean);
        // Every user, including id "-1", goes through the image loader here; unlike the
        // comment-reply row, there is no official-account branch.
        UserInfoBean userInfoBean = mItem.getUser();
        // The default avatar is given as placeholder, so the view has an image until the headIcon
        // image is set.
        new ImageLoader.ImageLoaderBuilder()
                .context(ContextUtils.getActivity(getContext()))
                .url(userInfoBean.headIcon)
                .into(mViewBinding.avatar)
                .placeholder(R.drawable.icon_user_avatar)
                .circle()
                .build();
        mViewBinding.nickname.setText(userInfoBean.nickName);
        mViewBinding.time.setText(DateUtils.formatTime(bean.time));
        mViewBinding.content.setText(mItem.getContent());
    }

    @Override
    public void refreshState() {
        super.refreshState();
        mViewBinding.unreadDot.setVisibility(mItem.isRead ? View.GONE : View.VISIBLE);
    }
}
