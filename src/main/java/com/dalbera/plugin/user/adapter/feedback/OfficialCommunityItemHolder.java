/*
 * Binds one official community row: an icon loaded by URL through ImageLoader, plus the community
 * name.
 */
package com.dalbera.plugin.user.adapter.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.crypto.ContextUtils;
import app.crypto.ImageLoader;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

import ken.android.binding.ItemOfficialCommunityBinding;

public class OfficialCommunityItemHolder extends BaseNewHolder<OfficialCommunityItemBean, ItemOfficialCommunityBinding> {
    public OfficialCommunityItemHolder(View itemView, RecyclerView.Adapter mAdapter) {
        super(itemView, mAdapter);
    }

    @Override
    public void setEntityData(OfficialCommunityItemBean entity) {
        // The icon URL is read from the held item mT while the name comes from the entity
        // argument; the context is unwrapped before it goes to the loader.
        new ImageLoader.Builder().setContext(ContextUtils.unwrap(getContext())).setUrl(mT.icon).setImageView(mViewBinding.icon).load();
        mViewBinding.name.setText(entity.name);
    }
}
