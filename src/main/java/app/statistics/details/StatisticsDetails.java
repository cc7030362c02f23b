/*
 * Sends click events from a game detail page to an analytics service, one parameterless static
 * method per tracked action. Each such method reads its own @StatisticMethod annotation (eventId,
 * eventKey, eventValue), builds an AspectJ join point from a static part prepared once in
 * initPointcuts, and hands both to a matching record method. The record method may append text
 * from a StatisticBean argument, logs the triple, calls UmengAnalytics.onEvent and then runs an
 * empty body method. Per action, the shared state is a static part filled at class initialization
 * and an annotation cached on first call.
 */
package app.statistics.details;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import android.text.TextUtils;

import net.playmods.R;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.aspect.StatisticAspect;
import app.core.UmengAnalytics;
import app.crypto.Logger;

import java.lang.annotation.Annotation;

/**
 * Every member is static and no instance is ever needed. Each tracked action owns four pieces: a
 * pair of public static fields (a JoinPoint.StaticPart and an Annotation), an annotated event
 * method, a record method and an empty body method. A new action needs all four plus an assignment
 * in initPointcuts.
 */
public class StatisticsDetails {

    /**
     * Used as the eventId of every event method in this class, so every report shares one id and
     * reports are told apart only by key and value.
     */
    public static final String detailsEventId = "Details";
    /**
     * Key for events that concern the page as a whole: tags, category, developer, the five
     * page-wide tab clicks, intro, article, similar and vendor games, collect, share, report and
     * update. Section events use the section keys below instead.
     */
    public static final String detailsEventKey = "Details";

    /**
     * 模组
     */
    public static final String modsKey = "Mods";
    /**
     * H sends modsTabClick, B sends modsItemClick and E sends modsNewHotClick, each with key
     * modsKey. Each value begins with its key followed by an underscore.
     */
    public static final String modsTabClick = "Mods_点击模组TAB";
    public static final String modsItemClick = "Mods_点击模组详情";
    public static final String modsNewHotClick = "Mods_切换最新最热";
    public static final String modsDetailButtonClick = "Mods_模组详情按钮点击";
    /**
     * 工具
     */
    public static final String toolsKey = "Tools";
    /**
     * Sent by Z under toolsKey, and by clickTabsStatistics right after the page-wide tools tab
     * event from m.
     */
    public static final String toolsTabClick = "Tools_点击工具TAB";
    /**
     * 版本
     */
    public static final String editionKey = "Edition";
    /**
     * Used as an event value, not as a key: y sends it under editionKey. v sends editionItemClick
     * under the same key.
     */
    public static final String editionVersionTabKey = "Edition_点击版本TAB";
    public static final String editionItemClick = "Edition_点击模组详情";
    public static final String editionDownloadClick = "Edition_点击下载";

    /**
     * 评论
     */
    public static final String reviewsKey = "Reviews";
    /**
     * T sends reviewsTabClick, K reviewsPraiseClick, N reviewsReplyClick, Q reviewsReportClick and
     * W reviewsTranslateClick, each under reviewsKey.
     */
    public static final String reviewsTabClick = "Reviews_点击评论TAB";
    public static final String reviewsPostClick = "Reviews_发表评论";
    public static final String reviewsPraiseClick = "Reviews_点赞评论";
    public static final String reviewsReplyClick = "Reviews_回复评论";
    public static final String reviewsReportClick = "Reviews_举报评论";
    public static final String reviewsTranslateClick = "Reviews_翻译评论";
    /**
     * 存档
     */
    public static final String archiveKey = "Archive";
    /**
     * Sent by s under archiveKey, the only event in this class that uses that key.
     */
    public static final String archiveClick = "Archive_点击存档";

    /**
     * Static part for B0's join point. It stays null until initPointcuts runs from the static
     * initializer, which happens before any static method of the class can run.
     */
    public static JoinPoint.StaticPart tagsPointcut;
    /**
     * Holds B0's own StatisticMethod annotation after B0's first call, so later calls skip the
     * reflective lookup.
     */
    public static Annotation tagsAnnotation;

