package app.user.message;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import app.crypto.ContextUtils;
import app.crypto.DateUtils;
import app.crypto.Dimens;
import app.crypto.ImageLoader;

import app.ui.item.MsgCenterItemBinding;

import app.recycler.ItemViewHolder;

/**
 * 消息中心条目ViewHolder
 */
public class MsgCenterItemHolder extends ItemViewHolder<MsgCenterItemBean, MsgCenterItemBinding> {

    public MsgCenterItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MsgCenterItemBean msgBaseBean) {
        // TextUtils.isEmpty treats null and "" alike, and either shows the official icon.
        // Otherwise the URL loads with that icon as placeholder and rounded corners.
        if (TextUtils.isEmpty(mItem.icon)) {
            mViewBinding.icon.setImageResource(R.drawable.icon_official);
        } else {
            new ImageLoader.ImageLoaderBuilder()
                    .context(ContextUtils.getActivity(getContext()))
                    .url(mItem.icon)
                    .placeholder(R.drawable.icon_official)
                    .cornerRadius(Dimens.radius)
                    .into(mViewBinding.icon)
                    .build();
        }
        mViewBinding.title.setText(msgBaseBean.pushTitle);
        mViewBinding.content.setText(msgBaseBean.content);
        mViewBinding.time.setText(DateUtils.formatTime(msgBaseBean.time));
    }

    @Override
    public void refreshState() {
        // INVISIBLE keeps the dot's space when the message is read, so the row layout does not
        // shift. The other message rows use GONE instead.
        mViewBinding.unreadDot.setVisibility(mItem.isRead ? View.INVISIBLE : View.VISIBLE);
    }
}
