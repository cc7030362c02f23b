/*
 * Floating-window list of the user's downloaded archives, loaded page by page through a list
 * request for one fixed game package. It listens on the shared archive event dispatcher between
 * onViewCreated and onDestroy, and it keeps each visible archive item by primary key so single
 * rows can be refreshed. The download (c1) and use (W1) actions are routed through the statistic
 * aspect: each builds a join point from static parts made once at class load, wraps its arguments
 * in an invoker closure, and lets the aspect proceed into invokeDownload or invokeUse. When a
 * download completes, W1 is called again, so a finished download flows straight into using the
 * archive.
 */
package app.floating.archive.presenter;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;

import app.aspect.StatisticAspect;
import app.bean.ResultBean;
import app.dialog.BaseDialog;
import app.callback.ItemClickListener;
import app.net.callback.RequestCallback;
import app.common.tool.callback.archive.ArchiveTransferCallback;
import app.common.tool.constant.archive.ArchiveOperationType;
import app.common.tool.constant.archive.ArchiveSourceType;
import app.common.tool.helper.archive.ArchiveCheckHelper;
import archive.util.ArchiveEventDispatcher;
import app.common.tool.item.ArchiveItem;
import app.common.tool.listener.archive.ArchiveActionListener;
import app.common.tool.listener.archive.ArchiveListListener;
import app.common.tool.listener.archive.ArchiveStateListener;
import app.common.tool.manager.game.ArchiveUploadService;
import app.common.tool.manager.game.archive.ArchiveDownloadHelper;
import app.common.tool.presenter.BaseListAdapter;
import app.common.tool.request.UserArchiveListRequest;
import app.floating.adapter.archive.UserArchiveAdapter;
import app.floating.dialog.ArchiveNoticeDialog;
import app.floating.presenter.base.PluginLoadingPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * 悬浮窗【我的下载】存档列表
 */