    /**
     * Reports a tag click. With nothing to append, the event sent is id Details, key Details,
     * value detailsTagsClick. This variant declares NoSuchMethodException, so a failed lookup of
     * its own method reaches the caller as that checked exception instead of going through
     * sneakyRethrow.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsTagsClick)
    public static void B0() throws NoSuchMethodException {
        // Builds a join point from the prepared static part with null this and target. No argument
        // array is given, which matches B0's empty parameter list.
        JoinPoint joinPoint = Factory.makeJP(tagsPointcut, null, null);
        // aspectOf returns the aspect instance that recordTags receives along with the join point.
        StatisticAspect aspect = StatisticAspect.aspectOf();
        // The same object is passed on both as JoinPoint and as ProceedingJoinPoint. The cast
        // throws ClassCastException if makeJP returns an object that does not implement
        // ProceedingJoinPoint.
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = tagsAnnotation;
        // The string given to getDeclaredMethod must be this method's own name: renaming B0
        // without changing it makes the lookup throw NoSuchMethodException. Removing the
        // annotation leaves null here, which fails with a NullPointerException once recordTags
        // reads eventId.
        if (annotation == null) {
            annotation = StatisticsDetails.class.getDeclaredMethod("B0").getAnnotation(StatisticMethod.class);
            // The write is not synchronized, so two threads making a first call may both do the
            // lookup. Each of them stores the annotation of the same method B0.
            tagsAnnotation = annotation;
        }
        // The returned Object is discarded here; recordTags returns null on every path.
        recordTags(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Reports the event; the first StatisticBean argument, if any, is appended to the event value.
     */
    public static final Object recordTags(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        // The three parts of the event come straight from the annotation. Only eventValue can
        // change below, and only through a StatisticBean argument.
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        // B0 takes no parameters and passes no arguments to makeJP, so from this class the loop
        // has no bean to find and the value stays detailsTagsClick. The value changes only when
        // the argument list holds a StatisticBean.
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                // Only the first StatisticBean among the arguments is used. Each path inside this
                // branch ends the loop, so any later bean is ignored.
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    // A bean whose value array is null or empty adds nothing. The loop still stops
                    // at it, so a later bean that does have values is never consulted.
                    if (values != null && values.length != 0) {
                        // With a null or empty key, the first value is appended as is and the rest
                        // are dropped. Example: eventValue "X" with value {"12","34"} becomes
                        // "X12".
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        // With a key, the key is used as a String.format pattern, and the value
                        // array is spread as the pattern's arguments. Example: key "%s-%s" with
                        // value {"12","34"} turns "X" into "X12-34". If there are more
                        // placeholders than values, String.format throws before anything is logged
                        // or sent.
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        // Logs the final triple under the tag StatisticAspect before sending, so the log shows
        // exactly what onEvent receives.
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        // Sends the event, whose value includes any appended bean text. If this call throws,
        // tagsBody is skipped.
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // Runs only after the report has been logged and sent.
        tagsBody(proceedingJoinPoint);
        // Returns null on every path; B0 ignores the result.
        return null;
    }

    /**
     * Body of the tag event. It has no statements, so a call to B0 has no effect beyond the log
     * line and the report.
     */
    public static final void tagsBody(JoinPoint joinPoint) {}

    /**
     * Static part for d0, assigned in initPointcuts from the StatisticsItemCategory signature.
     */
    public static JoinPoint.StaticPart categoryPointcut;
    /**
     * Annotation cache for d0, filled on d0's first call.
     */
    public static Annotation categoryAnnotation;

    /**
     * Reports a category click as (Details, Details, detailsCategoryClick). The steps match B0,
     * with categoryPointcut and categoryAnnotation. A failed lookup escapes as the declared
     * NoSuchMethodException.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsCategoryClick)
    public static void d0() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(categoryPointcut, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = categoryAnnotation;
        if (annotation == null) {
            // The lookup is keyed on the name d0, so this string has to change whenever the method
            // is renamed.
            annotation = StatisticsDetails.class.getDeclaredMethod("d0").getAnnotation(StatisticMethod.class);
            categoryAnnotation = annotation;
        }
        // Hands the join point and the cached annotation to recordCategory; the null it returns is
        // dropped.
        recordCategory(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the value the same way as recordTags: only the first StatisticBean argument counts,
     * its first value is appended when its key is empty, otherwise its key is formatted with all
     * of its values.
     */
    public static final Object recordCategory(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        // Example: the base value detailsCategoryClick with bean key null and
                        // value {"7"} is sent with "7" appended directly after the constant, with
                        // no separator.
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        // Reports under id Details and key Details; only the value can differ from the annotation.
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The category body runs last and has no statements.
        categoryBody(proceedingJoinPoint);
        return null;
    }

    /**
     * Body of the category event; it has no statements.
     */
    public static final void categoryBody(JoinPoint joinPoint) {}

    /**
     * Static part for g0, built in initPointcuts from the StatisticsItemPublisher signature.
     */
    public static JoinPoint.StaticPart developerPointcut;
    /**
     * Cache for g0's annotation; it stays null until g0's first call.
     */
    public static Annotation developerAnnotation;

    /**
     * Reports a developer click as (Details, Details, detailsDeveloperClick). It is one of the
     * variants that let NoSuchMethodException escape as a checked exception.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsDeveloperClick)
    public static void g0() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(developerPointcut, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = developerAnnotation;
        if (annotation == null) {
            // The lookup name g0 must match this method's name. If the annotation is missing, the
            // cached value stays null and the next step fails on eventId.
            annotation = StatisticsDetails.class.getDeclaredMethod("g0").getAnnotation(StatisticMethod.class);
            developerAnnotation = annotation;
        }
        // Delegates to recordDeveloper; all reporting happens there.
        recordDeveloper(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * The value building matches recordTags. From g0 there are no arguments, so the event value is
     * exactly detailsDeveloperClick.
     */
    public static final Object recordDeveloper(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        // A key such as "%s" with value {"42"} appends "42". Any value entries
                        // beyond the placeholders in the key are ignored by String.format.
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        // Sends the developer event only after the log line above.
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        developerBody(proceedingJoinPoint);
        return null;
    }

    /**
     * Body of the developer event; it has no statements.
     */
    public static final void developerBody(JoinPoint joinPoint) {}

    /**
     * Static part for H, the mods section tab event. The page-wide mods tab event g uses
     * modsTabPointcut instead, and initPointcuts gives each its own signature.
     */
    public static JoinPoint.StaticPart modsTabDetailPointcut;
    /**
     * Cache for H's annotation, separate from modsTabAnnotation, which belongs to g.
     */
    public static Annotation modsTabDetailAnnotation;

    /**
     * Reports the mods section tab as (Details, Mods, modsTabClick). This variant wraps its steps
     * in a try and rethrows through sneakyRethrow, so it declares no checked exceptions, and a
     * NoSuchMethodException from the lookup reaches the caller unchanged.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = modsKey, eventValue = modsTabClick)
    public static void H() {
        try {
            JoinPoint joinPoint = Factory.makeJP(modsTabDetailPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = modsTabDetailAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("H").getAnnotation(StatisticMethod.class);
                modsTabDetailAnnotation = annotation;
            }
            // Called from clickTabsStatistics right after g, so opening the mods tab produces two
            // reports.
            recordModsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // The throw in front of the call only satisfies flow analysis: sneakyRethrow never
            // returns normally, because it throws the caught throwable itself.
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Value building is the same as in recordTags. Called from H, the event value stays
     * modsTabClick.
     */
    public static final Object recordModsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        // Sends key Mods rather than Details, because H's annotation names modsKey.
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        modsTabBody(proceedingJoinPoint);
        return null;
    }

