/*
 * Gives a titled fragment a toolbar menu whose download and search items open the game manager and
 * the game search page. startGameSearchActivity and startNewGameManagerActivity each build a join
 * point, read the StatisticMethod annotation on their own method (cached in a static field after
 * the first call) and pass both to a matching statistic method. That method builds the event
 * value, logs it, reports it through UmengAnalytics.onEventWithKey and then calls the body method
 * that starts the page. The static join point parts are made once in the static initializer.
 * getMenuId gives the menu resource when hasMenu() is true and 0 otherwise.
 */
package app.fragment2;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import android.text.TextUtils;
import android.view.MenuItem;

import net.playmods.R;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.aspect.StatisticAspect;
import app.core.UmengAnalytics;
import app.crypto.Logger;
import app.paging.BasePresenter;

import java.lang.annotation.Annotation;

public abstract class MenuFragment<Presenter extends BasePresenter> extends BaseTitleFragment<Presenter> {

    /**
     * Built in initAspects and shared by every instance.
     */
    public static JoinPoint.StaticPart downloadStaticPart;
    /**
     * Null until the first startNewGameManagerActivity call fills it.
     */
    public static Annotation statisticDownloadAnnotation;
    public static JoinPoint.StaticPart searchStaticPart;
    /**
     * Null until the first startGameSearchActivity call fills it.
     */
    public static Annotation statisticSearchAnnotation;

    static {
        // The static parts of the download and search methods are built once at class load.
        initAspects();
    }

    /**
     * Each static part names one of the two annotated methods; the type names and trailing numbers
     * are passed to makeSJP as they stand.
     */
    public static void initAspects() {
        Factory aspectFactory = new Factory("MenuFragment.java", MenuFragment.class);
        downloadStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "startNewGameManagerActivity", "com.dalbera.lib.fragment.MenuFragment", "", "", "", "void"), 45);
        searchStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "startGameSearchActivity", "com.dalbera.lib.fragment.MenuFragment", "", "", "", "void"), 51);
    }

    @Override
    public int getMenuId() {
        return hasMenu() ? R.menu.menu_tag_detail : 0;
    }

    public boolean hasMenu() {
        // Follows isRefreshEnabled unless a page overrides it.
        return isRefreshEnabled();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Three item ids open the game manager and two open the search page; any other id goes to
        // the base class.
        if (R.id.menu_down == id || R.id.menu_tag_detail_down == id || R.id.menu_tag_detail_has_top_down == id) {
            startNewGameManagerActivity();
            return true;
        } else if (R.id.menu_tag_detail_search == id || R.id.menu_tag_detail_has_top_search == id) {
            startGameSearchActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final void startGameSearchActivityBody(MenuFragment menuFragment, JoinPoint joinPoint) {
        LibApplication.instance.startGameSearchActivity(menuFragment.activity);
    }

    public static final void startNewGameManagerActivityBody(MenuFragment menuFragment, JoinPoint joinPoint) {
        LibApplication.instance.startNewGameManagerActivity(menuFragment.activity);
    }

    /**
     * Reports the statistic event of the annotation, then opens the search page.
     */
    public static final Object statisticSearchAspect(MenuFragment menuFragment, JoinPoint joinPoint, StatisticAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod statisticMethod) {
        // The value starts from the annotation's eventValue. Only the first StatisticBean argument
        // with values is used: with an empty key its first value is added, otherwise the key is
        // used as a format string over all its values. Example: key "%s-%s" with values {"a", "b"}
        // adds "a-b". With no such argument the value stays eventValue.
        String id = statisticMethod.eventId();
        String key = statisticMethod.eventKey();
        String value = statisticMethod.eventValue();
        Object[] arr = proceedingJoinPoint.getArgs();
        if (arr != null) {
            for (Object item : arr) {
                if (item instanceof StatisticBean) {
                    StatisticBean statisticBean = (StatisticBean) item;
                    if (statisticBean.value != null && statisticBean.value.length != 0) {
                        if (TextUtils.isEmpty(statisticBean.key)) {
                            value = value + statisticBean.value[0];
                            break;
                        } else {
                            value = value + String.format(statisticBean.key, statisticBean.value);
                        }
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + id + ",key = " + key + ",value = " + value);
        // Reporting comes before the page is opened, so a throw from logging or reporting keeps
        // the page closed and reaches the caller through rethrow.
        UmengAnalytics.onEventWithKey(id, key, value);
        startGameSearchActivityBody(menuFragment, proceedingJoinPoint);
        return null;
    }

    /**
     * Reports the statistic event of the annotation, then opens the game manager page.
     */
    public static final Object statisticDownloadAspect(MenuFragment menuFragment, JoinPoint joinPoint, StatisticAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod statisticMethod) {
        // Builds the event value like statisticSearchAspect, then opens the game manager page.
        String id = statisticMethod.eventId();
        String key = statisticMethod.eventKey();
        String value = statisticMethod.eventValue();
        Object[] arr = proceedingJoinPoint.getArgs();
        if (arr != null) {
            for (Object item : arr) {
                if (item instanceof StatisticBean) {
                    StatisticBean statisticBean = (StatisticBean) item;
                    if (statisticBean.value != null && statisticBean.value.length != 0) {
                        if (TextUtils.isEmpty(statisticBean.key)) {
                            value = value + statisticBean.value[0];
                            break;
                        } else {
                            value = value + String.format(statisticBean.key, statisticBean.value);
                        }
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + id + ",key = " + key + ",value = " + value);
        UmengAnalytics.onEventWithKey(id, key, value);
        startNewGameManagerActivityBody(menuFragment, proceedingJoinPoint);
        return null;
    }

    /**
     * The annotation values are read at run time by reflection through getDeclaredMethod, so the
     * annotation must stay on this method.
     */
    @StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "顶栏_搜索")
    public void startGameSearchActivity() {
        try {
            // The join point has this fragment as both this and target.
            JoinPoint joinPoint = Factory.makeJP(searchStaticPart, this, this);
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = statisticSearchAnnotation;
            // The annotation is looked up once and then cached in a static field. Renaming this method
            // makes getDeclaredMethod throw NoSuchMethodException, which is rethrown.
            if (annotation == null) {
                // the annotation is looked up by the method's own name
                annotation = MenuFragment.class.getDeclaredMethod("startGameSearchActivity").getAnnotation(StatisticMethod.class);
                statisticSearchAnnotation = annotation;
            }
            // Without the annotation the cast gives null, and reading eventId then throws
            // NullPointerException, which is rethrown.
            statisticSearchAspect(this, joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "顶栏_下载")
    public void startNewGameManagerActivity() {
        try {
            JoinPoint joinPoint = Factory.makeJP(downloadStaticPart, this, this);
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = statisticDownloadAnnotation;
            // Cached like the search annotation. Renaming this method fails in the same way.
            if (annotation == null) {
                // the annotation is looked up by the method's own name
                annotation = MenuFragment.class.getDeclaredMethod("startNewGameManagerActivity").getAnnotation(StatisticMethod.class);
                statisticDownloadAnnotation = annotation;
            }
            statisticDownloadAspect(this, joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable, checked or
        // not, leaves unchanged.
        throw (T) thrown;
    }

}
