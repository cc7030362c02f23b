/*
 * Shows a donation ranking section: a title bar over a horizontal row of exactly two cards, one
 * for the monthly and one for the overall ranking. bindItem wraps the section's monthRankingList
 * and overallRankingList in two OrderDonateBean entries, and each DonateRankingItemHolder fills
 * its fixed rows from its entry's list. A card tap and a title tap both reach handleAdClick.
 * handleAdClick passes an AdBean to AdBean.checkAndGoto and then picks a statistics call by the
 * donateStatistic flag.
 */
package app.ui.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.aspect.ViewClickAspect;
import app.statistics.details.DiscoverStatistics;
import app.statistics.details.HomeStatistics;
import app.crypto.Dimens;
import app.core.common.widget.holder.BaseListHolder;
import app.recycler.ItemViewHolder;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import ui.binding.item.DonateRankingBinding;
import ui.binding.item.DonateRankingItemBinding;
import ui.binding.item.HorizontalDonateRankingBinding;

import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

/**
 * 横向打赏排行榜列表
 *
 */
public class HorizontalDonateRankingHolder extends BaseListHolder<GameDiscoverItemBean, OrderDonateBean, HorizontalDonateRankingBinding> {

    /**
     * False by default, which leads to HomeStatistics.a; when true, DiscoverStatistics.a is called
     * instead.
     */
    public boolean donateStatistic;

    public HorizontalDonateRankingHolder(View view, RecyclerView.Adapter parentAdapter) {
        super(view, parentAdapter);
    }

    @Override
    public int getLayoutId(Context context, int itemViewType) {
        return R.layout.fragment_home_item_donate_ranking_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return new DonateRankingItemHolder(view, childAdapter);
    }

    @Override
    public void onItemClick(View v, int position, OrderDonateBean itemData) {
        // Keeps the base click handling, then passes the tapped ranking entry to handleAdClick,
        // where OrderDonateBean is accepted as an AdBean.
        super.onItemClick(v, position, itemData);

        handleAdClick(context, itemData);
    }

    /**
     * Both setters return this, so they can be chained after construction, e.g.
     * holder.hideHeader().setDonateStatistic(true).
     */
    public HorizontalDonateRankingHolder hideHeader() {
        binding.header.root.setVisibility(View.GONE);
        return this;
    }

    public HorizontalDonateRankingHolder setDonateStatistic(boolean donateStatistic) {
        this.donateStatistic = donateStatistic;
        return this;
    }

    /**
     * The statistic is always named after the section item, whether the tap came from a ranking
     * card or from the title.
     */
    private void handleAdClick(Context context, AdBean adBean) {
        AdBean.checkAndGoto(context, adBean);

        if (donateStatistic) {
            DiscoverStatistics.a(new StatisticBean(item.name));
        } else {
            HomeStatistics.a(new StatisticBean(item.name));
        }
    }

    @Override
    public void bindItem(GameDiscoverItemBean item, int position) {
        super.bindItem(item, position);

        binding.titleBar.title.setText(item.name);
        // Rebuilt on every bind, so the child list always holds exactly these two entries, monthly
        // first and overall second.
        childList.clear();
        List<OrderDonateBean> templateList = new ArrayList<>();
        templateList.add(OrderDonateBean.newInstance(0, item.monthRankingList));
        templateList.add(OrderDonateBean.newInstance(1, item.overallRankingList));
        childList.addAll(templateList);
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        binding.titleBar.title.setOnClickListener(new DonateRankingClickListener(this));

        // Bottom padding of HORIZONTAL_SPACE sits under the row, and the spacer footer inflated
        // below follows the last card.
        binding.listLayout.recyclerView.setPaddingRelative(Dimens.HORIZONTAL_SPACE, 0, 0, Dimens.HORIZONTAL_SPACE);
        binding.listLayout.recyclerView.setDividerWidth(13);
        binding.listLayout.recyclerView.setVerticalDrawable(null);
        binding.listLayout.recyclerView.setBackgroundResource(R.color.color_common_white);
        binding.listLayout.recyclerView.addFooterView(inflater.inflate(R.layout.layout_margin_view, null));
    }