    /**
     * Body of the mods section tab event; it has no statements.
     */
    public static final void modsTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for B, built from the StatisticsDetailModsItem signature.
     */
    public static JoinPoint.StaticPart modsItemPointcut;
    /**
     * Cache for B's annotation, filled on B's first call.
     */
    public static Annotation modsItemAnnotation;

    /**
     * Reports opening a mod's details as (Details, Mods, modsItemClick). Any throwable, including
     * a failed lookup, is rethrown unchanged through sneakyRethrow.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = modsKey, eventValue = modsItemClick)
    public static void B() {
        try {
            JoinPoint joinPoint = Factory.makeJP(modsItemPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = modsItemAnnotation;
            if (annotation == null) {
                // The lookup uses the one-letter name B; it must stay equal to this method's name,
                // or NoSuchMethodException is thrown on the first call.
                annotation = StatisticsDetails.class.getDeclaredMethod("B").getAnnotation(StatisticMethod.class);
                modsItemAnnotation = annotation;
            }
            // Delegates to recordModsItem and ignores the null it returns.
            recordModsItem(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Builds the same way as recordTags. An argument that is not a StatisticBean is skipped, and
     * the loop continues to the next one.
     */
    public static final Object recordModsItem(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            // Leaving here after appending one value keeps the key-format path
                            // from running for the same bean.
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // Runs the empty body after the mods item event has been sent.
        modsItemBody(proceedingJoinPoint);
        return null;
    }

    public static final void modsItemBody(JoinPoint joinPoint) {}

    /**
     * Static part for E, built from the StatisticsDetailModsNewHotChange signature.
     */
    public static JoinPoint.StaticPart modsNewHotPointcut;
    public static Annotation modsNewHotAnnotation;

    /**
     * Reports a change in the mods list ordering choice as (Details, Mods, modsNewHotClick). It
     * uses the try and sneakyRethrow form, so callers need no throws clause.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = modsKey, eventValue = modsNewHotClick)
    public static void E() {
        try {
            JoinPoint joinPoint = Factory.makeJP(modsNewHotPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = modsNewHotAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("E").getAnnotation(StatisticMethod.class);
                modsNewHotAnnotation = annotation;
            }
            // Passes E's join point and annotation on to recordModsNewHot.
            recordModsNewHot(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags. Example: if a bean with key null and value {"hot"} were
     * an argument, the value sent would be modsNewHotClick followed by "hot".
     */
    public static final Object recordModsNewHot(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        // The key-format path: each element of the bean's value array becomes one
                        // format argument, in order.
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The body runs only if logging and sending did not throw.
        modsNewHotBody(proceedingJoinPoint);
        return null;
    }

    public static final void modsNewHotBody(JoinPoint joinPoint) {}

    /**
     * Static part for Z, the tools section tab event. The page-wide tools tab event m uses
     * toolsTabPointcut instead.
     */
    public static JoinPoint.StaticPart toolsDetailPointcut;
    public static Annotation toolsDetailAnnotation;

