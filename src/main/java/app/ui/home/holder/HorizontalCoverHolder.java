/*
 * Shows one home section as a title bar over a horizontally scrolling row of game cards, each a
 * cover image above a compact game row. bindData copies the section's downloadGameList into the
 * inherited child list and refreshes the child adapter. createViewHolder gives each card a wide or
 * narrow width from layout params that initListeners computes. Tapping a card calls
 * DetailNavigator.openDetailById with that game's id. The title tap is handed to ViewClickAspect
 * with a closure whose action passes the section to AdBean.checkAndGoto.
 */
package app.ui.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.aspect.ViewClickAspect;
import app.statistics.details.HomeStatistics;
import app.crypto.Dimens;
import app.crypto.ImageLoader;
import app.core.common.widget.holder.BaseListHolder;
import app.recycler.ItemViewHolder;
import com.dalbera.lib.widget.recycler.ScrollEventAdapter;
import app.ui.game.GameSingleHolder;
import app.navigate.DetailNavigator;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import ui.binding.item.HorizontalCoverBinding;
import ui.binding.item.HorizontalCoverItemBinding;

import net.playmods.R;

/**
 * 横向多个封面
 *
 */
public class HorizontalCoverHolder extends BaseListHolder<GameDiscoverItemBean, GameInfoAndTagBean, HorizontalCoverBinding> {

    public static final int VIEW_TYPE_WIDE = 1;

    public HorizontalCoverHolder(HorizontalCoverBinding binding, RecyclerView.Adapter parentAdapter) {
        super(binding, parentAdapter);
    }

    public HorizontalCoverHolder(View itemView, RecyclerView.Adapter parentAdapter) {
        super(itemView, parentAdapter);
    }

    /**
     * Built in initListeners and shared by every child view of the matching type, so
     * createViewHolder needs initListeners to have run first.
     */
    public ViewGroup.LayoutParams narrowLayoutParams;
    public ViewGroup.LayoutParams wideLayoutParams;

    @Override
    public int getLayoutId(Context context, int itemViewType) {
        return R.layout.fragment_home_item_card_recommend_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        // Only VIEW_TYPE_WIDE gets the wide params; every other view type, including 0, gets the
        // narrow ones.
        if (VIEW_TYPE_WIDE == viewType) {
            view.setLayoutParams(wideLayoutParams);
        } else {
            view.setLayoutParams(narrowLayoutParams);
        }
        return new HorizontalCoverItemHolder(view, childAdapter);
    }

    /**
     * Navigates by the tapped game's id turned into a string, then passes a StatisticBean named
     * after the section, not the game, to HomeStatistics.a.
     */
    @Override
    public void onItemClick(View v, int position, GameInfoAndTagBean itemData) {
        DetailNavigator.openDetailById(getContext(), String.valueOf(itemData.getGame().id));

        HomeStatistics.a(new StatisticBean(item.name));
    }

    @Override
    public void bindData(GameDiscoverItemBean item) {
        super.bindData(item);

        binding.titleBar.title.setText(item.name);
        // Clearing before addAll keeps a recycled holder from showing the previous section's
        // cards; the full notify is needed because the list is replaced wholesale.
        childList.clear();
        childList.addAll(item.downloadGameList);
        childAdapter.notifyDataSetChanged();
    }


    @Override
    public void initListeners() {
        super.initListeners();

        binding.titleBar.title.setOnClickListener(new HorizontalCoverClickListener(this));

        // init child recycler config
        int wideWidth = LibApplication.instance.screenWidth - Dimens.HORIZONTAL_SPACE;
        // For example, a screen width of 1080 with HORIZONTAL_SPACE 40 and NARROW_EXTRA_SPACE 120
        // gives wide cards of 1040 and narrow cards of 920.
        int narrowWidth = (LibApplication.instance.screenWidth - Dimens.HORIZONTAL_SPACE - Dimens.NARROW_EXTRA_SPACE);

        narrowLayoutParams = new ViewGroup.LayoutParams(narrowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        wideLayoutParams = new ViewGroup.LayoutParams(wideWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.listLayout.recyclerView.setPaddingRelative(Dimens.HORIZONTAL_SPACE, 0, 0, 0);
        binding.listLayout.recyclerView.setDividerWidth(0);
        binding.listLayout.recyclerView.setBackgroundResource(R.color.color_common_white);
        binding.listLayout.recyclerView.setVerticalDrawable(null);

        ScrollEventAdapter scrollListener = new ScrollEventAdapter();
        binding.listLayout.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * One card in the row: draws the game's cover, then delegates the rest of the card to a
     * GameSingleHolder bound to the same item.
     */
    public static class HorizontalCoverItemHolder extends ItemViewHolder<GameInfoAndTagBean, HorizontalCoverItemBinding> {
        public static final String TAG = "c$b";


        /**
         * Created in initListeners; bindData dereferences it, so binding before initListeners
         * would throw.
         */
        public GameSingleHolder innerHolder;

        public HorizontalCoverItemHolder(HorizontalCoverItemBinding binding, RecyclerView.Adapter parentAdapter) {
            super(binding.root, parentAdapter, null);
        }

        public HorizontalCoverItemHolder(View itemView, RecyclerView.Adapter parentAdapter) {
            super(itemView, parentAdapter, null);
        }

        @Override
        public void bindData(GameInfoAndTagBean item) {
            super.bindData(item);

            GameInfo gameInfo = item.getGame();
            // A null or empty coverImage falls back to the bundled default cover instead of
            // calling the loader.
            if (TextUtils.isEmpty(gameInfo.coverImage)) {
                binding.cover.setImageResource(R.drawable.icon_home_cover_default);
            } else {
                new ImageLoader.ImageLoaderBuilder()
                        .with(context)
                        .load(gameInfo.coverImage)
                        .into(binding.cover)
                        .build();
            }

            innerHolder.bindData(item);
        }

        @Override
        public void initListeners() {
            super.initListeners();

            // Wraps the card's embedded game row with this holder's adapter, hides that row's
            // extra view and sets its background to the transparent color resource.
            innerHolder = new GameSingleHolder(binding.game, adapter);
            binding.game.extraView.setVisibility(View.GONE);
            innerHolder.setBackgroundColorRes(R.color.color_transparent);
        }
    }

    /**
     * Title click listener: onClick builds an AspectJ join point and hands a
     * HorizontalCoverClickWrapper to ViewClickAspect; onClickAction holds the click body.
     */
    public static class HorizontalCoverClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickStaticPart;

        private final HorizontalCoverHolder holder;

        public HorizontalCoverClickListener(HorizontalCoverHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            try {
                // The listener is both the join point's this and target, and v is its only
                // argument; the array order listener, view, join point must match what the
                // wrapper's run reads.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                ViewClickAspect.getInstance()
                        .aroundViewClick(new HorizontalCoverClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Whatever the aspect or the action throws leaves onClick unchanged, checked types
                // included, even though onClick declares none.
                throw sneakyThrow(throwable);
            }
        }

        static {
            // Describes a method-execution join point for a public onClick taking a View named v
            // and returning void; runs once at class load.
            Factory factory = new Factory("HomeHorizontalCoverHolder.java", HorizontalCoverClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeHorizontalCoverHolder$1", "android.view.View", "v", "", "void"), 52);
        }

        public static final void onClickAction(HorizontalCoverClickListener listener, View v, JoinPoint joinPoint) {
            // Casts the holder's current section item to AdBean, so the item used is the one bound
            // at click time, not one captured when the listener was made.
            AdBean.checkAndGoto(listener.holder.context, (AdBean) listener.holder.item);
        }

        // rethrows checked exceptions of the aspect without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
