/*
 * Hosts the game search screen: a search toolbar over one frame that holds a recommend page and a
 * results pager. Toolbar submit, the menu item, back press, and the search and hot-keyword clicks
 * all go through onSearch. onSearch syncs the toolbar text, saves non-empty keywords to history
 * and hands the query to the pager. The two click methods are woven by hand: each builds an
 * AspectJ join point from a static part made once in the static block and passes a closure to
 * StatisticAspect's around advice. The static body methods hold the plain click logic, which only
 * calls onSearch.
 */
package com.dalbera.android.fragment.game.search;

import android.text.TextUtils;
import android.view.MenuItem;

import net.playmods.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.fragment.TitleFragment;

import core.module.app.aspect.closure.search.HotKeywordClickClosure;
import core.module.app.aspect.closure.search.SearchClickClosure;
import core.module.app.db.history.SearchHistoryHelper;
import core.module.app.manager.search.event.SearchEventManager;
import app.search.GameSearchPresenter;
import core.module.app.ui.view.search.OnSearchListener;
import app.aspect.StatisticAspect;
import app.model.notice.FragmentTab;
import core.common.lib.utils.KeyboardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class GameSearchFragment extends TitleFragment<GameSearchPresenter> implements OnSearchListener {

    /**
     * Annotation of onSearchClick, looked up by reflection on its first call and then reused.
     */
    public static Annotation sSearchClickAnnotation;
    /**
     * Annotation of onSearchHotKeywordClick, cached the same way as the search click one.
     */
    public static Annotation sHotKeywordClickAnnotation;
    /**
     * Template for each onSearchClick join point, built once by initJoinPoints.
     */
    public static JoinPoint.StaticPart sSearchClickPart;
    public static JoinPoint.StaticPart sHotKeywordClickPart;
    /**
     * Results pager; onSearch shows it for non-empty text and hides it for empty text.
     */
    public GameSearchResultPagerFragment mGameSearchResultPagerFragment;
    /**
     * Recommend page, which also gets showSearchNone calls to toggle its no-result notice.
     */
    public GameSearchRecommendFragment mRecommendFragment;

    static {
        // Runs at class load, so both static parts exist before either click method builds a join
        // point.
        initJoinPoints();
    }

    // Static join point parts used to route the click methods through the Umeng aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("GameSearchFragment.java", GameSearchFragment.class);
        sSearchClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSearchClick", "com.dalbera.android.fragment.game.search.GameSearchFragment",
                        "java.lang.String", "text", "", "void"), 69);
        sHotKeywordClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSearchHotKeywordClick", "com.dalbera.android.fragment.game.search.GameSearchFragment",
                        "java.lang.String", "keyword", "", "void"), 75);
    }

    /**
     * Plain logic of onSearchClick, kept static with the instance and join point as arguments; it
     * only forwards the text to onSearch.
     */
    public static final void onSearchClickBody(GameSearchFragment fragment, String text, JoinPoint joinPoint) {
        fragment.onSearch(text);
    }

    /**
     * Plain logic of onSearchHotKeywordClick; a hot keyword is searched exactly like typed text.
     */
    public static final void onSearchHotKeywordClickBody(GameSearchFragment fragment, String keyword, JoinPoint joinPoint) {
        fragment.onSearch(keyword);
    }

    @Override
    public String getName() {
        return "GameSearchFragment";
    }

    @Override
    public int getTitleLayoutRes() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public void initData() {
        super.initData();
        mToolBar.setSearchHintColor(mContext.getResources().getColor(R.color.color_text_gray_light));
        mContentView.setBackgroundResource(R.color.color_common_white);
        // Created first and loaded lazily; its history and hot-word clicks come back here through
        // the OnSearchListener.
        mRecommendFragment = new GameSearchRecommendFragment();
        mRecommendFragment.setOnSearchListener(this);
        mRecommendFragment.lazyLoad();
        addFragment(new FragmentTab(R.id.layout_frame, mRecommendFragment));
        mGameSearchResultPagerFragment = new GameSearchResultPagerFragment();
        // Both tabs share R.id.layout_frame; onSearch switches between them by hiding or showing
        // this pager.
        addFragment(new FragmentTab(R.id.layout_frame, mGameSearchResultPagerFragment, true));

        mToolBar.setOnSearchListener(this::onSearch);
        // Registered here and unregistered in onDestroy, so search events stop once the fragment
        // is destroyed.
        SearchEventManager.getInstance().register(this);
    }

    @Override
    public boolean onBackPressed() {
        // While results are showing, back clears the query and returns to the recommend page
        // instead of leaving the screen.
        if (mGameSearchResultPagerFragment != null && !mGameSearchResultPagerFragment.isHidden()) {
            onSearch("");
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchEventManager.getInstance().unregister(this);
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_search;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item submits the current toolbar text; the item id is not checked.
        onSearch(mToolBar.getSearchText());
        return true;
    }

    @Override
    public void onSearch(String text) {
        // Writes the text back so history or hot-word picks appear in the search box; the
        // no-result notice is cleared on every search.
        mToolBar.setSearchText(text);
        mRecommendFragment.showSearchNone(false);
        // Empty text, as from back press, hides results without saving history; non-empty text
        // hides the keyboard, saves the keyword and shows the pager.
        if (TextUtils.isEmpty(text)) {
            hideFragment(mGameSearchResultPagerFragment);
        } else {
            KeyboardUtil.getInstance().hide(mContext);
            onSearchKeyChange(text);
            showFragment(mGameSearchResultPagerFragment);
            mGameSearchResultPagerFragment.lazyLoad();
        }
        // Runs in both branches, so the pager also receives the empty query.
        mGameSearchResultPagerFragment.searchNow(text);
    }

    @StatisticMethod(eventId = "Search", eventKey = "Search",
            eventValue = "\u641c\u7d22\u9875_\u641c\u7d22")
    @Override
    public void onSearchClick(String content) {
        // The call goes through StatisticAspect's around advice with this method's @StatisticMethod
        // values. The closure carries this, content and the join point.
        try {
            // Join point with this as both this and target, and the text as its one argument.
            JoinPoint joinPoint = Factory.makeJP(sSearchClickPart, this, this, content);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, content, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SearchClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = sSearchClickAnnotation;
            // Reflection runs only while the cache is null; two threads racing here would just
            // repeat the lookup with the same result.
            if (annotation == null) {
                annotation = GameSearchFragment.class.getDeclaredMethod("onSearchClick", String.class)
                        .getAnnotation(StatisticMethod.class);
                sSearchClickAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the advice or the search leaves unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    @StatisticMethod(eventId = "Search", eventKey = "Search",
            eventValue = "\u641c\u7d22\u9875_\u70ed\u8bcd")
    @Override
    public void onSearchHotKeywordClick(String content) throws NoSuchMethodException {
        try {
            // Same weaving as onSearchClick, with the hot-keyword static part and closure.
            JoinPoint joinPoint = Factory.makeJP(sHotKeywordClickPart, this, this, content);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, content, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HotKeywordClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = sHotKeywordClickAnnotation;
            if (annotation == null) {
                annotation = GameSearchFragment.class.getDeclaredMethod("onSearchHotKeywordClick", String.class)
                        .getAnnotation(StatisticMethod.class);
                sHotKeywordClickAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A search found no game: the results give way to the recommend page with its notice.
     */
    public void showSearchNone() {
        hideFragment(mGameSearchResultPagerFragment);
        mRecommendFragment.showSearchNone(true);
    }

    @Override
    public void onSearchKeyChange(String key) {
        // Stores the keyword under the game history category.
        SearchHistoryHelper.saveKeyword(mContext, key, "game");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable be thrown without wrapping; the return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