    /**
     * Reports the tools section tab as (Details, Tools, toolsTabClick). clickTabsStatistics calls
     * it right after m.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = toolsKey, eventValue = toolsTabClick)
    public static void Z() {
        try {
            JoinPoint joinPoint = Factory.makeJP(toolsDetailPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = toolsDetailAnnotation;
            if (annotation == null) {
                // The lookup runs once. Later calls read toolsDetailAnnotation and skip
                // reflection, as long as nothing resets the field to null.
                annotation = StatisticsDetails.class.getDeclaredMethod("Z").getAnnotation(StatisticMethod.class);
                toolsDetailAnnotation = annotation;
            }
            // Delegates to recordToolsTab.
            recordToolsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags. From Z, no bean is present and the value is toolsTabClick
     * as it stands.
     */
    public static final Object recordToolsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        // Sends key Tools, taken from Z's annotation.
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        toolsTabBody(proceedingJoinPoint);
        return null;
    }

    /**
     * Body of the tools section tab event; it has no statements.
     */
    public static final void toolsTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for y, built from the StatisticsDetailEditionTab signature.
     */
    public static JoinPoint.StaticPart editionVersionTabPointcut;
    public static Annotation editionVersionTabAnnotation;

    /**
     * Reports the edition section tab as (Details, Edition, editionVersionTabKey).
     * clickTabsStatistics calls it right after d.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = editionKey, eventValue = editionVersionTabKey)
    public static void y() {
        try {
            JoinPoint joinPoint = Factory.makeJP(editionVersionTabPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = editionVersionTabAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("y").getAnnotation(StatisticMethod.class);
                editionVersionTabAnnotation = annotation;
            }
            // Passes y's join point on to recordEditionVersionTab.
            recordEditionVersionTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags. Example: bean key "v%s" with value {"2"} would turn the
     * value into the constant followed by "v2".
     */
    public static final Object recordEditionVersionTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The empty body follows the send.
        editionVersionTabBody(proceedingJoinPoint);
        return null;
    }

    public static final void editionVersionTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for v, built from the StatisticsDetailEditionItem signature.
     */
    public static JoinPoint.StaticPart editionItemPointcut;
    public static Annotation editionItemAnnotation;

    /**
     * Reports opening an edition entry as (Details, Edition, editionItemClick) in the try and
     * sneakyRethrow form.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = editionKey, eventValue = editionItemClick)
    public static void v() {
        try {
            JoinPoint joinPoint = Factory.makeJP(editionItemPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = editionItemAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("v").getAnnotation(StatisticMethod.class);
                editionItemAnnotation = annotation;
            }
            // Delegates to recordEditionItem; the lookup name above must stay "v".
            recordEditionItem(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags. A bean with an empty value array adds nothing, yet still
     * stops the search.
     */
    public static final Object recordEditionItem(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        // String.format uses the default locale here, so numeric placeholders in
                        // the key are formatted by the device's locale rules.
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The body is empty.
        editionItemBody(proceedingJoinPoint);
        return null;
    }

    public static final void editionItemBody(JoinPoint joinPoint) {}

    /**
     * Static part for T, the reviews section tab event. The page-wide reviews tab event j uses
     * reviewsClickTabPointcut.
     */
    public static JoinPoint.StaticPart reviewsTabPointcut;
    public static Annotation reviewsTabAnnotation;

    /**
     * Reports the reviews section tab as (Details, Reviews, reviewsTabClick). clickTabsStatistics
     * calls it after j.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = reviewsKey, eventValue = reviewsTabClick)
    public static void T() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reviewsTabPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reviewsTabAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("T").getAnnotation(StatisticMethod.class);
                reviewsTabAnnotation = annotation;
            }
            // Delegates to recordReviewsTab.
            recordReviewsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags. From T the value stays reviewsTabClick.
     */
    public static final Object recordReviewsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The empty body runs after the send.
        reviewsTabBody(proceedingJoinPoint);
        return null;
    }

    public static final void reviewsTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for Q, built from the StatisticsDetailReviewsReport signature.
     */
    public static JoinPoint.StaticPart reviewsReportPointcut;
    public static Annotation reviewsReportAnnotation;

    /**
     * Reports a review report action as (Details, Reviews, reviewsReportClick). This is separate
     * from j0, which reports the page-level detailsReportClick under key Details.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = reviewsKey, eventValue = reviewsReportClick)
    public static void Q() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reviewsReportPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reviewsReportAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("Q").getAnnotation(StatisticMethod.class);
                reviewsReportAnnotation = annotation;
            }
            // Passes Q's join point on to recordReviewsReport.
            recordReviewsReport(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags. An argument that is not a StatisticBean never changes the
     * value.
     */
    public static final Object recordReviewsReport(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The body is empty, so Q's only effect is the log line and the report.
        reviewsReportBody(proceedingJoinPoint);
        return null;
    }

    public static final void reviewsReportBody(JoinPoint joinPoint) {}

    /**
     * Static part for K, built from the StatisticsDetailReviewsPraise signature.
     */
    public static JoinPoint.StaticPart reviewsPraisePointcut;
    public static Annotation reviewsPraiseAnnotation;

    /**
     * Reports praising a review as (Details, Reviews, reviewsPraiseClick) in the try and
     * sneakyRethrow form.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = reviewsKey, eventValue = reviewsPraiseClick)
    public static void K() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reviewsPraisePointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reviewsPraiseAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("K").getAnnotation(StatisticMethod.class);
                reviewsPraiseAnnotation = annotation;
            }
            // Delegates to recordReviewsPraise.
            recordReviewsPraise(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags. A bean key with no placeholders, such as "x", appends "x"
     * and ignores the values.
     */
    public static final Object recordReviewsPraise(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        reviewsPraiseBody(proceedingJoinPoint);
        return null;
    }

    public static final void reviewsPraiseBody(JoinPoint joinPoint) {}

    /**
     * Static part for N, built from the StatisticsDetailReviewsReply signature.
     */
    public static JoinPoint.StaticPart reviewsReplyPointcut;
    public static Annotation reviewsReplyAnnotation;

    /**
     * Reports replying to a review as (Details, Reviews, reviewsReplyClick). This variant lets
     * NoSuchMethodException escape as a declared checked exception, so callers must handle or
     * declare it.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = reviewsKey, eventValue = reviewsReplyClick)
    public static void N() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(reviewsReplyPointcut, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = reviewsReplyAnnotation;
        if (annotation == null) {
            // Keyed on the name N; renaming the method without changing this string breaks the
            // first call.
            annotation = StatisticsDetails.class.getDeclaredMethod("N").getAnnotation(StatisticMethod.class);
            reviewsReplyAnnotation = annotation;
        }
        // Delegates to recordReviewsReply.
        recordReviewsReply(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same value building as recordTags. Example: key "%s/%s" with value {"a","b"} appends "a/b"
     * to reviewsReplyClick.
     */
    public static final Object recordReviewsReply(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        reviewsReplyBody(proceedingJoinPoint);
        return null;
    }

    public static final void reviewsReplyBody(JoinPoint joinPoint) {}

    /**
     * Static part for W, built from the StatisticsDetailReviewsTranslate signature.
     */
    public static JoinPoint.StaticPart reviewsTranslatePointcut;
    public static Annotation reviewsTranslateAnnotation;

    /**
     * Reports translating a review as (Details, Reviews, reviewsTranslateClick). A failed lookup
     * is thrown as the declared NoSuchMethodException.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = reviewsKey, eventValue = reviewsTranslateClick)
    public static void W() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(reviewsTranslatePointcut, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = reviewsTranslateAnnotation;
        if (annotation == null) {
            annotation = StatisticsDetails.class.getDeclaredMethod("W").getAnnotation(StatisticMethod.class);
            reviewsTranslateAnnotation = annotation;
        }
        // Delegates to recordReviewsTranslate.
        recordReviewsTranslate(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same value building as recordTags. From W the value is reviewsTranslateClick.
     */
    public static final Object recordReviewsTranslate(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        reviewsTranslateBody(proceedingJoinPoint);
        return null;
    }

    public static final void reviewsTranslateBody(JoinPoint joinPoint) {}

    /**
     * Static part for s, built from the StatisticsDetailArchive signature.
     */
    public static JoinPoint.StaticPart archivePointcut;
    public static Annotation archiveAnnotation;

    /**
     * Reports an archive click as (Details, Archive, archiveClick). It declares
     * NoSuchMethodException rather than using sneakyRethrow.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = archiveKey, eventValue = archiveClick)
    public static void s() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(archivePointcut, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = archiveAnnotation;
        if (annotation == null) {
            // The lookup uses the name s; the cached annotation is reused on every later call.
            annotation = StatisticsDetails.class.getDeclaredMethod("s").getAnnotation(StatisticMethod.class);
            archiveAnnotation = annotation;
        }
        // Delegates to recordArchive.
        recordArchive(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same value building as recordTags. With no bean, the value sent is archiveClick.
     */
    public static final Object recordArchive(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The empty archive body runs last.
        archiveBody(proceedingJoinPoint);
        return null;
    }

    public static final void archiveBody(JoinPoint joinPoint) {}

    /**
     * Builds the static join point parts of every woven statistics method.
     */
    public static void initPointcuts() {
        // Every woven method passes its pointcut field to Factory.makeJP. A woven method added without an
        // assignment here would pass null on its first call.
        Factory factory = new Factory("StatisticsDetails.java", StatisticsDetails.class);
        // The Factory carries this file's name and class into the source location of each static
        // part it makes. Each signature has modifier bits 9 (public 1 plus static 8), a method
        // name, a declaring type name, empty parameter types, names and exceptions (no parameters,
        // no declared exceptions) and a void return. The trailing integer is the line in the
        // static part's source location. detailsTabPointcut is used by a.
        detailsTabPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsClickTabDetails", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 90);
        // Used by g, the page-wide mods tab event. It is not the same field as
        // modsTabDetailPointcut, which H uses.
        modsTabPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsClickTabMods", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"),
                95);
        // Within this class, each field is read only by its own event method and is written once
        // here, so the order of these assignments does not matter. sharePointcut is used by y0.
        sharePointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsShare", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 139);
        // Used by j0.
        reportPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsReport", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 143);
        // Used by E0.
        updatePointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsToUpdate", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"),
                147);
        // Used by B0.
        tagsPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsTags", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 151);
        // Used by d0.
        categoryPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsItemCategory", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"),
                155);
        // Used by g0.
        developerPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsItemPublisher", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"),
                159);
        // Used by H, the mods section tab event.
        modsTabDetailPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailModsTab", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"),
                164);
        // Used by B.
        modsItemPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailModsItem", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 168);
        // Used by E.
        modsNewHotPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailModsNewHotChange", "com.dalbera.lib.statistics.StatisticsDetails", "", "",
                "", "void"), 172);
        // Used by Z, the tools section tab event.
        toolsDetailPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailToolsTab", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 177);
        // Used by m, the page-wide tools tab event.
        toolsTabPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsClickTabTools", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"),
                100);
        // Used by y.
        editionVersionTabPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailEditionTab", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 182);
        // Used by v.
        editionItemPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailEditionItem", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 186);
        // Used by T, the reviews section tab event.
        reviewsTabPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailReviewsTab", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 191);
        // Used by Q.
        reviewsReportPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailReviewsReport", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 195);
        // Used by K.
        reviewsPraisePointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailReviewsPraise", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 199);
        // Used by N.
        reviewsReplyPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailReviewsReply", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 203);
        // Used by W.
        reviewsTranslatePointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailReviewsTranslate", "com.dalbera.lib.statistics.StatisticsDetails", "", "",
                "", "void"), 207);
        // Used by s.
        archivePointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsDetailArchive", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"),
                212);
        // Used by d, the page-wide edition tab event.
        editionTabPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsClickTabEdition", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 105);
        // Used by j, the page-wide reviews tab event.
        reviewsClickTabPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsClickTabReviews", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 110);
        // Used by p0.
        introPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsSeeIntroduction", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 115);
        // Used by m0.
        articlePointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsSeeArticle", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"),
                120);
        // Used by s0.
        similarGamesPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsSeeSimilarGames", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 125);
        // Used by v0.
        vendorGamesPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsSeeVendorGames", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "",
                "void"), 130);
        // Used by p.
        collectPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "StatisticsCollect", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 135);
    }

    /**
     * Reports the tab a user opened, taking the first entry of bean.value as the tab's visible
     * title. It sends nothing for a null bean, a null or empty value array, or an empty first
     * entry.
     */
    public static void clickTabsStatistics(StatisticBean bean) {
        if (bean == null) {
            return;
        }
        String[] values = bean.value;
        if (values == null || values.length == 0) {
            return;
        }
        // Later entries of the value array are ignored here.
        String tab = values[0];
        if (TextUtils.isEmpty(tab)) {
            return;
        }
        // The titles are read from string resources on each call through LibApplication.instance,
        // so the comparison follows the app's current language. The bean must carry the title text
        // exactly as shown, and LibApplication.instance must be set before this runs.
        String title_details = LibApplication.instance.getResources().getString(R.string.playmods_text_detail);
        String title_mods = LibApplication.instance.getResources().getString(R.string.playmods_190_game_detail_tab_mod);
        String title_tools = LibApplication.instance.getResources().getString(R.string.playmods_text_tool);
        String title_edition = LibApplication.instance.getResources().getString(R.string.playmods_text_edition);
        String title_reviews = LibApplication.instance.getResources().getString(R.string.playmods_text_comment);
        // The comparisons use equals, so they are exact and case-sensitive. The first title that
        // matches wins, and a title matching none of the five sends nothing.
        if (title_details.equals(tab)) {
            // The details tab sends only the page-wide event (Details, Details,
            // detailsTabDetailsClick).
            a();
        } else if (title_mods.equals(tab)) {
            // Each of the other tabs sends two events, page-wide first. Example: the mods title
            // sends (Details, Details, detailsTabModsClick) through g, then (Details, Mods,
            // modsTabClick) through H.
            g();
            H();
        } else if (title_tools.equals(tab)) {
            // The tools title sends (Details, Details, detailsTabToolsClick) through m, then
            // (Details, Tools, toolsTabClick) through Z.
            m();
            Z();
        } else if (title_edition.equals(tab)) {
            // The edition title sends (Details, Details, detailsTabEditionClick) through d, then
            // (Details, Edition, editionVersionTabKey) through y.
            d();
            y();
        } else if (title_reviews.equals(tab)) {
            // The reviews title sends (Details, Details, detailsTabReviewsClick) through j, then
            // (Details, Reviews, reviewsTabClick) through T. If j throws, T does not run.
            j();
            T();
        }
    }

    /**
     * Static part for a, assigned in initPointcuts.
     */
    public static JoinPoint.StaticPart detailsTabPointcut;
    public static Annotation detailsTabAnnotation;

    /**
     * Reports the page-wide details tab as (Details, Details, detailsTabDetailsClick).
     * clickTabsStatistics calls it alone, with no section event after it.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsTabDetailsClick)
    public static void a() {
        try {
            JoinPoint joinPoint = Factory.makeJP(detailsTabPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = detailsTabAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("a").getAnnotation(StatisticMethod.class);
                detailsTabAnnotation = annotation;
            }
            // Delegates to recordDetailsTab; the lookup name above must stay "a".
            recordDetailsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags. From a, the value is detailsTabDetailsClick unchanged.
     */
    public static final Object recordDetailsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The body is empty.
        detailsTabBody(proceedingJoinPoint);
        return null;
    }

    /**
     * Body of the details tab event; it has no statements.
     */
    public static final void detailsTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for d, the page-wide edition tab event; y has its own editionVersionTabPointcut.
     */
    public static JoinPoint.StaticPart editionTabPointcut;
    public static Annotation editionTabAnnotation;

    /**
     * Reports the edition tab at page level as (Details, Details, detailsTabEditionClick). It runs
     * before y when the edition title is matched.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsTabEditionClick)
    public static void d() {
        try {
            JoinPoint joinPoint = Factory.makeJP(editionTabPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = editionTabAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("d").getAnnotation(StatisticMethod.class);
                editionTabAnnotation = annotation;
            }
            // Delegates to recordDetailsEditionTab.
            recordDetailsEditionTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsTabEditionClick as the base value.
     */
    public static final Object recordDetailsEditionTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        detailsEditionTabBody(proceedingJoinPoint);
        return null;
    }

    public static final void detailsEditionTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for g, the page-wide mods tab event.
     */
    public static JoinPoint.StaticPart modsTabPointcut;
    public static Annotation modsTabAnnotation;

    /**
     * Reports the mods tab at page level as (Details, Details, detailsTabModsClick). It runs
     * before H when the mods title is matched.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsTabModsClick)
    public static void g() {
        try {
            JoinPoint joinPoint = Factory.makeJP(modsTabPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = modsTabAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("g").getAnnotation(StatisticMethod.class);
                modsTabAnnotation = annotation;
            }
            // Delegates to recordDetailsModsTab.
            recordDetailsModsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsTabModsClick as the base value.
     */
    public static final Object recordDetailsModsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        detailsModsTabBody(proceedingJoinPoint);
        return null;
    }

    public static final void detailsModsTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for m, the page-wide tools tab event.
     */
    public static JoinPoint.StaticPart toolsTabPointcut;
    public static Annotation toolsTabAnnotation;

    /**
     * Reports the tools tab at page level as (Details, Details, detailsTabToolsClick). It runs
     * before Z when the tools title is matched.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsTabToolsClick)
    public static void m() {
        try {
            JoinPoint joinPoint = Factory.makeJP(toolsTabPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = toolsTabAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("m").getAnnotation(StatisticMethod.class);
                toolsTabAnnotation = annotation;
            }
            // Delegates to recordDetailsToolsTab.
            recordDetailsToolsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsTabToolsClick as the base value.
     */
    public static final Object recordDetailsToolsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        detailsToolsTabBody(proceedingJoinPoint);
        return null;
    }

    public static final void detailsToolsTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for j, the page-wide reviews tab event.
     */
    public static JoinPoint.StaticPart reviewsClickTabPointcut;
    public static Annotation reviewsClickTabAnnotation;

    /**
     * Reports the reviews tab at page level as (Details, Details, detailsTabReviewsClick). It runs
     * before T when the reviews title is matched.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsTabReviewsClick)
    public static void j() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reviewsClickTabPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reviewsClickTabAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("j").getAnnotation(StatisticMethod.class);
                reviewsClickTabAnnotation = annotation;
            }
            // Delegates to recordDetailsReviewsTab.
            recordDetailsReviewsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsTabReviewsClick as the base value.
     */
    public static final Object recordDetailsReviewsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        detailsReviewsTabBody(proceedingJoinPoint);
        return null;
    }

    public static final void detailsReviewsTabBody(JoinPoint joinPoint) {}

    /**
     * Static part for p0, built from the StatisticsSeeIntroduction signature.
     */
    public static JoinPoint.StaticPart introPointcut;
    public static Annotation introAnnotation;

    /**
     * Reports opening the longer introduction as (Details, Details, detailsViewIntroClick). A
     * failed lookup escapes as the declared NoSuchMethodException.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsViewIntroClick)
    public static void p0() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(introPointcut, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = introAnnotation;
        if (annotation == null) {
            annotation = StatisticsDetails.class.getDeclaredMethod("p0").getAnnotation(StatisticMethod.class);
            introAnnotation = annotation;
        }
        // Delegates to recordIntro.
        recordIntro(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same value building as recordTags, with detailsViewIntroClick as the base value.
     */
    public static final Object recordIntro(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        introBody(proceedingJoinPoint);
        return null;
    }

    public static final void introBody(JoinPoint joinPoint) {}

    /**
     * Static part for m0, built from the StatisticsSeeArticle signature.
     */
    public static JoinPoint.StaticPart articlePointcut;
    public static Annotation articleAnnotation;

    /**
     * Reports opening an article as (Details, Details, detailsViewArticleClick) in the try and
     * sneakyRethrow form.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsViewArticleClick)
    public static void m0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(articlePointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = articleAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("m0").getAnnotation(StatisticMethod.class);
                articleAnnotation = annotation;
            }
            // Delegates to recordArticle.
            recordArticle(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsViewArticleClick as the base value.
     */
    public static final Object recordArticle(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        articleBody(proceedingJoinPoint);
        return null;
    }

    public static final void articleBody(JoinPoint joinPoint) {}

    /**
     * Static part for s0, built from the StatisticsSeeSimilarGames signature.
     */
    public static JoinPoint.StaticPart similarGamesPointcut;
    public static Annotation similarGamesAnnotation;

    /**
     * Reports viewing similar games as (Details, Details, detailsViewSimilarClick).
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsViewSimilarClick)
    public static void s0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(similarGamesPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = similarGamesAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("s0").getAnnotation(StatisticMethod.class);
                similarGamesAnnotation = annotation;
            }
            // Delegates to recordSimilarGames.
            recordSimilarGames(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsViewSimilarClick as the base value.
     */
    public static final Object recordSimilarGames(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        similarGamesBody(proceedingJoinPoint);
        return null;
    }

    public static final void similarGamesBody(JoinPoint joinPoint) {}

    /**
     * Static part for v0, built from the StatisticsSeeVendorGames signature.
     */
    public static JoinPoint.StaticPart vendorGamesPointcut;
    public static Annotation vendorGamesAnnotation;

    /**
     * Reports viewing games from the same vendor as (Details, Details, detailsViewVendorClick).
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsViewVendorClick)
    public static void v0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(vendorGamesPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = vendorGamesAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("v0").getAnnotation(StatisticMethod.class);
                vendorGamesAnnotation = annotation;
            }
            // Delegates to recordVendorGames.
            recordVendorGames(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsViewVendorClick as the base value.
     */
    public static final Object recordVendorGames(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        vendorGamesBody(proceedingJoinPoint);
        return null;
    }

    public static final void vendorGamesBody(JoinPoint joinPoint) {}

    /**
     * Static part for p, built from the StatisticsCollect signature.
     */
    public static JoinPoint.StaticPart collectPointcut;
    public static Annotation collectAnnotation;

    /**
     * Reports a collect click as (Details, Details, detailsCollectClick).
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsCollectClick)
    public static void p() {
        try {
            JoinPoint joinPoint = Factory.makeJP(collectPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = collectAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("p").getAnnotation(StatisticMethod.class);
                collectAnnotation = annotation;
            }
            // Delegates to recordCollect.
            recordCollect(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsCollectClick as the base value.
     */
    public static final Object recordCollect(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        collectBody(proceedingJoinPoint);
        return null;
    }

    public static final void collectBody(JoinPoint joinPoint) {}

    /**
     * Static part for y0, built from the StatisticsShare signature.
     */
    public static JoinPoint.StaticPart sharePointcut;
    public static Annotation shareAnnotation;

    /**
     * Reports a share click as (Details, Details, detailsShareClick).
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsShareClick)
    public static void y0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(sharePointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = shareAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("y0").getAnnotation(StatisticMethod.class);
                shareAnnotation = annotation;
            }
            // Delegates to recordShare.
            recordShare(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsShareClick as the base value.
     */
    public static final Object recordShare(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        shareBody(proceedingJoinPoint);
        return null;
    }

    public static final void shareBody(JoinPoint joinPoint) {}

    /**
     * Static part for j0, built from the StatisticsReport signature.
     */
    public static JoinPoint.StaticPart reportPointcut;
    public static Annotation reportAnnotation;

    /**
     * Reports the page-level report action as (Details, Details, detailsReportClick). This is
     * distinct from Q, the review report under key Reviews.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsReportClick)
    public static void j0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reportPointcut, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reportAnnotation;
            if (annotation == null) {
                annotation = StatisticsDetails.class.getDeclaredMethod("j0").getAnnotation(StatisticMethod.class);
                reportAnnotation = annotation;
            }
            // Delegates to recordReport.
            recordReport(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Same value building as recordTags, with detailsReportClick as the base value.
     */
    public static final Object recordReport(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        reportBody(proceedingJoinPoint);
        return null;
    }

    public static final void reportBody(JoinPoint joinPoint) {}

    /**
     * Static part for E0, built from the StatisticsToUpdate signature.
     */
    public static JoinPoint.StaticPart updatePointcut;
    public static Annotation updateAnnotation;

    /**
     * Reports an update request as (Details, Details, detailsUpdateClick). This variant declares
     * NoSuchMethodException instead of rethrowing through sneakyRethrow.
     */
    @StatisticMethod(eventId = detailsEventId, eventKey = detailsEventKey, eventValue = detailsUpdateClick)
    public static void E0() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(updatePointcut, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = updateAnnotation;
        if (annotation == null) {
            // Keyed on the name E0; the string has to follow any rename of the method.
            annotation = StatisticsDetails.class.getDeclaredMethod("E0").getAnnotation(StatisticMethod.class);
            updateAnnotation = annotation;
        }
        // Delegates to recordUpdate.
        recordUpdate(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same value building as recordTags, with detailsUpdateClick as the base value.
     */
    public static final Object recordUpdate(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] values = bean.value;
                    if (values != null && values.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEvent(eventId, eventKey, eventValue);
        // The empty update body runs after the event is sent.
        updateBody(proceedingJoinPoint);
        return null;
    }

    /**
     * Body of the update event; it has no statements.
     */
    public static final void updateBody(JoinPoint joinPoint) {}

    /**
     * 标签点击
     */
    public static final String detailsTagsClick = "详情页_点击标签";
    /**
     * 分类点击
     */
    public static final String detailsCategoryClick = "详情页_点击分类";
    /**
     * 开发者点击
     */
    public static final String detailsDeveloperClick = "详情页_点击开发者";
    /**
     * 详情页Tab点击：Details
     */
    public static final String detailsTabDetailsClick = "详情页_点击_TAB_Details";
    /**
     * 详情页Tab点击：点击模组
     */
    public static final String detailsTabModsClick = "详情页_点击_TAB_Mods";
    /**
     * 详情页Tab点击：点击工具
     */
    public static final String detailsTabToolsClick = "详情页_点击_TAB_Tools";
    /**
     * 详情页Tab点击：点击版本
     */
    public static final String detailsTabEditionClick = "详情页_点击_TAB_Edition";
    /**
     * 详情页Tab点击：点击评论
     */
    public static final String detailsTabReviewsClick = "详情页_点击_TAB_Reviews";
    /**
     * 查看更多简介
     */
    public static final String detailsViewIntroClick = "详情页_查看更多简介";
    /**
     * 查看文章
     */
    public static final String detailsViewArticleClick = "详情页_查看文章";
    /**
     * 查看相似游戏
     */
    public static final String detailsViewSimilarClick = "详情页_查看相似游戏";
    /**
     * 查看同厂商游戏
     */
    public static final String detailsViewVendorClick = "详情页_查看同厂商游戏";
    /**
     * 点击收藏
     */
    public static final String detailsCollectClick = "详情页_点击收藏";
    /**
     * 点击分享
     */
    public static final String detailsShareClick = "详情页_点击分享";
    /**
     * 点击举报
     */
    public static final String detailsReportClick = "详情页_点击举报";
    /**
     * 点击请求更新
     */
    public static final String detailsUpdateClick = "详情页_点击请求更新";

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // At each call site, T is inferred as RuntimeException, so callers need no throws clause.
        // The cast is unchecked and erased at run time, so the caught throwable, checked or not,
        // propagates unchanged, and this method never returns normally.
        throw (T) thrown;
    }

    static {
        // This block comes after every static field declaration, so initPointcuts runs last during
        // class initialization. A static field with an initializer placed below this block would
        // be set after it.
        initPointcuts();
    }
}
