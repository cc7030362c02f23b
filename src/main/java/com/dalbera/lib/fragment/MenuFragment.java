/*
 * Toolbar menu handling for title fragments, plus analytics-tracked navigation. A subclass turns
 * on the detail menu by overriding hasMenuDetail, and onOptionsItemSelected maps the download,
 * search and reward ids to their actions. The download and search actions each build a join point
 * and fetch their StatisticMethod annotation by reflection, caching it in a static field on first
 * use. They then call an advice method that sends the analytics event before running the body that
 * starts the activity.
 */
package com.dalbera.lib.fragment;

import android.text.TextUtils;
import android.view.MenuItem;

import net.playmods.R;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.aspect.StatisticAspect;
import app.core.UmengAnalytics;
import app.paging.BasePresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public abstract class MenuFragment<Presenter extends BasePresenter> extends TitleFragment<Presenter> {

    @Override
    public int getToolMenu ()
    {
        // Returns 0 unless a subclass overrides hasMenuDetail to return true.
        return hasMenuDetail() ? R.menu.menu_tag_detail : 0;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        // Three download ids and two search ids share an action each, as does the reward id; each
        // is reported as consumed by returning true, and other items go to the base class.
        int itemId = item.getItemId();
        if (R.id.menu_down == itemId || R.id.menu_tag_detail_down == itemId
                || R.id.menu_tag_detail_has_top_down == itemId) {
            startNewGameManagerActivity();
            return true;
        } else if (R.id.menu_tag_detail_search == itemId || R.id.menu_tag_detail_has_top_search == itemId) {
            startGameSearchActivity();
            return true;
        } else if (R.id.menu_reward == itemId) {
            reward ();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void reward ()
    {
        LibApplication.instance.showDlgReward(mContext);
    }

    public boolean hasMenuDetail ()
    {
        return false;
    }

    // Reports the StatisticMethod event through the advice, which then runs the method body
    @StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "顶栏_下载")
    public void startNewGameManagerActivity ()
    {
        // Reflection failures and anything the advice or body throws are caught and rethrown
        // unchecked, so callers see the original throwable.
        try {
            JoinPoint jp = Factory.makeJP(startNewGameManagerJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint pjp = (ProceedingJoinPoint) jp;
            Annotation annotation = startNewGameManagerAnnotation;
            // The lookup runs only while the static cache is null; after that every instance
            // reuses the cached annotation.
            if (annotation == null) {
                annotation = MenuFragment.class.getDeclaredMethod("startNewGameManagerActivity")
                        .getAnnotation(StatisticMethod.class);
                startNewGameManagerAnnotation = annotation;
            }
            startNewGameManagerActivityAdvice(this, jp, aspect, pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "顶栏_搜索")
    public void startGameSearchActivity ()
    {
        try {
            JoinPoint jp = Factory.makeJP(startGameSearchJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint pjp = (ProceedingJoinPoint) jp;
            Annotation annotation = startGameSearchAnnotation;
            // Same caching as the download action, kept in a separate static field.
            if (annotation == null) {
                annotation = MenuFragment.class.getDeclaredMethod("startGameSearchActivity")
                        .getAnnotation(StatisticMethod.class);
                startGameSearchAnnotation = annotation;
            }
            startGameSearchActivityAdvice(this, jp, aspect, pjp, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static Annotation startNewGameManagerAnnotation;

    public static Annotation startGameSearchAnnotation;

    public static JoinPoint.StaticPart startNewGameManagerJoinPoint;

    public static JoinPoint.StaticPart startGameSearchJoinPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("MenuFragment.java", MenuFragment.class);
        startNewGameManagerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startNewGameManagerActivity", "com.dalbera.lib.fragment.MenuFragment", "", "", "", "void"), 48);
        startGameSearchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startGameSearchActivity", "com.dalbera.lib.fragment.MenuFragment", "", "", "", "void"), 54);
    }

    /**
     * The join point is made without arguments, so getArgs gives an empty array and the logged
     * value is the annotation's own eventValue. The event is sent before the body runs, and the
     * result is always null.
     */
    public static final Object startNewGameManagerActivityAdvice(MenuFragment fragment, JoinPoint jp, StatisticAspect aspect, ProceedingJoinPoint pjp, StatisticMethod umengMethod) {
        String eventId = umengMethod.eventId();
        String eventKey = umengMethod.eventKey();
        String eventValue = umengMethod.eventValue();
        // The first StatisticBean argument, if any, extends eventValue. With an empty key value[0] is
        // appended, so "X" with value {"7"} becomes "X7". Otherwise key is a format string over
        // the values, so key "%s-%s" with {"a","b"} gives "Xa-b". An empty or null value array
        // adds nothing.
        Object[] parameters = pjp.getArgs();
        if (parameters != null) {
            StatisticBean bean = null;
            for (Object object : parameters) {
                if (object instanceof StatisticBean) {
                    bean = (StatisticBean) object;
                    break;
                }
            }
            if (bean != null && bean.value != null && bean.value.length != 0) {
                if (TextUtils.isEmpty(bean.key)) {
                    eventValue = eventValue + bean.value[ 0 ];
                } else {
                    eventValue = eventValue + String.format(bean.key, bean.value);
                }
            }
        }
        // The event is reported with the annotation's id and key and the eventValue built above.
        UmengAnalytics.onEventWithKey(eventId, eventKey, eventValue);
        startNewGameManagerActivityBody(fragment, pjp);
        return null;
    }

    /**
     * Same steps as the download advice, for the search annotation: compose eventValue, send the
     * event, then open search.
     */
    public static final Object startGameSearchActivityAdvice(MenuFragment fragment, JoinPoint jp, StatisticAspect aspect, ProceedingJoinPoint pjp, StatisticMethod umengMethod) {
        String eventId = umengMethod.eventId();
        String eventKey = umengMethod.eventKey();
        String eventValue = umengMethod.eventValue();
        Object[] parameters = pjp.getArgs();
        if (parameters != null) {
            StatisticBean bean = null;
            for (Object object : parameters) {
                if (object instanceof StatisticBean) {
                    bean = (StatisticBean) object;
                    break;
                }
            }
            if (bean != null && bean.value != null && bean.value.length != 0) {
                if (TextUtils.isEmpty(bean.key)) {
                    eventValue = eventValue + bean.value[ 0 ];
                } else {
                    eventValue = eventValue + String.format(bean.key, bean.value);
                }
            }
        }
        UmengAnalytics.onEventWithKey(eventId, eventKey, eventValue);
        startGameSearchActivityBody(fragment, pjp);
        return null;
    }

    /**
     * Opens the download manager screen from the fragment's context.
     */
    public static final void startNewGameManagerActivityBody(MenuFragment fragment, JoinPoint jp) {
        LibApplication.instance.startNewGameManagerActivity(fragment.mContext);
    }

    public static final void startGameSearchActivityBody(MenuFragment fragment, JoinPoint jp) {
        LibApplication.instance.startGameSearchActivity(fragment.mContext);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
