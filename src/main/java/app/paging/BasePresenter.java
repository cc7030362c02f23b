package app.paging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalbera.ad.applovin.AppLovinAdApp;
import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ad.AdType;
import app.ad.core.callback.AdCallback;
import app.bean.AdItem;
import app.bean.ResultBean;
import app.core.lib.dialog.LoadingDialog;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.crypto.HandlerUtils;
import app.launcher.ActivityLauncher;
import app.net.callback.RequestCallback;
import app.presenter.ListPresenter;
import app.presenter.ProgressListener;
import app.startup2.ImageUploader;
import lib.net.request.Request;

/**
 * The presenter of a screen (MVP). A BaseFragment makes one from its Presenter type argument and,
 * in its own onCreate, hands it the view (the fragment), handler, activity and arguments
 * (setArguments runs {@link #readArguments}). In onActivityCreated the fragment calls
 * {@link #init()}: onCreate(arguments), onInit, registerEvents, onStart. When the page is first
 * shown the fragment calls {@link #loadData()}, and again on pull-to-refresh after
 * {@link #cancelRequests()}. onDestroy cancels what is still running and runs onStop and
 * unregisterEvents.
 * <p>
 * Requests go through {@link #sendRequest} (also named request, requestData and startRequest):
 * the callback hears the outcome on the main thread unless the requests were cancelled, and a
 * loading dialog shown with {@link #showLoadingMessage} closes when the request ends.
 * <p>
 * Lists load in pages: loadData runs {@link #refresh2()}, which marks the next result as a
 * refresh and loads page 1 through {@link #loadPage(int)} when the presenter {@link #isPaged()}.
 */
public class BasePresenter<V> implements ProgressListener {

    /**
     * Request code of {@link #launchCamera(File)}.
     */
    public static final int REQUEST_CAMERA = 1001;
    /**
     * Default row of the ad in the first page, see {@link #getPosition()}.
     */
    public static final int DEFAULT_AD_POSITION = 4;
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * The screen; modelImp is the same object under the name the paged presenters use.
     */
    public V view;
    public V modelImp;
    public Activity activity;
    public Context context;
    public Handler handler;
    /**
     * The page arguments; bundle is the same Bundle.
     */
    public Bundle arguments = new Bundle();
    public Bundle bundle = arguments;

    /**
     * Set from the start of a refresh until its page has been delivered, so the screen replaces
     * its list instead of appending.
     */
    public boolean requesting;
    public boolean refreshEnabled;

    /**
     * The ad row of the first page (its view is adItem.mNativeOrMrecView once an ad arrived) and
     * its row index.
     */
    public AdItem adItem;
    public int adPosition = DEFAULT_AD_POSITION;
    private AdItem shownAdItem;
    private AdCallback nativeAd;

    private boolean active;
    private boolean loadingShown;
    private final List<TrackedCallback<?>> running = new ArrayList<>();

