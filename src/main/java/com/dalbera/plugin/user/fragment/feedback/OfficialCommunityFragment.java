package com.dalbera.plugin.user.fragment.feedback;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.RecycleNewFragment;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.utils.LinkUtils;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import net.playmods.R;
import com.dalbera.plugin.user.adapter.feedback.OfficialCommunityItemHolder;
import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;
import com.dalbera.plugin.user.model.feedback.OfficialCommunityView;
import com.dalbera.plugin.user.presenter.feedback.OfficialCommunityPresenter;

import ken.android.binding.FragmentOfficialCommunityBinding;

/**
 * A list of community entries; tapping one opens its link.
 */
public class OfficialCommunityFragment extends RecycleNewFragment<OfficialCommunityPresenter, OfficialCommunityItemBean, FragmentOfficialCommunityBinding> implements OfficialCommunityView {


    /**
     * Passes no extras. The screen only needs its title.
     */
    public static void startOfficialCommunityActivity(Context activity) {
        ActivityLauncher.start(activity, OfficialCommunityFragment.class, LibApplication.instance.getString(R.string.text_manager_official_community));
    }

    @Override
    public String getName() {
        return "OfficialCommunityFragment";
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View convertView, int viewType) {
        // The holder gets mAdapter along with the item view.
        return new OfficialCommunityItemHolder(convertView, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Every view type uses the same item layout.
        return R.layout.fragment_official_community_layout_item;
    }

    @Override
    public void onItemClick(View view, int position, OfficialCommunityItemBean itemBean) {
        // Each item is opened through LinkUtils using its own url field.
        LinkUtils.getInstance().openUrl(itemBean.url);
    }
}
