/*
 * Lists topic compilations from a URL given to startList, and tapping an item opens
 * RalviVioDetailFragment for that item. Every row uses the same layout and a TopicItemHolder.
 * After the base setup, the list gets the background colour, top padding, 10-unit dividers and no
 * horizontal drawable.
 */
package app.ralvivio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.crypto.Dimens;

import app.topic.ui.CompilationsView;

import app.fragment2.BaseListFragment;

import app.launcher.ActivityLauncher;

import app.topic.CompilationsPresenter;

import app.recycler.ItemViewHolder;

import app.ui.item.FragmentTopicListBinding;

import app.adapter.game.discover.topic.TopicItemHolder;

import net.playmods.R;

public class RalviVioListFragment extends BaseListFragment<CompilationsPresenter, CompilationsItem, FragmentTopicListBinding> implements CompilationsView {

    public static void startList(Context context, String url) {
        Class targetClass = RalviVioListFragment.class;
        // The URL goes to ActivityLauncher.start as its third argument, and this page adds no
        // Intent extras of its own.
        ActivityLauncher.start(context, targetClass, url);
    }

    @Override
    public void onItemClick(View view, int position, CompilationsItem compilations) {
        // The whole compilation item is passed on, and the detail page reads its id and title from
        // it.
        RalviVioDetailFragment.start(activity, compilations);
    }

    @Override
    public String getPageName() {
        return "RalviVioListFragment";
    }

    @Override
    public int getItemLayoutRes(Context context, int viewTypes) {
        return R.layout.fragment_game_topic_item_layout;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewTypes) {
        // One holder type serves every row, matching the single item layout returned above.
        return new TopicItemHolder(view, adapter);
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        recyclerView.setBackgroundResource(R.color.color_bg);
        // Only top padding is set, using the shared Dimens value, so the side and bottom padding
        // are zero.
        recyclerView.setPadding(0, Dimens.topPadding, 0, 0);
        recyclerView.setDividerHeight(10.0f);
        recyclerView.setHorizontalDrawable(null);
    }
}