    public void setView(V view) {
        this.view = view;
        this.modelImp = view;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setArguments(Bundle arguments) {
        readArguments(arguments != null ? arguments : new Bundle());
    }

    /**
     * The page got new arguments (a new intent merged into them); they are read again.
     */
    public void updateArguments(Bundle arguments) {
        setArguments(arguments);
    }

    /**
     * Keeps the arguments; subclasses read their keys after calling super.
     */
    public void readArguments(Bundle arguments) {
        this.arguments = arguments;
        this.bundle = arguments;
    }

    /**
     * Runs the start of the presenter's life, once the screen's activity exists.
     */
    public void init() {
        active = true;
        adItem = newItem();
        adPosition = getPosition();
        onCreate(arguments);
        onInit();
        registerEvents();
        onStart();
    }

    /**
     * Hook: reads what the presenter needs from the page arguments.
     */
    public void onCreate(Bundle arguments) {
    }

    /**
     * Hook: sets the presenter's own fixed state.
     */
    public void onInit() {
    }

    /**
     * Hook: starts listening to app events; {@link #unregisterEvents()} stops.
     */
    public void registerEvents() {
    }

    public void unregisterEvents() {
    }

    /**
     * Hook: the presenter is ready; work that does not wait for the page to be shown starts here.
     */
    public void onStart() {
    }

    /**
     * Hook: the counterpart of onStart, run when the presenter is destroyed.
     */
    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        cancelRequests();
        onStop();
        unregisterEvents();
        hideLoading();
        active = false;
        if (nativeAd != null) {
            nativeAd.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Hook: a message sent to the screen's handler.
     */
    public void handleMessage(Message msg) {
    }

    /**
     * From init until onDestroy; the screen records page statistics only then.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * The screen is there and its activity is not finishing.
     */
    public boolean isViewAttached() {
        return active && view != null && activity != null && !activity.isFinishing();
    }

    // ---- loading ----

    /**
     * Loads the page's data; the screen calls it when first shown and on refresh.
     */
    public void loadData() {
        refresh2();
    }

    /**
     * Loads the list anew from page 1.
     */
    public void refresh2() {
        resetData();
        if (isPaged()) {
            loadPage(1);
        }
    }

    /**
     * Marks the next delivered page as a refresh.
     */
    public void resetData() {
        requesting = true;
    }

    /**
     * Loads one page; a presenter with pages overrides it (a presenter without pages has none).
     */
    public void loadPage(int page) {
    }

    /**
     * Whether the presenter loads its list page by page: true when a subclass has its own
     * loadPage. (PagedPresenter's own loadPage reloads everything through loadData, so it does not
     * count.)
     */
    public boolean isPaged() {
        try {
            Class<?> owner = getClass().getMethod("loadPage", int.class).getDeclaringClass();
            return owner != BasePresenter.class && owner != PagedPresenter.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * The result being delivered belongs to a refresh (page 1 anew), not to a further page.
     */
    public boolean isRefresh() {
        return requesting;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * The kind of list this presenter feeds; 0 for a plain page.
     */
    public int getType() {
        return 0;
    }

    /**
     * Rows a page request asks for.
     */
    public int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    /**
     * Statistics names the page hands to its rows (event id, download event, click event); a
     * page that reports its rows overrides them, empty means none.
     */
    public String getEventId() {
        return "";
    }

    public String getEventKey() {
        return "";
    }

    public String getEventValue() {
        return "";
    }

    // ---- page frame ----

    /**
     * The page title handed over in the arguments.
     */
    public String getTitle() {
        return arguments.getString(ActivityLauncher.EXTRA_TITLE, "");
    }

    /**
     * The toolbar layout, or 0 for none: pages opened without a title bar have none.
     */
    public int getToolbarLayoutId() {
        return arguments.getBoolean(ActivityLauncher.EXTRA_HAS_TITLE, true) ? R.layout.layout_actionbar : 0;
    }

    /**
     * The toolbar sits above the content rather than over it, unless the page was opened with
     * title_linear false.
     */
    public boolean isToolbarAboveContent() {
        return arguments == null || arguments.getBoolean("title_linear", true);
    }

    // ---- requests ----

    /**
     * Sends the request; the callback hears its outcome unless {@link #cancelRequests()} ran first.
     */
    public <T> void sendRequest(Request<T> request, RequestCallback<T> callback) {
        TrackedCallback<T> tracked = new TrackedCallback<>(callback);
        running.add(tracked);
        request.execute(tracked);
    }

    public <T> void request(Request<T> request, RequestCallback<T> callback) {
        sendRequest(request, callback);
    }

    public <T> void requestData(Request<T> request, RequestCallback<T> callback) {
        sendRequest(request, callback);
    }

    public <T> void startRequest(Request<T> request, RequestCallback<T> callback) {
        sendRequest(request, callback);
    }

    /**
     * Drops the outcome of every request still running.
     */
    public void cancelRequests() {
        for (TrackedCallback<?> callback : running) {
            callback.cancelled = true;
        }
        running.clear();
    }

    /**
     * Passes a request's outcome on to the presenter's callback while it is not cancelled, and
     * closes the presenter's loading dialog when the request ends.
     */
    private class TrackedCallback<T> extends RequestCallback<T> {

        final RequestCallback<T> target;
        boolean cancelled;

        TrackedCallback(RequestCallback<T> target) {
            this.target = target;
        }

        @Override
        public void onStart() {
            if (!cancelled && target != null) target.onStart();
        }

        @Override
        public void onSuccess(ResultBean<T> result) {
            if (!cancelled && target != null) target.onSuccess(result);
        }

        @Override
        public void onEmpty(ResultBean<T> result) {
            if (!cancelled && target != null) target.onEmpty(result);
        }

        @Override
        public void onError(ResultBean<T> result) {
            if (!cancelled && target != null) target.onError(result);
        }

        @Override
        public void onFailure(ResultBean<T> result) {
            if (!cancelled && target != null) target.onFailure(result);
        }

        @Override
        public void onFinish(ResultBean<T> result) {
            if (cancelled) return;
            running.remove(this);
            if (target != null) target.onFinish(result);
            if (loadingShown) hideLoading();
        }
    }

    // ---- screen helpers ----

    /**
     * Shows the loading dialog with the message; it closes with {@link #hideLoading()} or when the
     * next request of this presenter ends.
     */
    public void showLoadingMessage(int resId) {
        if (activity == null) return;
        LoadingDialog dialog = CacheManager.getInstance().getDialog(activity, LoadingDialog.class);
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        dialog.setMessage(activity.getString(resId));
        CacheManager.getInstance().showDialog(activity, dialog);
        loadingShown = true;
    }

    public void hideLoading() {
        loadingShown = false;
        if (activity != null) {
            CacheManager.getInstance().dismissDialog(activity, LoadingDialog.class);
        }
    }

    /**
     * Tells the screen it has nothing to show.
     */
    public void showEmpty() {
        if (view instanceof ListPresenter) {
            ((ListPresenter) view).showEmpty();
        }
    }

    /**
     * Closes the page.
     */
    public void closeView() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void runOnMainThread(Runnable runnable) {
        HandlerUtils.post(mainHandler(), runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        HandlerUtils.postDelayed(mainHandler(), runnable, delayMillis);
    }

    private Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Starts an activity whose result comes back to {@link #onActivityResult}: through the screen
     * when it is a fragment, else through the activity.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (view instanceof Fragment && ((Fragment) view).isAdded()) {
            ((Fragment) view).startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Opens the camera to take a photo into the file ({@link #REQUEST_CAMERA}).
     */
    public void launchCamera(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, LibApplication.instance.getFileUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    // ---- image uploads ----

    /**
     * Uploads the local images; their keys are added to uploadedKeys in order, and when all are
     * up {@link #resume(int, Object...)} runs with args. Progress shows in the loading dialog.
     */
    public void uploadImages(List<String> paths, List<String> uploadedKeys, Object[] args) {
        ImageUploader.prepareUploadTokens(paths, uploadedKeys, 1, args, this);
    }

    /**
     * Hook: an upload of this presenter is done; args are those given to it.
     */
    public void resume(int action, Object... args) {
    }

    @Override
    public void onFloat(int action, float total) {
        onRange(action, 0, total > 0 ? total : 1);
    }

    @Override
    public void onRange(int action, float point, float range) {
        if (activity == null) return;
        int resId = action == 1 ? R.string.playmods_dlg_loading_upload_bitmap_point : R.string.playmods_dlg_loading_upload_file_point;
        LoadingDialog dialog = CacheManager.getInstance().getDialog(activity, LoadingDialog.class);
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        dialog.setMessage(activity.getString(resId, point / range));
        CacheManager.getInstance().showDialog(activity, dialog);
        loadingShown = true;
    }

    @Override
    public void onArgs(int action, Object[] args) {
        resume(action, args);
    }

    @Override
    public void onText(int action, String text) {
        hideLoading();
        EventTracker.getInstance().showToast(text);
    }

    // ---- ad row ----

    /**
     * The kind of native ad of this page's list; NONE for no ad row.
     */
    public AdType getAdType() {
        return AdType.NONE;
    }

    /**
     * The row of the first page where the ad goes.
     */
    public int getPosition() {
        return DEFAULT_AD_POSITION;
    }

    /**
     * The item that carries the ad row; a list of T makes a T so the row fits its list.
     */
    public AdItem newItem() {
        return new AdItem();
    }

    /**
     * Starts a fresh ad row and loads its native ad; the row already on the screen stays until the
     * new ad view arrives through {@link #onAdLoaded(View)}, which replaces it.
     */
    public void refreshAd() {
        if (adItem != null && adItem.mNativeOrMrecView != null) {
            shownAdItem = adItem;
        }
        adItem = newItem();
        // Premium users (isAdEnabled) get no ad rows, as they get no other ads.
        if (getAdType() != AdType.NONE && activity != null && !LibApplication.instance.isAdEnabled()) {
            if (nativeAd != null) {
                nativeAd.onDestroy();
            }
            nativeAd = AppLovinAdApp.loadNativeAd(activity, getAdType(), this::onAdLoaded);
        }
    }

    /**
     * An ad of {@link #getAdType()} was loaded: it replaces the ad row on the screen, at
     * {@link #adPosition}.
     */
    public void onAdLoaded(View adView) {
        if (adView == null || getAdType() == AdType.NONE || !isViewAttached()) return;
        if (adItem == null) {
            adItem = newItem();
        }
        adItem.mNativeOrMrecView = adView;
        if (view instanceof ListPresenter) {
            if (shownAdItem != null) {
                ((ListPresenter) view).removeItem(shownAdItem);
            }
            ((ListPresenter) view).showItem(adItem, adPosition);
        }
        shownAdItem = null;
    }
}
