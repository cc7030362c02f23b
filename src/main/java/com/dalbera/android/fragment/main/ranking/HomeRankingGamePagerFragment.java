/*
 * Shows one ranking category as three pages, trending, new and hot, each a GameRankItemFragment
 * given a list code, and records a statistics event whenever a page becomes current. The
 * presenter's isApp flag picks both the set of codes in addFragments and which show* method
 * setCurrentFragment calls, so page order and event order must agree. Each show* method builds an
 * AspectJ join point and hands it, with its cached StatisticMethod annotation, to
 * StatisticAspect.aroundUmengMethod. The static fields hold join point descriptions and
 * annotations shared by all instances, set at class load and on first call respectively.
 */
package com.dalbera.android.fragment.main.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.fragment.game.GameRankItemFragment;
import com.dalbera.android.model.home.ranking.HomeRankPagerModel;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.fragment.ViewPagerFragment;
import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import common.core.app.aspect.closure.ranking.ShowAppHotClosure;
import common.core.app.aspect.closure.ranking.ShowAppNewClosure;
import common.core.app.aspect.closure.ranking.ShowAppTrendingClosure;
import common.core.app.aspect.closure.ranking.ShowGameHotClosure;
import common.core.app.aspect.closure.ranking.ShowGameNewClosure;
import common.core.app.aspect.closure.ranking.ShowGameTrendingClosure;
import common.core.app.presenter.home.ranking.HomeRankingGamePagerPresenter;
import app.aspect.StatisticAspect;
import common.base.core.listener.OnItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import ken.android.view.FindView;

public class HomeRankingGamePagerFragment extends ViewPagerFragment<HomeRankingGamePagerPresenter> implements HomeRankPagerModel {
    /**
     * Page positions: 0 trending, 1 new, 2 hot, the same order as the literal branches in
     * setCurrentFragment and the code arrays in addFragments.
     */
    public static final int INDEX_HOT = 2;
    public static final int INDEX_NEW = 1;
    public static final int INDEX_TRENDING = 0;
    /**
     * Cache of each show* method's StatisticMethod annotation, filled on first call by reflection;
     * slots 0 to 2 hold game trending, new and hot, and 3 to 5 the app ones.
     */
    public static Annotation ajc$anno$0;
    public static Annotation ajc$anno$1;
    public static Annotation ajc$anno$2;
    public static Annotation ajc$anno$3;
    public static Annotation ajc$anno$4;
    public static Annotation ajc$anno$5;
    /**
     * Static join point descriptions set by ajc$preClinit, numbered like the annotation slots
     * above, from 0 for showGameTrending to 5 for showAppHot.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public static JoinPoint.StaticPart ajc$tjp_1;
    public static JoinPoint.StaticPart ajc$tjp_2;
    public static JoinPoint.StaticPart ajc$tjp_3;
    public static JoinPoint.StaticPart ajc$tjp_4;
    public static JoinPoint.StaticPart ajc$tjp_5;
    /**
     * Tab strip bound from the layout by FindView; setCurrentFragment checks it for null before
     * use.
     */
    @FindView(R.id.fragment_home_ranking_game_layout_tab)
    public PagerTabLayout mPagerTabLayout;

    static {
        // Runs once at class load, so the join point fields are set before any show* method passes
        // them to Factory.makeJP.
        ajc$preClinit();
    }

