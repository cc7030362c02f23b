/*
 * Floating-window "my archives" upload list. It reuses the downloaded-archives presenter but fills
 * its list through a shared loader callback, not a paged request. Results arrive through
 * archiveCallback, which is registered with the loader in onViewCreated and removed in onDestroy.
 * Each successful load also replaces the archives list, and the upload action (L0) later sends
 * that list. L0, c1 and W1 all pass through the statistic aspect using this class's own join
 * points and annotation caches, and each ends in uploadArchives, download or useArchive. Because
 * W1 is overridden here, a download finished in this list is followed by this class's use route.
 */
package app.floating.archive.presenter;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;

import app.aspect.StatisticAspect;
import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.common.tool.constant.archive.ArchiveOperationType;
import app.common.tool.constant.archive.ArchiveSourceType;
import app.common.tool.helper.archive.HomeItem4BtnClickInvoker;
import app.common.tool.manager.game.archive.ArchiveUploadHelper;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * 【我的存档】中的上传部分
 */
public class UserArchiveUploadPresenter extends UserArchiveDownPresenter {

    /**
     * The archives from the last successful load. uploadArchives sends this list. It is empty
     * until the first onSuccess.
     */
    public List<ArchiveBean> archives = new ArrayList<>();

    /**
     * 获取数据
     *
     * @param page
     */
    @Override
    public void loadData(int page) {
        // The page argument is ignored. The loader is asked for the fixed package, and the results
        // come back through archiveCallback, not a per-request callback.
        HomeItem4BtnClickInvoker.getInstance().loadArchives("com.tocaboca.tocalifeworld", false);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The callback is registered under mContext, which is the same key that onDestroy uses to
        // remove it.
        HomeItem4BtnClickInvoker.getInstance().addCallback(mContext, "com.tocaboca.tocalifeworld", archiveCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HomeItem4BtnClickInvoker.getInstance().removeCallback(mContext);
    }

    /**
     * 上传所有存档
     *
     * @param context
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗（上传游戏存档）")
    public void L0(Context context) throws NoSuchMethodException{
        try {
            // 经统计切面执行 uploadArchives
            JoinPoint joinPoint = Factory.makeJP(uploadJoinPoint, this, this, context);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UploadInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = uploadStatistic;
            if (annotation == null) {
                // Reads the annotation from this class's L0 only on the first call, then reuses
                // the cached value.
                annotation = UserArchiveUploadPresenter.class.getDeclaredMethod("L0", Context.class).getAnnotation(StatisticMethod.class);
                uploadStatistic = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw rethrowUndeclared(thrown);
        }
    }

    /**
     * 查询存档返回值
     */
    public RequestCallback<ArrayDataBean<ArchiveBean>> archiveCallback = new RequestCallback<ArrayDataBean<ArchiveBean>>() {
        @Override
        public void onFailure(ResultBean<ArrayDataBean<ArchiveBean>> bean) {
            onLoadFailure(bean);
        }

        @Override
        public void onSuccess(ResultBean<ArrayDataBean<ArchiveBean>> bean) {
            // The base success handling runs before the archives list is refreshed. An upload
            // therefore sends whatever the last completed load left in the list, and a null data
            // or list would throw at addAll.
            onLoadSuccess(bean);
            archives.clear();
            archives.addAll(bean.data.list);
        }

        @Override
        public void onFinish(ResultBean<ArrayDataBean<ArchiveBean>> bean) {
            onLoadFinish(bean);
        }
    };

    /**
     * 获取数据成功
     *
     * @param bean
     */
    @Override
    public void onLoadSuccess(ResultBean<ArrayDataBean<ArchiveBean>> bean) {
        // loadData ignores the page, so every result is treated as page 1 before the base class
        // processes it.
        mPage = 1;
        super.onLoadSuccess(bean);
    }

    /**
     * The static parts and annotation caches here are separate from the base class's. The subclass
     * overrides use their own join points and their own StatisticMethod values.
     */
    public static JoinPoint.StaticPart uploadJoinPoint;
    public static Annotation uploadStatistic;
    public static JoinPoint.StaticPart downloadJoinPoint2;
    public static Annotation downloadStatistic2;
    public static JoinPoint.StaticPart useJoinPoint2;
    public static Annotation useStatistic2;


    static {
        // Runs at class initialization, so all three static parts are set before L0, c1 or W1 can
        // run.
        initUploadJoinPoints();
    }

    public static void initUploadJoinPoints() {
        Factory factory = new Factory("TkFloatingUserArchiveUploadPresenter.java", UserArchiveUploadPresenter.class);
        uploadJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "gotoUpload", "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveUploadPresenter", "android.content.Context", "context", "", "void"), 67);
        downloadJoinPoint2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "gotoDownload", "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveUploadPresenter", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 92);
        useJoinPoint2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "gotoUse", "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveUploadPresenter", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 98);
    }

    /**
     * The join point is not used. The presenter's current archives list is passed to the upload
     * helper together with a listener that holds the presenter.
     */
    public static final void uploadArchives(UserArchiveUploadPresenter target, Context context, JoinPoint joinPoint) {
        ArchiveUploadHelper.getInstance().startUpload(context,
                "com.tocaboca.tocalifeworld",
                target.archives,
                ArchiveSourceType.TYPE_FLOATING,
                ArchiveOperationType.TYPE_UPLOAD,
                new UploadStatusListener(target));
    }

    /**
     * 下载存档
     * @param context
     * @param bean
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的存档（下载存档）")
    public void c1(Context context, ArchiveBean bean) throws NoSuchMethodException {
        try {
            // 经统计切面执行 invokeUploadDownload
            JoinPoint joinPoint = Factory.makeJP(downloadJoinPoint2, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UploadDownloadInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = downloadStatistic2;
            if (annotation == null) {
                // The lookup targets this class's c1, so it reads the StatisticMethod declared on
                // this override.
                annotation = UserArchiveUploadPresenter.class.getDeclaredMethod("c1", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                downloadStatistic2 = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrowUndeclared(thrown);
        }
    }

    public static final void invokeUploadDownload(UserArchiveUploadPresenter target, Context context, ArchiveBean bean, JoinPoint thisJoinPoint) {
        target.download(context, bean);
    }

    /**
     * 存档使用
     *
     * @param context
     * @param bean
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的存档（下载存档）")
    public void W1(Context context, ArchiveBean bean) {
        try {
            // 经统计切面执行 invokeUploadUse
            JoinPoint joinPoint = Factory.makeJP(useJoinPoint2, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UploadUseInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = useStatistic2;
            if (annotation == null) {
                annotation = UserArchiveUploadPresenter.class.getDeclaredMethod("W1", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                useStatistic2 = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrowUndeclared(thrown);
        }
    }

    public static final void invokeUploadUse(UserArchiveUploadPresenter target, Context context, ArchiveBean bean, JoinPoint thisJoinPoint) throws NoSuchMethodException {
        target.useArchive(context, bean);
    }

    /**
     * Same rethrow idiom as the base class: T is inferred as unchecked, so the original Throwable
     * propagates unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
