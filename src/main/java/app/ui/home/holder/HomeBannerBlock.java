/*
 * Keeps the ads in a list owned by this holder, shows them through a pager adapter, and moves the
 * pager with a Runnable that reposts itself on the pager's message queue. initViews builds the
 * list, the runnable and the adapter once. bindData refills the list, hides the block when it is
 * empty and restarts the timer. Attaching the pager restarts the timer and detaching removes it,
 * so no move stays queued off screen.
 */
package app.ui.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;

import app.recycler.ItemViewHolder;
import app.statistics.details.HomeStatistics;
import app.ui.item.HomeBannerBinding;
import app.ui.item.ItemAdapter;
import common.base.core.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

/**
 * Image ad carousel on top of the home tab (homeImageCarouselList of the item). The pager moves on
 * by itself every {@link #AUTO_SCROLL_DELAY} ms while shown; a tap opens the ad's target. With no
 * ads the block is hidden.
 */
public class HomeBannerBlock extends ItemViewHolder<GameDiscoverItemBean, HomeBannerBinding> implements OnItemClickListener<AdBean> {

    public static final long AUTO_SCROLL_DELAY = 4000L;

    /**
     * Made in initViews, which runs inside the super constructor (before field initializers).
     */
    public List<AdBean> ads;
    public ItemAdapter<AdBean> adAdapter;
    public Runnable autoScroll;

    public HomeBannerBlock(HomeBannerBinding binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public HomeBannerBlock(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void initViews(HomeBannerBinding binding) {
        super.initViews(binding);
        ads = new ArrayList<>();
        // Shows the next ad and plans the move after it; runs only while the pager is attached.
        autoScroll = new Runnable() {
            @Override
            public void run() {
                int count = ads.size();
                if (count > 1) {
                    // The page wraps around: with 3 ads, page 2 moves to (2 + 1) % 3 = 0,
                    // animated.
                    binding.pager.setCurrentItem((binding.pager.getCurrentItem() + 1) % count, true);
                    // Reposting keeps the carousel going. With one ad or none the chain stops, and
                    // only restartAutoScroll starts it again.
                    binding.pager.postDelayed(this, AUTO_SCROLL_DELAY);
                }
            }
        };
        adAdapter = new ItemAdapter<AdBean>() {
            @Override
            public int getItemLayoutId(Context context, int viewType) {
                return R.layout.fragment_home_item_ad;
            }

            @Override
            public ItemViewHolder createHolder(View itemView, int viewType) {
                return new AdItemHolder(itemView, this);
            }
        };
        // The adapter holds this same list object, so the clear, addAll and notifyDataSetChanged
        // in bindData are all it takes to update the pager.
        adAdapter.setItems(ads);
        adAdapter.setOnItemClickListener(this);
        binding.pager.setAdapter(adAdapter);
        binding.pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                restartAutoScroll();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Drops the pending move so the runnable does not fire while the pager is off
                // screen.
                v.removeCallbacks(autoScroll);
            }
        });
    }

    @Override
    public void bindData(GameDiscoverItemBean bean) {
        super.bindData(bean);
        ads.clear();
        // A null carousel list counts as no ads, so the block goes GONE and no timer is posted.
        if (bean.homeImageCarouselList != null) {
            ads.addAll(bean.homeImageCarouselList);
        }
        adAdapter.notifyDataSetChanged();
        binding.getView().setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        restartAutoScroll();
    }

    public void restartAutoScroll() {
        // Removing first leaves at most one pending move. Without it, repeated binds or attaches
        // would stack timers and speed up the paging.
        binding.pager.removeCallbacks(autoScroll);
        if (ads.size() > 1) {
            binding.pager.postDelayed(autoScroll, AUTO_SCROLL_DELAY);
        }
    }

    @Override
    public void onItemClick(View view, int position, AdBean ad) {
        // Opens the ad's target first, then reports the home poster label.
        AdBean.checkAndGoto(context, ad);
        HomeStatistics.a(new StatisticBean(HomeStatistics.homePosterLabel));
    }
}
