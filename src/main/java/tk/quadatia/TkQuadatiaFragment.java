/*
 * Hosts three child list fragments (goods, foods and eggs) in one frame under a tab bar, with a
 * shared search input above them. A tab click arrives in onItemAction, which clears the search,
 * records the tab and calls r4, p4 or n4. Each of these runs addGoodsFragment, addFoodsFragment or
 * addEggsFragment inside StatisticAspect.aroundStatistic through an around-closure. The search
 * input forwards queries to whichever of the goods and foods fragments is not hidden, and
 * onRefresh forwards to the visible child. The suppressSearch flag is shared by onItemAction and
 * the text watcher so that clearing the text on a tab change does not fire a search.
 */
package tk.quadatia;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.aspect.StatisticAspect;
import app.callback.PositionedActionListener;
import app.callback.SessionProvider;
import app.callback.SimpleTextWatcher;
import app.fragment2.BaseFragment;
import app.fragment2.BaseTitleFragment;
import ui.layout.holder.TkQuadatiaLayout;

import com.app.archive.tk.listener.TabSelectionListener;
import com.app.archive.tk.adapter.encyclopedias.EncyclopediaListAdapter;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TkQuadatiaFragment extends BaseTitleFragment<EncyclopediaListAdapter> implements PositionedActionListener<Integer> {


    /**
     * Holds the tab bar and search input; onViewInflated binds it to the inflated view before any
     * listener is attached to its widgets.
     */
    public TkQuadatiaLayout searchBar = new TkQuadatiaLayout();

    @Override
    public void loadPresenterData() {
        // Calls super first, then selects index 0, the TAB_GOODS position, on the tab bar.
        super.loadPresenterData();
        searchBar.tabBar.setSelectView(0);
    }


    /**
     * Tab indices arrive as type in onItemAction and must match the tab bar order.
     */
    public static final int TAB_GOODS = 0;
    public static final int TAB_FOODS = 1;
    public static final int TAB_EGGS = 2;

    /**
     * Receives onSearchTouched when the search input is pressed; it may be null, which the touch
     * listener checks.
     */
    public TabSelectionListener tabListener;

    /**
     * Static accessors used by the anonymous listeners in onViewInflated to read this fragment's
     * fields.
     */
    public static TabSelectionListener getTabListener(TkQuadatiaFragment item) {
        return item.tabListener;
    }

    /**
     * True only while onItemAction clears the search text, so the text watcher ignores that
     * change.
     */
    public boolean suppressSearch;

    public static boolean isSearchSuppressed(TkQuadatiaFragment item) {
        return item.suppressSearch;
    }

    public static TkQuadatiaLayout getSearchBar(TkQuadatiaFragment item) {
        return item.searchBar;
    }

    public static GoodsFragment getGoodsFragment(TkQuadatiaFragment item) {
        return item.goodsFragment;
    }

    public static FoodsFragment getFoodsFragment(TkQuadatiaFragment item) {
        return item.foodsFragment;
    }

    /**
     * Last tab type passed to onItemAction; it is set even when the type matches none of the three
     * tabs.
     */
    public int currentTab;

    /**
     * Child fragments, null until their tab is first shown; each is replaced by whatever
     * showFragmentAt returns.
     */
    public GoodsFragment goodsFragment;
    public FoodsFragment foodsFragment;
    public EggsFragment eggsFragment;

    @Override
    public void onItemAction(View itemView, int position, Integer type) {
        // The flag is raised around clear() because clearing makes the text watcher see empty
        // text, which would otherwise fire a search on the tab being left.
        this.suppressSearch = true;
        searchBar.searchInput.getText().clear();
        this.suppressSearch = false;
        // Unboxing happens here, so a null type throws NullPointerException; a type other than 0,
        // 1 or 2 records the tab but shows nothing.
        this.currentTab = type;
        if (type == TAB_GOODS) {
            r4();
        } else if (TAB_FOODS == type) {
            p4();
        } else if (TAB_EGGS == type) {
            n4();
        }
    }

    /**
     * Static join-point parts for the three show methods, filled by initJoinPoints during class
     * initialization; the annotations are cached lazily on first use.
     */
    public static JoinPoint.StaticPart showGoodsJoinPoint;
    public static Annotation showGoodsAnnotation;

    public static JoinPoint.StaticPart showFoodsJoinPoint;
    public static Annotation showFoodsAnnotation;

    public static JoinPoint.StaticPart showEggsJoinPoint;
    public static Annotation showEggsAnnotation;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TkQuadatiaFragment.java", TkQuadatiaFragment.class);
        showGoodsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGoods", "com.dalbera.archive.tk.fragment.quadatia.TkQuadatiaFragment", "", "", "", "void"), 116);
        showFoodsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showFoods", "com.dalbera.archive.tk.fragment.quadatia.TkQuadatiaFragment", "", "", "", "void"), 134);
        showEggsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showEggs", "com.dalbera.archive.tk.fragment.quadatia.TkQuadatiaFragment", "", "", "", "void"), 156);
    }

    /**
     * Container id passed to showFragmentAt for every tab.
     */
    private int getFrameId() {
        return R.id.layout_frame;
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（彩蛋）")
    private void n4() {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(showEggsJoinPoint, this, this);
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            // State is this and the JoinPoint, in the order AddEggsInvoker.run casts them.
            Object[] argsAdvice2 = new Object[]{this, linkClosureAndJoinPoint};
            ProceedingJoinPoint linkClosureAndJoinPoint2 = new AddEggsInvoker(argsAdvice2).linkClosureAndJoinPoint(69648);
            // The first call reads n4's own StatisticMethod annotation by reflection and caches
            // it; renaming n4 makes this lookup throw NoSuchMethodException, which rethrow passes
            // on.
            Annotation annotation = showEggsAnnotation;
            if (annotation == null) {
                annotation = TkQuadatiaFragment.class.getDeclaredMethod("n4").getAnnotation(StatisticMethod.class);
                showEggsAnnotation = annotation;
            }
            // addEggsFragment runs when aroundStatistic proceeds through the closure.
            aspectOf.aroundStatistic(linkClosureAndJoinPoint2, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void addEggsFragment(TkQuadatiaFragment item, JoinPoint proceedingJoinPoint) {
        // Hides the search input, since the editor action listener searches only goods or foods.
        item.searchBar.searchInput.setVisibility(View.GONE);
        // A new EggsFragment with has_title false is built and stored before the call, so
        // showFragmentAt always receives that fresh instance rather than an earlier eggsFragment.
        item.eggsFragment = new EggsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        item.eggsFragment.setArguments(bundle);
        // The fragment to show comes right after the provider, followed by the other two children;
        // the returned fragment becomes eggsFragment.
        item.eggsFragment = (EggsFragment) BaseFragment.showFragmentAt(item.activity, item, item.getFrameId(), new SessionProvider() {
            @Override
            public BaseFragment getSession() {
                EggsFragment eggsFragment = new EggsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("has_title", false);
                eggsFragment.setArguments(bundle);
                return eggsFragment;
            }
        }, item.eggsFragment, item.goodsFragment, item.foodsFragment);

    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（食谱）")
    private void p4() {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(showFoodsJoinPoint, this, this);
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            Object[] argsAdvice2 = new Object[]{this, linkClosureAndJoinPoint};
            // Same pattern as n4, with AddFoodsInvoker as the closure and p4's annotation cached
            // in showFoodsAnnotation.
            ProceedingJoinPoint linkClosureAndJoinPoint2 = new AddFoodsInvoker(argsAdvice2).linkClosureAndJoinPoint(69648);
            Annotation annotation = showFoodsAnnotation;
            if (annotation == null) {
                annotation = TkQuadatiaFragment.class.getDeclaredMethod("p4").getAnnotation(StatisticMethod.class);
                showFoodsAnnotation = annotation;
            }
            aspectOf.aroundStatistic(linkClosureAndJoinPoint2, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void addFoodsFragment(TkQuadatiaFragment item, JoinPoint proceedingJoinPoint) {
        // Shows the search input again, because the eggs tab hides it, and sets the foods hint.
        item.searchBar.searchInput.setVisibility(View.VISIBLE);
        item.searchBar.searchInput.setHint(R.string.playmods_tk_quadatia_tab_foods_notice);
        // As with eggs, a fresh FoodsFragment replaces any earlier one before showFragmentAt is
        // called.
        item.foodsFragment = new FoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        item.foodsFragment.setArguments(bundle);
        item.foodsFragment = (FoodsFragment) BaseFragment.showFragmentAt(item.activity, item, item.getFrameId(), new SessionProvider() {
            @Override
            public BaseFragment getSession() {
                FoodsFragment foodsFragment = new FoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("has_title", false);
                foodsFragment.setArguments(bundle);
                return foodsFragment;
            }
        }, item.foodsFragment, item.goodsFragment, item.eggsFragment);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（物品）")
    private void r4() {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(showGoodsJoinPoint, this, this);
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            Object[] argsAdvice2 = new Object[]{this, linkClosureAndJoinPoint};
            // Same pattern as n4, with AddGoodsInvoker as the closure and r4's annotation cached
            // in showGoodsAnnotation.
            ProceedingJoinPoint linkClosureAndJoinPoint2 = new AddGoodsInvoker(argsAdvice2).linkClosureAndJoinPoint(69648);
            Annotation annotation = showGoodsAnnotation;
            if (annotation == null) {
                annotation = TkQuadatiaFragment.class.getDeclaredMethod("r4").getAnnotation(StatisticMethod.class);
                showGoodsAnnotation = annotation;
            }
            aspectOf.aroundStatistic(linkClosureAndJoinPoint2, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void addGoodsFragment(TkQuadatiaFragment item, JoinPoint proceedingJoinPoint) {
        // Restores the search input and sets the goods hint.
        item.searchBar.searchInput.setVisibility(View.VISIBLE);
        item.searchBar.searchInput.setHint(R.string.playmods_tk_quadatia_tab_goods_notice);
        // Unlike foods and eggs, the existing goodsFragment, which is null before the first call,
        // is passed as it is, together with a provider that builds a new one with has_title false.
        item.goodsFragment = (GoodsFragment) BaseFragment.showFragmentAt(item.activity, item, item.getFrameId(), new SessionProvider() {
            @Override
            public BaseFragment getSession() {
                GoodsFragment goodsFragment = new GoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("has_title", false);
                goodsFragment.setArguments(bundle);
                return goodsFragment;
            }
        }, item.goodsFragment, item.foodsFragment, item.eggsFragment);
    }


    /**
     * Sets the listener read by the search touch handler; passing null turns off the
     * onSearchTouched callback.
     */
    public void setTabListener(TabSelectionListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onRefresh() {
        // Forwards to the first child that is non-null, added and not hidden, checking goods, then
        // foods, then eggs; if none qualifies, nothing is refreshed.
        if (this.goodsFragment != null
                && this.goodsFragment.isAdded()
                && !this.goodsFragment.isHidden()
        ) {
            this.goodsFragment.onRefresh();
        } else if (this.foodsFragment != null
                && this.foodsFragment.isAdded()
                && !this.foodsFragment.isHidden()
        ) {
            this.foodsFragment.onRefresh();
        } else if (this.eggsFragment != null
                && this.eggsFragment.isAdded()
                && !this.eggsFragment.isHidden()
        ) {
            this.eggsFragment.onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_quadatia_layout;
    }

    @Override
    public void onViewInflated(View view, LayoutInflater inflater) {
        super.onViewInflated(view, inflater);
        searchBar.bind(view);
        // Tab clicks come back to onItemAction through PositionedActionListener.
        searchBar.tabBar.setOnItemClickListener(this);
        // Labels the keyboard action and sets it to search, the actionId that the editor listener
        // reports as handled.
        searchBar.searchInput.setImeActionLabel(LibApplication.instance.getResources().getString(R.string.playmods_text_search), EditorInfo.IME_ACTION_SEARCH);
        searchBar.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBar.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Notifies only on ACTION_DOWN; returning false leaves the touch unconsumed, so
                // the input still handles it normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN && getTabListener(TkQuadatiaFragment.this) != null) {
                    getTabListener(TkQuadatiaFragment.this).onSearchTouched();
                }
                return false;
            }
        });
        searchBar.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Skips the change made by clear() in onItemAction.
                if (isSearchSuppressed(TkQuadatiaFragment.this)) {
                    return;
                }
                // When the user empties the field, the search action is triggered
                // programmatically, so the visible list is searched with an empty query.
                if (TextUtils.isEmpty(s)) {
                    getSearchBar(TkQuadatiaFragment.this).searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }
            }
        });
        searchBar.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only goods and foods are searched, goods first; while the eggs tab is showing,
                // the query reaches no fragment.
                if (getGoodsFragment(TkQuadatiaFragment.this) != null && !getGoodsFragment(TkQuadatiaFragment.this).isHidden()) {
                    getGoodsFragment(TkQuadatiaFragment.this).search(getSearchBar(TkQuadatiaFragment.this).searchInput.getText().toString());
                } else if (getFoodsFragment(TkQuadatiaFragment.this) != null && !getFoodsFragment(TkQuadatiaFragment.this).isHidden()) {
                    getFoodsFragment(TkQuadatiaFragment.this).search(getSearchBar(TkQuadatiaFragment.this).searchInput.getText().toString());
                }
                // Reports the event as handled only for the search action, so other actions keep
                // their default handling.
                return EditorInfo.IME_ACTION_SEARCH == actionId;
            }
        });
    }

    @Override
    public String getPageName() {
        return "TkQuadatiaFragment";
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, propagate unchanged; the method
        // never returns normally.
        throw (T) thrown;
    }
}
