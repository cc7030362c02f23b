/*
 * Binds a system message row: an icon, the push title, formatted time and content. refreshState
 * shows an unread dot while the message is unread.
 */
package app.user.message;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import app.crypto.ContextUtils;
import app.crypto.DateUtils;
import app.crypto.Dimens;
import app.crypto.ImageLoader;

import app.ui.item.SystemMsgItemBinding;

import app.recycler.ItemViewHolder;

/**
 * 系统消息条目ViewHolder
 */
public class SystemMsgItemHolder extends ItemViewHolder<SystemMsgBean, SystemMsgItemBinding> {

    public SystemMsgItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(SystemMsgBean chatBean) {
        super.bind(chatBean);
        // TextUtils.isEmpty is true for both null and "", so either case shows the built-in icon
        // without starting the loader.
        if (TextUtils.isEmpty(mItem.icon)) {
            mViewBinding.icon.setImageResource(R.drawable.icon_official);
        } else {
            // The same built-in icon serves as the placeholder, and the corners are rounded by
            // Dimens.radius.
            new ImageLoader.ImageLoaderBuilder()
                    .context(ContextUtils.getActivity(getContext()))
                    .url(mItem.icon)
                    .placeholder(R.drawable.icon_official)
                    .cornerRadius(Dimens.radius)
                    .into(mViewBinding.icon)
                    .build();
        }
        mViewBinding.title.setText(chatBean.pushTitle);
        mViewBinding.time.setText(DateUtils.formatTime(chatBean.time));
        mViewBinding.content.setText(chatBean.getContent());
    }

    @Override
    public void refreshState() {
        super.refreshState();
        // GONE when the message is read, VISIBLE when it is not, so the dot takes no space once
        // read.
        mViewBinding.unreadDot.setVisibility(mItem.isRead ? View.GONE : View.VISIBLE);
    }
}