    // Builds the static join points describing the tracked show* methods.
    public static void ajc$preClinit() {
        Factory factory = new Factory("HomeRankingGamePagerFragment.java", HomeRankingGamePagerFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGameTrending", "com.dalbera.android.fragment.main.ranking.HomeRankingGamePagerFragment", "", "", "", "void"), 103);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGameNew", "com.dalbera.android.fragment.main.ranking.HomeRankingGamePagerFragment", "", "", "", "void"), 108);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGameHot", "com.dalbera.android.fragment.main.ranking.HomeRankingGamePagerFragment", "", "", "", "void"), 113);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAppTrending", "com.dalbera.android.fragment.main.ranking.HomeRankingGamePagerFragment", "", "", "", "void"), 118);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAppNew", "com.dalbera.android.fragment.main.ranking.HomeRankingGamePagerFragment", "", "", "", "void"), 123);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAppHot", "com.dalbera.android.fragment.main.ranking.HomeRankingGamePagerFragment", "", "", "", "void"), 128);
    }

    /**
     * The around-bodies are empty, so the show* methods have no effect of their own. Calling one
     * only lets StatisticAspect record the event from its annotation.
     */
    public static final void showAppHot_aroundBody10(HomeRankingGamePagerFragment homeRankingGamePagerFragment, JoinPoint joinPoint) {
    }

    public static final void showAppNew_aroundBody8(HomeRankingGamePagerFragment homeRankingGamePagerFragment, JoinPoint joinPoint) {
    }

    public static final void showAppTrending_aroundBody6(HomeRankingGamePagerFragment homeRankingGamePagerFragment, JoinPoint joinPoint) {
    }

    public static final void showGameHot_aroundBody4(HomeRankingGamePagerFragment homeRankingGamePagerFragment, JoinPoint joinPoint) {
    }

    public static final void showGameNew_aroundBody2(HomeRankingGamePagerFragment homeRankingGamePagerFragment, JoinPoint joinPoint) {
    }

    public static final void showGameTrending_aroundBody0(HomeRankingGamePagerFragment homeRankingGamePagerFragment, JoinPoint joinPoint) {
    }

    @Override
    public String getName() {
        return "HomeRankPagerFragment";
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_home_ranking_game_layout;
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // Tapping a tab hands its position to setCurrentItem from ViewPagerFragment.
        this.mPagerTabLayout.setOnItemClickListener(new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer item) {
                HomeRankingGamePagerFragment.this.setCurrentItem(position);
            }
        });
    }

    @Override
    public void setCurrentFragment(int position) {
        // The base class handles the position first; the strip highlight and the statistics event
        // follow.
        super.setCurrentFragment(position);
        PagerTabLayout pagerTabLayout = this.mPagerTabLayout;
        if (pagerTabLayout != null) {
            pagerTabLayout.setSelectView(position);
        }
        // Exactly one event per call for positions 0 to 2, chosen by isApp; any other position
        // records nothing. For example, isApp true and position 1 call showAppNew, which carries
        // eventValue APP_新品榜.
        if (position == 0) {
            // isApp is read from the presenter on every call rather than kept in this fragment.
            if (this.mIPresenterImp.isApp) {
                showAppTrending();
            } else {
                showGameTrending();
            }
        } else if (position == 1) {
            if (this.mIPresenterImp.isApp) {
                showAppNew();
            } else {
                showGameNew();
            }
        } else if (position == 2) {
            if (this.mIPresenterImp.isApp) {
                showAppHot();
            } else {
                showGameHot();
            }
        }
    }

    @Override
    public void addFragments() {
        String[] codes;
        // The three codes are in page order, trending, new, hot, and the same isApp flag decides
        // which events setCurrentFragment sends, so both must describe the same category.
        if (this.mIPresenterImp.isApp) {
            codes = new String[]{"new-app-download-ranking-list", "new-app-ranking-list", "app-download-ranking-list"};
        } else {
            codes = new String[]{"new-game-download-ranking-list", "new-game-ranking-list", "download-ranking-list"};
        }
        // Each code becomes its own child page in array order; for isApp false, i = 2 gives a
        // child with code download-ranking-list. Every child also gets has_title false.
        for (int i = 0; i < codes.length; i++) {
            GameRankItemFragment gameRankItemFragment = new GameRankItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("code", codes[i]);
            bundle.putBoolean("has_title", false);
            gameRankItemFragment.setArguments(bundle);
            // Children are added to the presenter in loop order, which is what keeps page index
            // equal to code index.
            this.mIPresenterImp.addFragment(gameRankItemFragment);
        }
    }

    /**
     * eventValue is the label recorded for this page; all six show* methods share eventId and
     * eventKey Rankings.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_总榜")
    private void showAppHot() {
        try {
            // Join point for this call, with this instance as both the executing object and the
            // target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            // aspectOf returns the single StatisticAspect instance that every show* method uses.
            StatisticAspect umengAspect = StatisticAspect.aspectOf();
            // The closure carries this instance and the join point so the aspect can proceed with
            // the method's body.
            ProceedingJoinPoint proceedingJoinPoint = new ShowAppHotClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            // The annotation is looked up once and kept in ajc$anno$5; getDeclaredMethod is needed
            // because showAppHot is private, and it can throw the checked NoSuchMethodException
            // caught below.
            Annotation annotation = ajc$anno$5;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("showAppHot", new Class[0]).getAnnotation(StatisticMethod.class);
                ajc$anno$5 = annotation;
            }
            umengAspect.aroundUmengMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as is rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same steps as showAppHot, using join point 4 and annotation slot 4.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_新品榜")
    private void showAppNew() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            StatisticAspect umengAspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new ShowAppNewClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$4;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("showAppNew", new Class[0]).getAnnotation(StatisticMethod.class);
                ajc$anno$4 = annotation;
            }
            umengAspect.aroundUmengMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same steps, with join point and annotation slot 3.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_上升榜")
    private void showAppTrending() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            StatisticAspect umengAspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new ShowAppTrendingClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$3;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("showAppTrending", new Class[0]).getAnnotation(StatisticMethod.class);
                ajc$anno$3 = annotation;
            }
            umengAspect.aroundUmengMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same steps, with join point and annotation slot 2.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_总榜")
    private void showGameHot() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            StatisticAspect umengAspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new ShowGameHotClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("showGameHot", new Class[0]).getAnnotation(StatisticMethod.class);
                ajc$anno$2 = annotation;
            }
            umengAspect.aroundUmengMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same steps, with join point and annotation slot 1.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_新品榜")
    private void showGameNew() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            StatisticAspect umengAspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new ShowGameNewClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("showGameNew", new Class[0]).getAnnotation(StatisticMethod.class);
                ajc$anno$1 = annotation;
            }
            umengAspect.aroundUmengMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same steps, with join point and annotation slot 0.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_上升榜")
    private void showGameTrending() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            StatisticAspect umengAspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new ShowGameTrendingClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("showGameTrending", new Class[0]).getAnnotation(StatisticMethod.class);
                ajc$anno$0 = annotation;
            }
            umengAspect.aroundUmengMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so each
        // catch block visibly ends in a throw.
        throw (T) thrown;
    }
}
