/*
 * Shows three ranking lists, either for games or for apps, under one tab bar and records a
 * statistics event for whichever list is selected. initPages picks three list codes by
 * page.typeEnabled and gives each to a GameRankItemFragment as its code argument, so tab i shows
 * the i-th code. selectPage maps the index and the same flag to one of six private tracking
 * methods. Each of these builds a join point, wraps a Show…Invoker closure and calls
 * StatisticAspect.aroundStatistic with its own StatisticMethod annotation. The closures end in
 * static show methods with empty bodies, and all join point parts are built once at class load.
 */
package home.ranking.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.annotation.StatisticMethod;

import app.core.android.contract.main.ranking.RankingPagerView;
import app.home.ranking.RankingFilterPage;
import app.aspect.StatisticAspect;
import app.fragment2.ViewPagerTabFragment;
import app.callback.PositionedActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import ui.layout.binding.GameRankingBinding;

import java.lang.annotation.Annotation;

public class HomeRankingGamePagerFragment extends ViewPagerTabFragment<RankingFilterPage, GameRankingBinding> implements RankingPagerView {

    /**
     * Tab indexes read by selectPage; they follow the order of the codes added in initPages.
     */
    public static final int TAB_TRENDING = 0;
    public static final int TAB_NEW = 1;
    public static final int TAB_HOT = 2;

    @Override
    public String getPageName() {
        return "HomeRankPagerFragment";
    }

    @Override
    public void initPages() {
        String[] values;
        // typeEnabled selects the app codes, otherwise the game codes; these are the same strings
        // HomeRankingGameNewPagerFragment matches when it tracks a tab.
        if (page.typeEnabled) {
            values = new String[]{"new-app-download-ranking-list", "new-app-ranking-list", "app-download-ranking-list"};
        } else {
            values = new String[]{"new-game-download-ranking-list", "new-game-ranking-list", "download-ranking-list"};
        }
        for (int i = 0; i < values.length; i++) {
            // Each page gets its own Bundle with its code and has_title false, and pages are added
            // in array order, so index i shows values[i].
            GameRankItemFragment item = new GameRankItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("code", values[i]);
            bundle.putBoolean("has_title", false);
            item.setArguments(bundle);
            this.page.addPage(item);
        }
    }

    @Override
    public void selectPage(int index) {
        super.selectPage(index);
        if (bindingView.tabBar != null) {
            bindingView.tabBar.setSelectView(index);
        }
        // The index picks the list and typeEnabled picks app or game: index 1 with typeEnabled
        // calls t4, without it z4. An index other than 0, 1 or 2 records nothing.
        if (index == TAB_TRENDING) {
            if (page.typeEnabled) {
                v4();
            } else {
                B4();
            }
        } else if (index == TAB_NEW) {
            if (page.typeEnabled) {
                t4();
            } else {
                z4();
            }
        } else if (index == TAB_HOT) {
            if (page.typeEnabled) {
                r4();
            } else {
                x4();
            }
        }
        
    }

    @Override
    public void onViewCreated(View view, LayoutInflater inflater) {
        super.onViewCreated(view, inflater);
        // Tab bar clicks report their position to onIndexChanged.
        bindingView.tabBar.setOnItemClickListener(new PositionedActionListener<Integer>() {
            @Override
            public void onItemAction(View view, int position, Integer data) {
                onIndexChanged(position);
            }
        });
    }

