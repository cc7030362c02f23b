/*
 * List screen of official community entries. BaseListFragment drives the list with
 * OfficialCommunityPresenter. This class supplies the page name, one item layout, an item holder
 * built on the item view and the adapter, and a click handler that opens the clicked item's url.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import app.launcher.ActivityLauncher;
import app.crypto.FileUtils;
import app.fragment2.BaseListFragment;
import app.recycler.ItemViewHolder;
import net.playmods.R;
import app.user.message.OfficialCommunityItemHolder;
import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;
import com.dalbera.plugin.user.model.feedback.OfficialCommunityView;
import com.dalbera.plugin.user.presenter.feedback.OfficialCommunityPresenter;

import ui.view.binding.ListFragmentBinding;

public class OfficialCommunityFragment extends BaseListFragment<OfficialCommunityPresenter, OfficialCommunityItemBean, ListFragmentBinding> implements OfficialCommunityView {


    public static void startOfficialCommunityActivity(Context activity) {
        // No extras are passed, so the page gets no id or url from its caller.
        ActivityLauncher.start(activity, OfficialCommunityFragment.class, LibApplication.instance.getString(R.string.text_manager_official_community));
    }

    @Override
    public String getPageName() {
        return "OfficialCommunityFragment";
    }

    @Override
    public ItemViewHolder createViewHolder(View convertView, int viewType) {
        // The holder gets adapter along with the item view.
        return new OfficialCommunityItemHolder(convertView, adapter);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // viewType is ignored, so every row uses the same layout whatever the adapter reports.
        return R.layout.fragment_official_community_layout_item;
    }

    @Override
    public void onItemClick(View view, int position, OfficialCommunityItemBean itemBean) {
        // Each item is opened through FileUtils using its own url field.
        FileUtils.getInstance().openUrl(itemBean.url);
    }
}
