/*
 * Hosts the main screen's five tabs and switches between them. A tab change can come from the
 * bottom tab view, from loadPresenterData or from the home child's switch listener. Each goes
 * through switchTab, which shows that tab's child fragment, sets header visibility and refresh
 * flags, then calls v4, r4, t4, x4 or z4. Each of those wraps a static body method in an
 * around-closure and hands it to StatisticAspect with its StatisticMethod annotation. Join point
 * static parts are built at class load, and annotations are cached on first use.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.aspect.StatisticAspect;
import app.callback.PositionedActionListener;
import app.callback.SessionProvider;
import app.core.SettingConfigHelper;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.dialog.GameCheckRequest;
import app.fragment.game.DiscoverFragment;
import app.fragment2.binding.BaseBindingFragment;
import app.fragment2.BaseFragment;
import app.home.fragment.HomeFragment;
import app.launcher.ActivityLauncher;
import app.minigame.fragment.MiniGamePagerFragment;
import app.model.MainViewModel;
import app.ranking.home.HomeRankPagerFragment;
import app.shortcut.MiniGameShortcut;
import app.tab.MainTabCallback;
import app.ui.item.MainFragmentBinding;
import app.ui.manager.ManagerFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;
import java.lang.annotation.Annotation;

import net.playmods.R;

public class MainFragment extends BaseBindingFragment<MainViewModel, MainFragmentBinding> implements MainTabCallback {

    /**
     * Tab positions. They must match the positions the bottom tab view reports, and the reselect
     * listener relies on the same values as the literals 0, 1 and 2.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_DISCOVER = 1;
    public static final int TAB_RANKING = 2;
    public static final int TAB_MINI_GAME = 3;
    public static final int TAB_USER = 4;

    /**
     * Shared by all instances. initStaticParts fills the static parts at class load, and the
     * wrapper methods fill the annotations lazily on first use.
     */
    public static JoinPoint.StaticPart homeStaticPart;
    public static Annotation homeAnnotation;
    public static JoinPoint.StaticPart discoverStaticPart;
    public static Annotation discoverAnnotation;
    public static JoinPoint.StaticPart rankingStaticPart;
    public static Annotation rankingAnnotation;
    public static JoinPoint.StaticPart miniGameStaticPart;
    public static Annotation miniGameAnnotation;
    public static JoinPoint.StaticPart userStaticPart;
    public static Annotation userAnnotation;

    /**
     * One child per tab, null until that tab is first shown. switchTab stores whatever
     * showFragmentAt returns.
     */
    public HomeFragment homeFragment;

    public DiscoverFragment discoverFragment;

    public HomeRankPagerFragment rankingFragment;

    public MiniGamePagerFragment miniGameFragment;

    public ManagerFragment userFragment;

    /**
     * Child of the selected tab; menu, lifecycle refresh and loading queries are forwarded to it.
     */
    public BaseFragment currentFragment;

    /**
     * Time in milliseconds of the press that opened the current window in isFullScreen.
     */
    public long lastBackPressTime;

    static {
        // Must run before any wrapper method builds a join point from the static parts.
        initStaticParts();
    }

    /**
     * Opens this fragment through ActivityLauncher with the title bar disabled and the tab to show
     * under "index_main". It then notifies the application that the main screen was launched.
     */
    public static void launchWithTab(Context context, int tabTo) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("index_main", tabTo);
        ActivityLauncher.startFragment(context, MainFragment.class, context.getResources().getString(R.string.app_name), intent);
        DalberaApplication.instance.onMainLaunched();
    }

    // Join point descriptions for the navigation methods reported through StatisticAspect.
    public static void initStaticParts() {
        Factory factory = new Factory("MainFragment.java", MainFragment.class);
        homeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showHomeFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 219);
        discoverStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showGameDiscoverFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"),
                224);
        rankingStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showGameRankingFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"),
                229);
        miniGameStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMiniGameFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 234);
        userStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showUserFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 243);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Every delivered intent reloads presenter data, which ends in switchTab.
        super.handleIntent(intent);
        loadPresenterData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If currentFragment is null or throws, the exception is dropped and the item falls
        // through to the default handling.
        try {
            if (currentFragment.onOptionsItemSelected(item)) return true;
        }catch (Exception e){

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible child has its refresh flag toggled here; switchTab handles the flags
        // when the child changes.
        if (currentFragment!=null){
            currentFragment.clearNeedsRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentFragment!=null){
            currentFragment.markNeedsRefresh();
        }
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // When the log setting is on, a reboot dialog is shown before the tab is selected.
        if (SettingConfigHelper.getInstance().isLogEnabled()) {
            LibApplication.instance.showRebootDialog(activity, new IOException(""));
        }
        // presenter.tabIndex picks the tab; a value outside 0-4 matches no branch in switchTab.
        switchTab(presenter.tabIndex);
    }

    @Override
    public boolean isFullScreen() {
        // Two-press window. The first call, or any call more than 1500 ms after the stored press,
        // records the time, shows the toast and returns true. A call within 1500 ms, say 800 ms
        // later, defers to the base class. Exactly 1500 ms also defers, and a deferred call leaves
        // the stored time unchanged.
        long now = System.currentTimeMillis();
        if (now-lastBackPressTime>1500){
            lastBackPressTime = now;
            EventTracker.getInstance().showToast(R.string.playmods_toast_exit_one_more_time);
            return true;
        }else {
            return super.isFullScreen();
        }
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "MainFragment";
    }

    @Override
    public void onViewInflated(View view, LayoutInflater inflater) {
        super.onViewInflated(view, inflater);
        binding.bottomLayout.tabView.setOnItemClickListener(new PositionedActionListener<Integer>() {
            @Override
            public void onItemAction(View view, int position, Integer data) {
                switchTab(position);
            }
        });
        // Tapping the tab that is already selected calls onTabReselect only on home, discover and
        // ranking, and only once that child exists. The mini game and user tabs ignore it.
        binding.bottomLayout.tabView.setOnItemClickSelf(new PositionedActionListener<Integer>() {
            @Override
            public void onItemAction(View v, int position, Integer data) {
                if (homeFragment != null && position == 0) {
                    homeFragment.onTabReselect();
                } else if (discoverFragment != null && position == 1) {
                    discoverFragment.onTabReselect();
                } else if (rankingFragment != null && position == 2) {
                    rankingFragment.onTabReselect();
                }
            }
        });
    }

    /**
     * Reports home navigation. It builds a join point for this fragment from homeStaticPart, wraps
     * the fragment and that join point in a HomeTabAdvice, and passes them to StatisticAspect with
     * this method's annotation. showHomeFragmentBody runs only when the aspect proceeds the join
     * point. The annotation is looked up by reflection on the name v4, so renaming the method
     * makes getDeclaredMethod throw.
     */
    @StatisticMethod(
            eventId = "Navigation",
            eventKey = "Navigation",
            eventValue = "\u5bfc\u822a_\u9996\u9875"
    )
    private void v4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(homeStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HomeTabAdvice(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = homeAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("v4").getAnnotation(StatisticMethod.class);
                homeAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Checked throwables such as NoSuchMethodException propagate unwrapped without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets header type 1 for the home tab; the discover and ranking bodies use 2 and 3.
     */
    public static final void showHomeFragmentBody(MainFragment fragment, JoinPoint joinPoint) {
        fragment.binding.headerLayout.headerView.setType(1);
    }

    /**
     * Same pattern as v4 for the discover tab, with DiscoverTabAdvice, discoverStaticPart and
     * discoverAnnotation; the reflection lookup depends on the name r4.
     */
    @StatisticMethod(
            eventId = "Navigation",
            eventKey = "Navigation",
            eventValue = "\u5bfc\u822a_\u53d1\u73b0"
    )
    private void r4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(discoverStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DiscoverTabAdvice(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = discoverAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("r4").getAnnotation(StatisticMethod.class);
                discoverAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void showGameDiscoverFragmentBody(MainFragment fragment, JoinPoint joinPoint) {
        fragment.binding.headerLayout.headerView.setType(2);
    }

    /**
     * Same pattern as v4 for the ranking tab, with RankingTabAdvice, rankingStaticPart and
     * rankingAnnotation; the lookup depends on the name t4.
     */
    @StatisticMethod(
            eventId = "Navigation",
            eventKey = "Navigation",
            eventValue = "\u5bfc\u822a_\u6392\u884c\u699c"
    )
    private void t4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(rankingStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RankingTabAdvice(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = rankingAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("t4").getAnnotation(StatisticMethod.class);
                rankingAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void showGameRankingFragmentBody(MainFragment fragment, JoinPoint joinPoint) {
        fragment.binding.headerLayout.headerView.setType(3);
    }

    /**
     * Same pattern as v4 for the mini game tab, with MiniGameTabAdvice, miniGameStaticPart and
     * miniGameAnnotation; the lookup depends on the name x4.
     */
    @StatisticMethod(
            eventId = "Navigation",
            eventKey = "Navigation",
            eventValue = "\u5bfc\u822a_H5\u6e38\u620f"
    )
    private void x4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(miniGameStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MiniGameTabAdvice(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = miniGameAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("x4").getAnnotation(StatisticMethod.class);
                miniGameAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows the GameCheckRequest dialog through CacheManager only while MiniGameShortcut reports a
     * first time; otherwise it does nothing.
     */
    public static final void showMiniGameFragmentBody(MainFragment fragment, JoinPoint joinPoint) {
        if (MiniGameShortcut.getInstance().isFirstTime()) {
            GameCheckRequest dialog = new GameCheckRequest(fragment.activity);
            CacheManager.getInstance().showDialog(fragment.activity, dialog);
        }
    }

    /**
     * Same pattern as v4 for the user tab, with UserTabAdvice, userStaticPart and userAnnotation;
     * the lookup depends on the name z4.
     */
    @StatisticMethod(
            eventId = "Navigation",
            eventKey = "Navigation",
            eventValue = "\u5bfc\u822a_\u6211\u7684"
    )
    private void z4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(userStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UserTabAdvice(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = userAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("z4").getAnnotation(StatisticMethod.class);
                userAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The user tab's body changes nothing; z4 still passes its join point to StatisticAspect.
     */
    public static final void showUserFragmentBody(MainFragment fragment, JoinPoint joinPoint) {}

    @Override
    public boolean shouldShowLoading() {
        // False while no tab has been shown.
        return currentFragment!=null&&currentFragment.shouldShowLoading();
    }

    @Override
    public void switchTab(final int position) {
        binding.bottomLayout.tabView.setSelectView(position);
        // Kept so the previous child's refresh flag can be cleared after the switch.
        final BaseFragment lastFragment = currentFragment;
        // The header is hidden on the mini game and user tabs and shown on the others, before the
        // child changes.
        binding.headerLayout.headerView.setShown(TAB_MINI_GAME!=position && TAB_USER!=position);
        if (position == TAB_HOME) {
            // Each branch passes its own cached fragment first, then the other four, plus a
            // provider that builds a fresh instance with its arguments. The returned fragment
            // becomes both the cache and currentFragment before the statistics wrapper runs.
            homeFragment = (HomeFragment) BaseFragment.showFragmentAt(activity, this, R.id.layout_frame, new SessionProvider() {
                @Override
                public BaseFragment getSession() {
                    HomeFragment homeFragment = new HomeFragment();
                    homeFragment.setSwitchTabListener(new HomeFragment.SwitchTabListener() {
                        @Override
                        public void onSwitch() {
                            // Routed back through switchTab, so the discover tab gets the same
                            // selection, refresh and statistics handling as a tap.
                            switchTab(TAB_DISCOVER);
                        }
                    });
                    Bundle bundle = new Bundle();
                    // title_linear is set to false only for the home and user children.
                    bundle.putBoolean("title_linear", false);
                    homeFragment.setArguments(bundle);
                    return homeFragment;
                }
            }, homeFragment, discoverFragment, rankingFragment, miniGameFragment, userFragment);
            currentFragment = homeFragment;
            v4();
        } else if (TAB_DISCOVER == position) {
            discoverFragment = (DiscoverFragment) BaseFragment.showFragmentAt(activity, this, R.id.layout_frame, new SessionProvider() {
                @Override
                public BaseFragment getSession() {
                    DiscoverFragment discoverFragment = new DiscoverFragment();
                    Bundle bundle = new Bundle();
                    discoverFragment.setArguments(bundle);
                    return discoverFragment;
                }
            }, discoverFragment, rankingFragment, miniGameFragment, userFragment, homeFragment);
            currentFragment = discoverFragment;
            r4();
        } else if (TAB_RANKING == position) {
            rankingFragment = (HomeRankPagerFragment) BaseFragment.showFragmentAt(activity, this, R.id.layout_frame, new SessionProvider() {
                @Override
                public BaseFragment getSession() {
                    HomeRankPagerFragment rankingPagerFragment = new HomeRankPagerFragment();
                    Bundle bundle = new Bundle();
                    rankingPagerFragment.setArguments(bundle);
                    return rankingPagerFragment;
                }
            }, rankingFragment, miniGameFragment, userFragment, homeFragment, discoverFragment);
            currentFragment = rankingFragment;
            t4();
        } else if (TAB_MINI_GAME == position) {
            miniGameFragment = (MiniGamePagerFragment) BaseFragment.showFragmentAt(activity, this, R.id.layout_frame, new SessionProvider() {
                @Override
                public BaseFragment getSession() {
                    MiniGamePagerFragment miniGamePagerFragment = new MiniGamePagerFragment();
                    Bundle bundle = new Bundle();
                    miniGamePagerFragment.setArguments(bundle);
                    return miniGamePagerFragment;
                }
            }, miniGameFragment, rankingFragment, userFragment, homeFragment, discoverFragment);
            currentFragment = miniGameFragment;
            x4();
        } else if (TAB_USER == position) {
            userFragment = (ManagerFragment) BaseFragment.showFragmentAt(activity, this, R.id.layout_frame, new SessionProvider() {
                @Override
                public BaseFragment getSession() {
                    ManagerFragment fragment = new ManagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("title_linear", false);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }, userFragment, homeFragment, discoverFragment, rankingFragment, miniGameFragment);
            currentFragment = userFragment;
            z4();
        }
        // The previous child is cleared only when it differs from the new one, and the current
        // child is always marked, even on a reselect. For an unknown position no branch runs, so
        // the old child is simply marked again.
        if (null != currentFragment) {
            if (!currentFragment.equals(lastFragment)&&null!=lastFragment) {
                lastFragment.clearNeedsRefresh();
            }
            currentFragment.markNeedsRefresh();
        }
        // The loading dialog is requested on every call, whatever the position.
        showLoadingDialog();
    }

    /**
     * The cast to T is erased, so any Throwable is thrown as it is without a throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...), so Java's flow
     * analysis treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