public class UserArchiveDownPresenter extends PluginLoadingPresenter<ArchiveBean>
        implements ArchiveListListener, ArchiveActionListener, ArchiveStateListener {

    /**
     * Static join-point descriptions made once in the static block. c1 and W1 build their runtime
     * join points from these.
     */
    public static JoinPoint.StaticPart downloadJoinPoint;
    /**
     * Cache for c1's StatisticMethod annotation. It stays null until the first c1 call reads it by
     * reflection.
     */
    public static Annotation downloadStatistic;
    public static JoinPoint.StaticPart useJoinPoint;
    public static Annotation useStatistic;

    /**
     * Archive items keyed by ArchiveBean primary key. A second put with the same key replaces the
     * earlier item.
     */
    public HashMap<String, ArchiveItem> presenters = new HashMap<>();

    static {
        // Runs at class initialization, so downloadJoinPoint and useJoinPoint are set before any
        // instance can call c1 or W1.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TkFloatingUserArchiveDownPresenter.java", UserArchiveDownPresenter.class);
        // The signatures given to the aspect name gotoDownload and gotoUse on another class name,
        // not c1 and W1. The aspect sees these names, not the Java method names here.
        downloadJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "gotoDownload", "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveDownPresenter", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 130);
        useJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "gotoUse", "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveDownPresenter", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 167);
    }

    @Override
    public BaseListAdapter createAdapter() {
        // The adapter gets this presenter so its rows can reach back into it.
        UserArchiveAdapter adapter = new UserArchiveAdapter();
        adapter.setPresenter(this);
        return adapter;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Registers for archive add, change and state events. This must be paired with the removal
        // in onDestroy so the shared dispatcher does not keep this presenter after it is
        // destroyed.
        ArchiveEventDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveEventDispatcher.getInstance().removeListener(this);
    }

    /**
     * 获取数据
     *
     * @param page
     */
    @Override
    public void loadData(int page) {
        // Builds one page request with a fixed type and package. All three outcomes are routed to
        // the base class's onLoadFailure, onLoadSuccess and onLoadFinish.
        UserArchiveListRequest request = new UserArchiveListRequest();
        request.setPage(page);
        request.setType(1);
        request.setPackageName("com.tocaboca.tocalifeworld");
        request.setCallback(new RequestCallback<ArrayDataBean<ArchiveBean>>() {
            @Override
            public void onFailure(ResultBean<ArrayDataBean<ArchiveBean>> bean) {
                onLoadFailure(bean);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<ArchiveBean>> bean) {
                onLoadSuccess(bean);
            }

            @Override
            public void onFinish(ResultBean<ArrayDataBean<ArchiveBean>> bean) {
                onLoadFinish(bean);
            }
        });
        request.send();
    }

    @Override
    public void onCheckAll() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onArchiveDeleted(ArchiveBean item) {

    }

    @Override
    public void onArchiveUploaded(ArchiveBean item) {

    }

    @Override
    public boolean isChecked(ArchiveBean item) {
        return false;
    }

    /**
     * 添加数据到第一个
     *
     * @param item
     */
    @Override
    public void onArchiveAdded(ArchiveBean item) {
        // An empty list is reloaded instead of being inserted into. Otherwise the item goes to the
        // front: with three items it lands at index 0, the old items shift to 1 through 3, and the
        // adapter is told of one insert at position 0.
        if (mList.isEmpty()) {
            reload();
        } else {
            mList.add(0, item);
            mAdapter.notifyItemInserted(0);
        }
    }

    /**
     * 按主键存放存档项
     *
     * @param item
     * @param presenter
     */
    @Override
    public void putArchiveItem(ArchiveBean item, ArchiveItem presenter) {
        // Items are keyed by primary key, so updateArchive can find a row without scanning mList.
        presenters.put(item.getPrimaryKey(), presenter);
    }

    /**
     * 刷新对应的存档项
     *
     * @param key
     */
    @Override
    public void updateArchive(String key) {
        // An unknown key, or an item never put, gives null and is silently skipped.
        ArchiveItem presenter = presenters.get(key);
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * 清除所有数据
     */
    public void clearArchives() {
        // Empties the list and redraws everything. The presenters map is left as it is.
        mList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isEditMode() {
        return false;
    }

    @Override
    public boolean isSelectMode() {
        return false;
    }

    @Override
    public void L0(Context context) throws NoSuchMethodException {

    }

    /**
     * 是否可以下载
     *
     * @return
     */
    @Override
    public boolean canDownload() {
        return true;
    }

    @Override
    public boolean isUserList() {
        return true;
    }

    /**
     * 下载存档
     *
     * @param context
     * @param item
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的下载（点击下载）")
    public void c1(Context context, ArchiveBean item) throws NoSuchMethodException {
        // Builds the runtime join point from downloadJoinPoint, packs this, context, item and the
        // join point into a DownloadInvoker, and passes it to the aspect's aroundStatistic. The
        // actual download runs only when the aspect proceeds, through DownloadInvoker.run and
        // invokeDownload.
        try {
            // 经统计切面执行 invokeDownload
            JoinPoint joinPoint = Factory.makeJP(downloadJoinPoint, this, this, context, item);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, item, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DownloadInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = downloadStatistic;
            // The annotation is read by reflection from this class's own c1 only on the first
            // call, then cached in the static field for later calls.
            if (annotation == null) {
                annotation = UserArchiveDownPresenter.class.getDeclaredMethod("c1", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                downloadStatistic = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onArchiveChanged(ArchiveBean archive) {

    }

    @Override
    public void gotoDetail(Context context, ArchiveBean archive) {

    }

    /**
     * 使用存档
     *
     * @param context
     * @param item
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的下载（点击使用）")
    public void W1(Context context, ArchiveBean item) {
        try {
            // 经统计切面执行 invokeUse
            JoinPoint joinPoint = Factory.makeJP(useJoinPoint, this, this, context, item);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, item, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UseInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = useStatistic;
            if (annotation == null) {
                // The lookup always uses UserArchiveDownPresenter.class, so it reads the
                // annotation declared here. The subclass caches its own annotation separately.
                annotation = UserArchiveDownPresenter.class.getDeclaredMethod("W1", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                useStatistic = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The join point argument is not used. It is present only so the closure's stored state can be
     * passed through unchanged.
     */
    public static final void invokeDownload(UserArchiveDownPresenter presenter, Context context, ArchiveBean bean, JoinPoint joinPoint) {
        presenter.download(context, bean);
    }

    public static final void invokeUse(UserArchiveDownPresenter presenter, Context context, ArchiveBean bean, JoinPoint joinPoint) throws NoSuchMethodException {
        presenter.useArchive(context, bean);
    }

    /**
     * 下载
     *
     * @param context
     * @param bean
     */
    public void download(Context context, ArchiveBean bean) {
        // Starts the transfer through the shared download helper with the floating source type and
        // the download operation type. The helper gets mContext, not the context parameter.
        ArchiveDownloadHelper.getInstance().startDownload(mContext,
                "com.tocaboca.tocalifeworld",
                bean,
                ArchiveSourceType.TYPE_FLOATING,
                ArchiveOperationType.TYPE_DOWN,
                new ArchiveTransferCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onDone() {
                        // W1 runs inside a posted Runnable, not directly inside onDone. Because W1
                        // is virtual, a subclass instance routes this through its own W1 override.
                        LibApplication.instance.post(new Runnable() {
                            @Override
                            public void run() {
                                /* 使用存档 */
                                W1(mContext, bean);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * 使用存档
     *
     * @param context
     * @param bean
     */
    public void useArchive(Context context, ArchiveBean bean) throws NoSuchMethodException{
        // If the check asks for a notice, the service launches only after the user confirms the
        // dialog. Otherwise it launches at once. The bean is used only for this check.
        if (ArchiveCheckHelper.shouldShowNotice(bean)) {
            ArchiveNoticeDialog dialog = new ArchiveNoticeDialog(context);
            dialog.setOnConfirmListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, BaseDialog holder) {
                    ArchiveUploadService.getInstance().launch();
                }
            });
            dialog.show();
        } else {
            ArchiveUploadService.getInstance().launch();
        }

    }

    /**
     * T is inferred as an unchecked type at each call site, so a checked Throwable escapes without
     * a throws clause. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
