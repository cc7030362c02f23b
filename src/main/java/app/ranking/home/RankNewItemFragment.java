/*
 * Shows one ranked game list whose data comes from HomeRankingPresenter, with ad rows under view
 * type 110. The section and selected item must be set before onCreate, which passes both to the
 * presenter. Item clicks go through StatisticAspect: onItemClick wraps the call in a
 * RankItemClickAction, and when that closure runs it reaches dispatchItemClick and then the base
 * class's onItemClick. removeItem and addItem edit dataList in place and notify the adapter per
 * row.
 */
package app.ranking.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.client.adapter.ad.AdViewHolder;
import app.ui.home.ranking.HomeRankingView;
import app.data.config.platform.PlatformInfo;
import app.data.config.platform.PlatformItem;
import app.fragment.game.BaseGameListFragment;
import app.home.ranking2.HomeRankingPresenter;
import app.aspect.StatisticAspect;
import app.recycler.ItemViewHolder;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import net.playmods.R;

import ui.databinding.item.FragmentGameListBinding;

public class RankNewItemFragment extends BaseGameListFragment<HomeRankingPresenter, FragmentGameListBinding> implements HomeRankingView {
    public PlatformInfo rankSection;
    public PlatformItem sectionListener;

    public void setSection(PlatformInfo section) {
        rankSection = section;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are read here, so setSection and setSectionListener must be called before
        // the fragment is created; otherwise the presenter gets null.
        presenter.setRankingGroup(rankSection);
        presenter.setSelectedItem(sectionListener);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    public void refreshList() {
        // Nothing happens before the view exists; otherwise the list is emptied, paging stopped
        // and a fresh load requested from the presenter.
        if (!viewCreated || contentView==null) return;
        viewCreated = false;
        dataList.clear();
        adapter.notifyDataSetChanged();
        hasNextPage = false;
        hideBottomView();
        presenter.loadData();
    }

@Override
    public void removeItem(GameInfoAndTagBean data) {
        for(int i = 0; i < dataList.size(); ++i) {
            GameInfoAndTagBean game = dataList.get(i);
            if (game != null && game.equals(data)) {
                dataList.remove(i);
                adapter.notifyItemRemoved(i);
                // Stepping back rechecks the slot the next row slid into, so every equal entry
                // goes: [A,B,B,C] minus B leaves [A,C].
                i--;
            }
        }

    }

    public void setSectionListener(PlatformItem sectionListener) {
        this.sectionListener = sectionListener;
    }

    @Override
    public void onTabReselect() {
        // At the top of the list, a reselect shows the refresh spinner and reloads; further down
        // it goes to the base class.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            refreshLayout.setRefreshing(true);
            onRefresh();
        } else {
            super.onTabReselect();
        }
    }

    @Override
    public void addItem(GameInfoAndTagBean data, int index) {
        int size = this.dataList.size();
        // An empty list takes no insert. With 3 rows, index 5 appends at position 3 and index 1
        // inserts at 1; index 3 also lands at the end through add(index).
        if (size == 0) return;
        if(size < index){
            this.dataList.add(data);
            this.adapter.notifyItemInserted(size);
        }else{
            this.dataList.add(index,data);
            this.adapter.notifyItemInserted(index);
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int itemViewType) {
        // View type 110 must map to AdViewHolder here and to the ad layout in getItemLayoutRes.
        if (110 == itemViewType) {
            return new AdViewHolder(itemView, adapter);
        }
        return super.createViewHolder(itemView, itemViewType);
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        if (110 == viewType) {
            return R.layout.fragment_home_recommend_ad;
        }
        return super.getItemLayoutRes(context, viewType);
    }

    @Override
    public boolean isEmptyEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GameRankItemNewFragment";
    }

    @Override
    @StatisticMethod(eventKey = "Rankings", eventId = "Rankings", eventValue = "列表点击")
    public void onItemClick(View view, int index, GameInfoAndTagBean data) {
        try {
            JoinPoint clickPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{view, Conversions.intObject(index), data});
            StatisticAspect aspect = StatisticAspect.getInstance();
            ProceedingJoinPoint joinPoint = new RankItemClickAction(new Object[]{this, view, Conversions.intObject(index), data, clickPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = statisticAnnotation;
            // The StatisticMethod annotation is looked up by reflection on the first click only
            // and cached in the static field for later clicks.
            if (annotation == null) {
                annotation = RankNewItemFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, GameInfoAndTagBean.class).getAnnotation(StatisticMethod.class);
                statisticAnnotation = annotation;
            }
            aspect.aroundStatistic(joinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs when the aspect runs the closure, reaching the base class's item click through
     * superOnItemClick.
     */
    public static final void dispatchItemClick(RankNewItemFragment fragment, View view, int position, GameInfoAndTagBean data, JoinPoint joinPoint) {
        fragment.superOnItemClick(view, position, data);
    }

    private void superOnItemClick(View view, int position, GameInfoAndTagBean data) {
        super.onItemClick(view, position, data);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameRankItemNewFragment.java", RankNewItemFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dalbera.android.fragment.main.ranking._new.GameRankItemNewFragment", "android.view.View:int:com.dalbera.lib.bean.game.GameInfoAndTagBean", "view:position:data", "", "void"), 100);
    }

    /**
     * These fields have no initializers, so the static block at the end keeps the values
     * initJoinPoints sets.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static Annotation statisticAnnotation;

    static {
        initJoinPoints();
    }
}
