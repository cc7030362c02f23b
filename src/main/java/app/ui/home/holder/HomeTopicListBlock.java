/*
 * Shows a feed item's topics through the list and adapter of BaseItemHolder, with each card drawn
 * by a TopicItemHolder from the topic item layout. initListeners styles the inner recycler view
 * and wires up the title. bindData copies the topics into the list, and a tap on a card comes back
 * through onItemClick.
 */
package app.ui.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.annotation.StatisticBean;

import app.adapter.game.discover.topic.TopicItemHolder;
import app.core.lib.widget.holder.BaseItemHolder;
import app.crypto.Dimens;
import app.ralvivio.RalviVioDetailFragment;
import app.ralvivio.RalviVioListFragment;
import app.recycler.ItemViewHolder;
import app.statistics.details.HomeStatistics;

import ui.layout.binding.TopicHolderBinding;

import net.playmods.R;

/**
 * Topics row of the home tab (compilationsList of the item): the title opens the topic list, a
 * card opens that topic. Hidden without topics.
 */
public class HomeTopicListBlock extends BaseItemHolder<GameDiscoverItemBean, CompilationsItem, TopicHolderBinding> {

    public HomeTopicListBlock(TopicHolderBinding binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public HomeTopicListBlock(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Start padding only, so the first card lines up with the page margin. Being relative, it
        // moves to the right side in right-to-left layouts.
        bind.listContainer.recyclerView.setPaddingRelative(Dimens.margin, 0, 0, 0);
        // Sets a gap of 9 between cards and no vertical divider drawable.
        bind.listContainer.recyclerView.setDividerWidth(9f);
        bind.listContainer.recyclerView.setVerticalDrawable(null);
        bind.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title text is read at tap time, so the list page gets whatever title
                // bindData last set.
                RalviVioListFragment.startList(context, bind.titleView.getText().toString());
            }
        });
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.fragment_game_discover_topic_item_layout;
    }

    @Override
    public ItemViewHolder createHolder(View itemView, int viewType) {
        return new TopicItemHolder(itemView, adapter);
    }

    @Override
    public void bindData(GameDiscoverItemBean bean) {
        super.bindData(bean);
        bind.titleView.setText(bean.name);
        // The list is cleared before it is refilled, so rebinding a recycled holder replaces the
        // old topics instead of appending to them.
        list.clear();
        list.addAll(bean.getCompilationsList());
        adapter.notifyDataSetChanged();
        bind.getView().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position, CompilationsItem topic) {
        RalviVioDetailFragment.start(context, topic);
        // Like the title, the statistic uses the feed item's name, not the tapped topic's name.
        HomeStatistics.a(new StatisticBean(data.name));
    }
}