    // The tracking methods below are looked up by name for their annotations, so their names must stay.
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_上升榜")
    private void B4() {
        // Called for index 0 on the game list: builds a join point from gameTrendingJoinPoint,
        // packs this fragment and that join point for ShowGameTrendingInvoker, and hands the
        // closure and this method's annotation to aroundStatistic.
        try {
            JoinPoint joinPoint = Factory.makeJP(gameTrendingJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            // Fragment first, then join point, which is the order each invoker's run unpacks.
            Object[] args = new Object[]{this, joinPoint};
            ProceedingJoinPoint pjp = new ShowGameTrendingInvoker(args).linkClosureAndJoinPoint(69648);
            // Fetched by reflection on the first call and kept in the static
            // gameTrendingAnnotation field, so later calls skip getDeclaredMethod.
            Annotation annotation = gameTrendingAnnotation;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("B4").getAnnotation(StatisticMethod.class);
                gameTrendingAnnotation = annotation;
            }
            aspect.aroundStatistic(pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or the reflection throws, unchanged, including checked
            // exceptions such as NoSuchMethodException.
            throw rethrow(throwable);
        }
    }

    /**
     * Called for index 2 on the game list; same steps as B4, using gameHotJoinPoint,
     * ShowGameHotInvoker and the gameHotAnnotation cache.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_总榜")
    private void x4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(gameHotJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            Object[] args = new Object[]{this, joinPoint};
            ProceedingJoinPoint pjp = new ShowGameHotInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = gameHotAnnotation;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("x4").getAnnotation(StatisticMethod.class);
                gameHotAnnotation = annotation;
            }
            aspect.aroundStatistic(pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called for index 1 on the game list; same steps as B4, using gameNewJoinPoint,
     * ShowGameNewInvoker and the gameNewAnnotation cache.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_新品榜")
    private void z4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(gameNewJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            Object[] args = new Object[]{this, joinPoint};
            ProceedingJoinPoint pjp = new ShowGameNewInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = gameNewAnnotation;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("z4").getAnnotation(StatisticMethod.class);
                gameNewAnnotation = annotation;
            }
            aspect.aroundStatistic(pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called for index 2 on the app list; same steps as B4, using appHotJoinPoint,
     * ShowAppHotInvoker and the appHotAnnotation cache.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_总榜")
    private void r4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(appHotJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            Object[] args = new Object[]{this, joinPoint};
            ProceedingJoinPoint pjp = new ShowAppHotInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = appHotAnnotation;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("r4").getAnnotation(StatisticMethod.class);
                appHotAnnotation = annotation;
            }
            aspect.aroundStatistic(pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called for index 1 on the app list; same steps as B4, using appNewJoinPoint,
     * ShowAppNewInvoker and the appNewAnnotation cache.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_新品榜")
    private void t4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(appNewJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            Object[] args = new Object[]{this, joinPoint};
            ProceedingJoinPoint pjp = new ShowAppNewInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = appNewAnnotation;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("t4").getAnnotation(StatisticMethod.class);
                appNewAnnotation = annotation;
            }
            aspect.aroundStatistic(pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called for index 0 on the app list; same steps as B4, using appTrendingJoinPoint,
     * ShowAppTrendingInvoker and the appTrendingAnnotation cache.
     */
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_\u4e0a\u5347\u699c")
    private void v4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(appTrendingJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            Object[] args = new Object[]{this, joinPoint};
            ProceedingJoinPoint pjp = new ShowAppTrendingInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = appTrendingAnnotation;
            if (annotation == null) {
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("v4").getAnnotation(StatisticMethod.class);
                appTrendingAnnotation = annotation;
            }
            aspect.aroundStatistic(pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Each annotation cache starts null and is filled on first use by its tracking method; each
     * StaticPart field is set by initJoinPoints.
     */
    public static Annotation gameTrendingAnnotation;
    public static JoinPoint.StaticPart gameTrendingJoinPoint;
    public static Annotation gameHotAnnotation;
    public static JoinPoint.StaticPart gameHotJoinPoint;
    public static Annotation gameNewAnnotation;
    public static JoinPoint.StaticPart gameNewJoinPoint;
    public static Annotation appHotAnnotation;
    public static JoinPoint.StaticPart appHotJoinPoint;
    public static Annotation appNewAnnotation;
    public static JoinPoint.StaticPart appNewJoinPoint;
    public static Annotation appTrendingAnnotation;
    public static JoinPoint.StaticPart appTrendingJoinPoint;

    /**
     * Builds all six static join point parts from one Factory; each method signature names one of
     * the static show methods below.
     */
    public static void initJoinPoints() {
        Factory AspectFactory2 = new Factory("HomeRankingGamePagerFragment.java", HomeRankingGamePagerFragment.class);
        gameTrendingJoinPoint = AspectFactory2.makeSJP("method-execution", AspectFactory2.makeMethodSig("2", "showGameTrending", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 92);
        gameNewJoinPoint = AspectFactory2.makeSJP("method-execution", AspectFactory2.makeMethodSig("2", "showGameNew", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 97);
        gameHotJoinPoint = AspectFactory2.makeSJP("method-execution", AspectFactory2.makeMethodSig("2", "showGameHot", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 102);
        appTrendingJoinPoint = AspectFactory2.makeSJP("method-execution", AspectFactory2.makeMethodSig("2", "showAppTrending", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 107);
        appNewJoinPoint = AspectFactory2.makeSJP("method-execution", AspectFactory2.makeMethodSig("2", "showAppNew", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 112);
        appHotJoinPoint = AspectFactory2.makeSJP("method-execution", AspectFactory2.makeMethodSig("2", "showAppHot", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 117);
    }

    /**
     * The six show methods are what the Show…Invoker closures call when the aspect proceeds; their
     * bodies are empty, so proceeding has no further effect.
     */
    public static final void showGameNew(HomeRankingGamePagerFragment model, JoinPoint aspectJoinPoint) {
    }

    public static final void showGameTrending(HomeRankingGamePagerFragment model, JoinPoint aspectJoinPoint) {
    }

    public static final void showAppHot(HomeRankingGamePagerFragment model, JoinPoint aspectJoinPoint) {
    }

    public static final void showAppNew(HomeRankingGamePagerFragment model, JoinPoint aspectJoinPoint) {
    }

    public static final void showAppTrending(HomeRankingGamePagerFragment model, JoinPoint aspectJoinPoint) {
    }

    public static final void showGameHot(HomeRankingGamePagerFragment model, JoinPoint aspectJoinPoint) {
    }

    /**
     * The cast to the type parameter is erased, so the original Throwable is thrown as is; the
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load so every join point part is set before selectPage can reach a
        // tracking method.
        initJoinPoints();
    }
}