    public static class DonateRankingClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickStaticPart;

        private final HorizontalDonateRankingHolder holder;

        public DonateRankingClickListener(HorizontalDonateRankingHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            try {
                // The array order listener, view, join point must match the slots
                // DonateRankingClickWrapper.run reads.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                ViewClickAspect.getInstance()
                        .aroundViewClick(new DonateRankingClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static {
            // Runs once at class load, so clickStaticPart is set before any click builds a join
            // point from it.
            Factory factory = new Factory("HomeHorizontalDonateRankingHolder.java", DonateRankingClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeHorizontalDonateRankingHolder$1", "android.view.View", "v", "", "void"), 50);
        }

        public static final void onClickAction(DonateRankingClickListener listener, View v, JoinPoint joinPoint) {
            HorizontalDonateRankingHolder holder = listener.holder;
            // Reuses handleAdClick, so a title tap takes the same statistics branch as a card tap,
            // with the section item cast to AdBean.
            holder.handleAdClick(holder.context, (AdBean) listener.holder.item);
        }

        // rethrows checked exceptions of the aspect without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes this cast a no-op, so the original throwable is thrown unwrapped; the
            // method never returns normally.
            throw (T) thrown;
        }
    }

    /**
     * Fills one ranking card: a title chosen by homeDonateRankingType and rows taken from the
     * child views already in rankingLayout.
     */
    public class DonateRankingItemHolder extends ItemViewHolder<OrderDonateBean, DonateRankingBinding> {

        public DonateRankingItemHolder(View itemView, RecyclerView.Adapter parentAdapter) {
            super(itemView, parentAdapter);
        }

        @Override
        public void bindItem(OrderDonateBean item, int position) {
            super.bindItem(item, position);

            int donateRankingType = item.homeDonateRankingType;
            // A type other than 0 or 1 leaves the title text unchanged, which on a recycled view
            // is the previous entry's title.
            if (donateRankingType == 0) {
                binding.title.setText(getString(R.string.playmods_text_donate_ranking_monthly_donate));
            } else if (1 == donateRankingType) {
                binding.title.setText(getString(R.string.playmods_text_donate_ranking_all_donate));
            }
            // Only rows already present are filled. With 3 rows and 5 entries, 3 are shown; with 3
            // rows and 2 entries, the third row is hidden. homeDonateRankingList must not be
            // null.
            int min = Math.min(binding.rankingLayout.getChildCount(), item
                    .homeDonateRankingList.size());
            for (int index = 0; index < min; index++) {
                OrderDonateBean orderDonateBean = item.homeDonateRankingList.get(index);
                View childView = binding.rankingLayout.getChildAt(index);
                childView.setVisibility(View.VISIBLE);

                // A fresh binding is attached to the existing child view for each row on each
                // bind; no row views are inflated here.
                DonateRankingItemBinding donateRankingItemBinding = new DonateRankingItemBinding();
                donateRankingItemBinding.bind(childView);

                donateRankingItemBinding.nameText.setText(orderDonateBean.nickName);
                // The amount goes into the donate-number format string as its decimal text; for
                // example, an amount of 50 is passed as the string 50.
                donateRankingItemBinding.amountText.setText(getFormattedString(R.string.playmods_text_donate_num, String.valueOf(orderDonateBean.amount)));

                donateRankingItemBinding.avatar.donateView.setData(orderDonateBean, index);

                // Only row 0 shows the rank image; every other row hides it, so a recycled row
                // loses a badge it showed earlier.
                if (index == 0) {
                    donateRankingItemBinding.rankImage.setVisibility(View.VISIBLE);
                } else {
                    donateRankingItemBinding.rankImage.setVisibility(View.GONE);
                }
            }
            for (int index = min; index < binding.rankingLayout.getChildCount(); index++) {
                binding.rankingLayout.getChildAt(index).setVisibility(View.GONE);
            }

        }
    }
}
