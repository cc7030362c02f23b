/*
 * Row view for an official community entry: loads the entry's icon from its URL into the icon view
 * and shows its name.
 */
package app.user.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

import app.crypto.ContextUtils;
import app.crypto.ImageLoader;

import app.ui.item.OfficialCommunityItemBinding;

import app.recycler.ItemViewHolder;

public class OfficialCommunityItemHolder extends ItemViewHolder<OfficialCommunityItemBean, OfficialCommunityItemBinding> {

    public OfficialCommunityItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(OfficialCommunityItemBean bean) {
        new ImageLoader.ImageLoaderBuilder()
                .context(ContextUtils.getActivity(getContext()))
                .url(mItem.icon)
                .into(mViewBinding.icon)
                .build();
        mViewBinding.name.setText(bean.name);
    }

}
