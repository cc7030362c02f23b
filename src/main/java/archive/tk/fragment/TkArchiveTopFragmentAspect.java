/*
 * Overrides three actions of ArchiveNewFragment so that each runs inside
 * StatisticAspect.aroundStatistic, tagged with that method's StatisticMethod annotation. Each
 * override builds a runtime JoinPoint from a static part prepared in the static initializer. It
 * packs itself, its arguments and that JoinPoint into a state array and wraps the array in the
 * matching closure: GotoDownloadInvoker, GotoUseInvoker or StartGameInvoker. When a closure runs,
 * it calls invokeDownload, invokeUse or invokeStartGame, which do the work through
 * downloadArchive, useArchive or launchGame.
 */
package archive.tk.fragment;

import android.content.Context;

import app.aspect.StatisticAspect;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.StatisticMethod;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TkArchiveTopFragmentAspect extends ArchiveNewFragment {
    /**
     * Filled by initJoinPoints2 during class initialization, so it is set before any instance
     * method reads it.
     */
    public static JoinPoint.StaticPart downloadJoinPoint;
    /**
     * Cached StatisticMethod annotation of c1; null until the first call looks it up.
     */
    public static Annotation downloadAnnotation2;

    static {
        initJoinPoints2();
    }

    public static void initJoinPoints2() {
        Factory factory = new Factory("TkArchiveTopFragment.java", TkArchiveTopFragmentAspect.class);
        downloadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoDownload", "com.dalbera.archive.tk.fragment.archive.TkArchiveTopFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 21);
        useJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoUse", "com.dalbera.archive.tk.fragment.archive.TkArchiveTopFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 27);
        startGameJoinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "startGame", "com.dalbera.archive.tk.fragment.archive.TkArchiveTopFragment", "", "", "", "void"), 33);
    }

    /**
     * Called by GotoDownloadInvoker.run; the JoinPoint argument is unused and the work is done by
     * downloadArchive.
     */
    public static final void invokeDownload(TkArchiveTopFragmentAspect aspect, Context context, ArchiveBean bean, JoinPoint proceedingJoinPoint) {
        aspect.downloadArchive(context, bean);
    }

    /**
     * This field and startGameJoinPoint2 are declared after the static block but have no
     * initializer, so the values initJoinPoints2 stores are kept; giving them an initializer would
     * overwrite those values when class initialization reaches these declarations.
     */
    public static JoinPoint.StaticPart useJoinPoint;
    public static Annotation useAnnotation2;

    /**
     * Called by GotoUseInvoker.run; delegates to useArchive and ignores the JoinPoint.
     */
    public static final void invokeUse(TkArchiveTopFragmentAspect aspect, Context context, ArchiveBean bean, JoinPoint proceedingJoinPoint) {
        aspect.useArchive(context, bean);
    }

    public static JoinPoint.StaticPart startGameJoinPoint2;
    public static Annotation startGameAnnotation2;

    /**
     * Called by StartGameInvoker.run; delegates to launchGame.
     */
    public static final void invokeStartGame(TkArchiveTopFragmentAspect aspect, JoinPoint proceedingJoinPoint) {
        aspect.launchGame();
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "大神存档（点击下载）")
    public void c1(Context context, ArchiveBean bean) throws NoSuchMethodException {
        try {
            // The JoinPoint carries this as both this and target, plus the two arguments, so the
            // statistics advice can read them.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(downloadJoinPoint, this, this, context, bean);
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            // The array order is the order in which GotoDownloadInvoker.run casts its state;
            // changing one without the other causes a ClassCastException.
            Object[] argsAdvice2 = new Object[]{this, context, bean, linkClosureAndJoinPoint};
            ProceedingJoinPoint linkClosureAndJoinPoint2 = new GotoDownloadInvoker(argsAdvice2).linkClosureAndJoinPoint(69648);
            // Lazy cache: the first call looks up c1 by name and parameter types through
            // reflection; renaming c1 or changing its parameters makes getDeclaredMethod throw
            // NoSuchMethodException.
            Annotation annotationArchiveShare2 = downloadAnnotation2;
            if (annotationArchiveShare2 == null) {
                annotationArchiveShare2 = TkArchiveTopFragmentAspect.class.getDeclaredMethod("c1", new Class[]{Context.class, ArchiveBean.class}).getAnnotation(StatisticMethod.class);
                downloadAnnotation2 = annotationArchiveShare2;
            }
            // Whether the closure runs, and so whether downloadArchive happens, is decided by
            // aroundStatistic.
            aspectOf.aroundStatistic(linkClosureAndJoinPoint2, (StatisticMethod) annotationArchiveShare2);
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "大神存档（点击使用）")
    public void W1(Context context, ArchiveBean bean) {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(useJoinPoint, this, this, context, bean);
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            Object[] argsAdvice2 = new Object[]{this, context, bean, linkClosureAndJoinPoint};
            ProceedingJoinPoint linkClosureAndJoinPoint2 = new GotoUseInvoker(argsAdvice2).linkClosureAndJoinPoint(69648);
            // Cached in the same way as in c1, but looked up under the name W1.
            Annotation annotationArchiveLongClicked2 = useAnnotation2;
            if (annotationArchiveLongClicked2 == null) {
                annotationArchiveLongClicked2 = TkArchiveTopFragmentAspect.class.getDeclaredMethod("W1", new Class[]{Context.class, ArchiveBean.class}).getAnnotation(StatisticMethod.class);
                useAnnotation2 = annotationArchiveLongClicked2;
            }
            aspectOf.aroundStatistic(linkClosureAndJoinPoint2, (StatisticMethod) annotationArchiveLongClicked2);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "大神存档（进入游戏）")
    public void e1() {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(startGameJoinPoint2, this, this);
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            // e1 takes no arguments, so the state is just this and the JoinPoint, which is what
            // StartGameInvoker expects.
            Object[] argsAdvice2 = new Object[]{this, linkClosureAndJoinPoint};
            ProceedingJoinPoint linkClosureAndJoinPoint2 = new StartGameInvoker(argsAdvice2).linkClosureAndJoinPoint(69648);
            Annotation annotationStartGame2 = startGameAnnotation2;
            if (annotationStartGame2 == null) {
                annotationStartGame2 = TkArchiveTopFragmentAspect.class.getDeclaredMethod("e1", new Class[0]).getAnnotation(StatisticMethod.class);
                startGameAnnotation2 = annotationStartGame2;
            }
            aspectOf.aroundStatistic(linkClosureAndJoinPoint2, (StatisticMethod) annotationStartGame2);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getPageName() {
        return "TkArchiveTopFragment";
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, and T is inferred as RuntimeException at
        // the call sites, so a checked throwable passes without a throws clause; the method never
        // returns.
        throw (T) thrown;
    }
}
