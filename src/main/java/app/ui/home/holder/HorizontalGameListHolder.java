/*
 * Shows a home section as a title bar over a horizontal row of small game cards. bindData replaces
 * the child list with the section's getGameInfoAndTagBeanList and refreshes the child adapter.
 * Each GameListItemHolder draws a rounded icon, a circular flagged icon, a name and a sub-name. A
 * card tap opens the game by id. The title tap is handed to ViewClickAspect with a closure whose
 * action passes the section to AdBean.checkAndGoto.
 */
package app.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.aspect.ViewClickAspect;
import app.statistics.details.HomeStatistics;
import app.crypto.Dimens;
import app.crypto.ImageLoader;
import app.core.common.widget.holder.BaseListHolder;
import app.recycler.ItemViewHolder;
import app.navigate.DetailNavigator;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import ui.binding.item.GameListItemBinding;
import ui.binding.item.HorizontalGameListBinding;

import net.playmods.R;

/**
 * 横向游戏列表
 *
 */
public class HorizontalGameListHolder extends BaseListHolder<GameDiscoverItemBean, GameInfoAndTagBean, HorizontalGameListBinding> {


    public HorizontalGameListHolder(HorizontalGameListBinding binding, RecyclerView.Adapter parentAdapter) {
        super(binding, parentAdapter);
    }

    public HorizontalGameListHolder(View itemView, RecyclerView.Adapter parentAdapter) {
        super(itemView, parentAdapter);
    }

    @Override
    public int getLayoutId(Context context, int itemViewType) {
        return R.layout.fragment_home_item_card_horizontal_game_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        // Each card takes its view's minimum width from the inflated layout and wraps its content
        // vertically; a layout with no minimum width gives a width of 0.
        view.setLayoutParams(new ViewGroup.LayoutParams(view.getMinimumWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GameListItemHolder(view, childAdapter);
    }

    @Override
    public void onItemClick(View v, int position, GameInfoAndTagBean itemData) {
        // Same as the cover row: opens the game by its id as text and passes a StatisticBean named
        // after the section to HomeStatistics.a.
        DetailNavigator.openDetailById(getContext(), String.valueOf(itemData.getGame().id));
        HomeStatistics.a(new StatisticBean(item.name));
    }

    @Override
    public void bindData(GameDiscoverItemBean item) {
        super.bindData(item);

        binding.titleBar.title.setText(item.name);
        // Clear, add, then notify, so a recycled holder shows only the new section's games.
        childList.clear();
        childList.addAll(item.getGameInfoAndTagBeanList());
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        binding.titleBar.title.setOnClickListener(new GameListClickListener(this));

        // Start padding indents the first card, BOTTOM_SPACE pads below the row, and the spacer
        // footer comes after the last card.
        binding.listLayout.recyclerView.setPaddingRelative(Dimens.HORIZONTAL_SPACE, 0, 0, Dimens.BOTTOM_SPACE);
        binding.listLayout.recyclerView.setDividerWidth(13);
        binding.listLayout.recyclerView.setVerticalDrawable(null);
        binding.listLayout.recyclerView.setBackgroundResource(R.color.color_common_white);
        binding.listLayout.recyclerView.addFooterView(inflater.inflate(R.layout.layout_margin_view, null));
    }

    /**
     * Title click listener; onClick reaches onClickAction through GameListClickWrapper and
     * ViewClickAspect.
     */
    public static class GameListClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickStaticPart;

        private final HorizontalGameListHolder holder;

        public GameListClickListener(HorizontalGameListHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            try {
                // The listener is this and target and v is the single argument; the wrapper reads
                // these back as slots 0, 1 and 2.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                ViewClickAspect.getInstance()
                        .aroundViewClick(new GameListClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static {
            // The static initializer sets clickStaticPart once, when the class is first used, and
            // every click shares it.
            Factory factory = new Factory("HomeHorizontalGameListHolder.java", GameListClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeHorizontalGameListHolder$1", "android.view.View", "v", "", "void"), 45);
        }

        public static final void onClickAction(GameListClickListener listener, View v, JoinPoint joinPoint) {
            // Reads the holder's item at click time and casts it to AdBean, rather than using a
            // value saved when the listener was created.
            AdBean.checkAndGoto(listener.holder.context, (AdBean) listener.holder.item);
        }

        // rethrows checked exceptions of the aspect without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Draws one small game card from the game's VersionInfo; getVersionInfo must not return null,
     * because its icon is read unconditionally.
     */
    public class GameListItemHolder extends ItemViewHolder<GameInfoAndTagBean, GameListItemBinding> {

        public GameListItemHolder(GameListItemBinding binding, RecyclerView.Adapter parentAdapter) {
            super(binding, parentAdapter);
        }

        public GameListItemHolder(View itemView, RecyclerView.Adapter parentAdapter) {
            super(itemView, parentAdapter);
        }

        @Override
        public void bindData(GameInfoAndTagBean item) {
            super.bindData(item);

            GameInfo game = item.getGame();
            VersionInfo versionInfo = game.getVersionInfo();

            // The same icon address is loaded twice: with SMALL_SPACE rounded corners into the
            // card image, and as a circle into the info row's icon view.
            new ImageLoader.ImageLoaderBuilder()
                    .with(context)
                    .load(versionInfo.icon)
                    .roundedCorners(Dimens.SMALL_SPACE)
                    .into(binding.icon)
                    .build();

            new ImageLoader.ImageLoaderBuilder()
                    .with(context)
                    .load(versionInfo.icon)
                    .circle()
                    .into(binding.info.iconView)
                    .build();

            binding.info.iconView.setGameInfoFlag(game.appType);
            binding.info.nameText.setText(game.name);
            binding.info.subNameText.setText(game.getSubName());
        }

        @Override
        public void initListeners() {
            super.initListeners();

            // Only top and bottom padding change to SMALL_SPACE; start and end keep the values
            // read back from the view.
            binding.info.root.setPaddingRelative(binding.info.root.getPaddingStart(), Dimens.SMALL_SPACE,
                    binding.info.root.getPaddingEnd(), Dimens.SMALL_SPACE);
        }
    }
}
