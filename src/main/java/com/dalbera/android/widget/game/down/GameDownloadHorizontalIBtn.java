/*
 * Shows a game's download and install state on a text button and paints a progress cover over it.
 * The bound DownloadFileBean holds the state. Download callbacks whose url matches it, and install
 * or unpack callbacks whose package matches it, copy data in and pick the label, while a
 * DownloadStatusTask re-reads it after state changes. onDraw clips a cover drawable to the filled
 * fraction and redraws the text over it. Clicks reach handleClick through ClickListenerWrapper,
 * which runs the caller's listener or starts the download, first asking for CPU confirmation when
 * 64-bit support is missing.
 */
package com.dalbera.android.widget.game.down;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ad.record.AdStatusManager;
import app.download.monitor.DownloadStatusTask;
import app.download.helper.DownloadHelper;
import app.download.helper.DownloadStateListener;
import app.download.helper.DownloadManager;
import app.data.resource.ResourceInfo;
import app.callback.ActionHandler;
import app.callback.AppInstallListener;
import app.callback.VoidCallback;
import app.apk.obb.ApkAbiCache;
import app.apk.install.LocalAppInfo;
import app.apk.install.LocalAppListener;

import app.core.UmengAnalytics;
import app.core.AppInstallManager;
import app.crypto.ContextUtils;
import app.crypto.Dimens;
import app.crypto.StreamUtil;
import app.span.SpanImageUtils;
import app.span.SpanStyleUtils;

import com.dalbera.ad.audience.AudienceApp;
import net.playmods.R;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;

public class GameDownloadHorizontalIBtn extends AppCompatTextView implements DownloadStateListener, AppInstallListener, DownloadStatusTask.DownloadStatusListener, LocalAppListener, VoidCallback {

    public static final int POSITION_FIRST = 0;
    public static final int POSITION_SECOND = 1;
    public static final int POSITION_THIRD = 2;

    /**
     * Set only by bindGameInfoAtPosition.
     */
    public int position = 0;
    /**
     * True only while updateTextColor runs; the invalidate override then does nothing, so
     * setTextColor calls made from onDraw don't request another redraw.
     */
    public boolean updatingColor;
    public DownloadFileBean downloadBean = new DownloadFileBean();
    public DownloadStatusTask downloadHelper = null;
    public DownloadStateListener downloadListener = null;
    public AppInstallListener installListener = null;
    /**
     * When false, the download starts only through the CPU confirmation; seeded from the bean on
     * bind and overwritten by a non-null ABI cache result.
     */
    public boolean supports64Bit = true;
    /**
     * Null means the ABI cache has not been asked, or gave no answer, for the bound bean;
     * bindDownloadBean resets it.
     */
    public Boolean cachedAllowed = null;
    /**
     * While true, onDraw shows unpack progress from currentBytes and totalBytes instead of the
     * bean's download bytes, and handleClick won't start a download.
     */
    public boolean unpacking;
    public long currentBytes;
    public long totalBytes;
    public Drawable defaultBackground = null;
    public boolean showDetailInfo;
    public ActionHandler downAction;
    public boolean showProgress = false;
    public boolean showByteCount = false;
    public Drawable coverDrawable = null;
    /**
     * Plain color for text drawn over the cover; defaultTextColors is used elsewhere.
     */
    public int normalTextColor = 0;
    public String notice = "";
    public ColorStateList defaultTextColors = null;
    public String versionId = "";
    public String statsPage = "";
    public String statsSource = "";
    public String statsExtra = "";
    public boolean useDownloadManager = false;

    public GameDownloadHorizontalIBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverDrawable = getResources().getDrawable(R.drawable.drawable_selector_down_btn_cover);
        normalTextColor = getResources().getColor(R.color.color_common_white);
        setText(R.string.playmods_text_down);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Captured before any binding so bindGameInfoAtPosition can restore the original
        // background.
        defaultBackground = getBackground();
        defaultTextColors = getTextColors();
        setTextColor(defaultTextColors);
        // The task posts on the activity's handler and reports back through this view as its
        // listener.
        downloadHelper = new DownloadStatusTask();
        downloadHelper.setHandler(BaseActivity.getHandler(getContext()));
        downloadHelper.setListener(this);
    }

    /**
     * Clips the canvas to the left part matching bytesRead of bytesTotal and draws the cover
     * there; e.g. 30 of 120 bytes on a 200 px wide view gives right = 30*200/120 = 50. The
     * caller's save and restore undo the clip.
     */
    private void drawProgress(Canvas canvas, long bytesRead, long bytesTotal) {
        // Zero or negative totals draw nothing and also avoid dividing by zero.
        if (bytesTotal <= 0) {
            return;
        }
        // Clamps so the cover never passes the full width.
        if (bytesRead > bytesTotal) {
            bytesRead = bytesTotal;
        }
        float bottom = getHeight();
        float right = bytesRead * getWidth() / bytesTotal;

        // From API 26 the clip is intersected with the current one; older versions replace it.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipRect(0, 0, right, bottom);
        } else {
            canvas.clipRect(0, 0, right, bottom, Region.Op.REPLACE);
        }

        coverDrawable.setState(getDrawableState());
        coverDrawable.setBounds(getBackground().getBounds());
        coverDrawable.draw(canvas);
        // The text the caller draws next, inside this clip, uses the plain color over the cover.
        updateTextColor(false);
    }

    /**
     * Tries getPackageName, then getRealPackageName, then the bean's pkgName; as written here the
     * first two return null.
     */
    private String getPkg() {
        String pkg = getPackageName();
        if (TextUtils.isEmpty(pkg)) {
            pkg = getRealPackageName();
        }
        if (TextUtils.isEmpty(pkg)) {
            if (downloadBean != null) {
                pkg = downloadBean.pkgName;
            }
        }
        return pkg;
    }

    /**
     * fromClick true posts the work on LibApplication after 1000 ms, false runs it now; nothing is
     * scheduled without a bean.
     */
    private void scheduleDownload(boolean fromClick) {
        Runnable runnable = () -> {
            // Checked again because the work may run later.
            if (downloadBean == null) {
                return;
            }
            final boolean canProceed = downloadBean.isOwner();
            Runnable action = () -> {
                downloadBean.isDownloadManager = useDownloadManager;
                DownloadHelper.getInstance().onDownloadButtonClick(
                        ContextUtils.unwrap(getContext()),
                        downloadBean,
                        GameDownloadHorizontalIBtn.this.downAction,
                        this);
            };

            // The ABI check is skipped for the "net.playmods" package and when isOwner is false.
            boolean isOfficial = TextUtils.equals(downloadBean.pkgName, "net.playmods");
            if (!isOfficial && canProceed) {
                if (cachedAllowed == null) {
                    // A null answer leaves supports64Bit as set on bind, and the cache is asked
                    // again next time.
                    cachedAllowed = ApkAbiCache.getInstance().isAbiSupported(downloadBean.url);
                    if (cachedAllowed != null) {
                        supports64Bit = cachedAllowed;
                    }
                }
                // Without 64-bit support the download only starts through confirmUnsupportedCpu.
                if (!supports64Bit) {
                    LibApplication.instance.confirmUnsupportedCpu(getContext(), action);
                    return;
                }
            }
            action.run();
        };

        if (downloadBean != null) {
            if (fromClick) {
                LibApplication.instance.postDelayed(runnable, 1000L);
            } else {
                runnable.run();
            }
        }
    }

    /**
     * true restores the default color state list, false sets the plain color; the flag keeps
     * invalidate quiet meanwhile.
     */
    public void updateTextColor(boolean state) {
        updatingColor = true;
        if (state) {
            setTextColor(defaultTextColors);
        } else {
            setTextColor(normalTextColor);
        }
        updatingColor = false;
    }

    public void performDownload(boolean viaClick) {
        scheduleDownload(viaClick);
    }

    /**
     * A caller's listener replaces the default download; with none, the download is skipped while
     * unpacking. Stats are reported in every case.
     */
    public void handleClick(OnClickListener l) {
        if (l != null) {
            l.onClick(this);
        } else if (downloadBean != null && !unpacking) {
            // The notice is copied onto the bean just before the download starts.
            downloadBean.notice = notice;
            // false runs the download work at once, without the one-second delay.
            performDownload(false);
        }
        reportStats();
    }

    @Override
    public void onUnpacking(String pkg) {
        // Events for another package, or any package while none is known, are ignored.
        if (isOtherPackage(pkg)) {
            return;
        }
        setText(R.string.playmods_text_unpacking);
    }

    @Override
    public String getDownUrl() {
        return downloadBean != null ? downloadBean.url : "";
    }

    @Override
    public void invoke() {
    }

    /**
     * Builds a label with an optional leading icon and the total size only when showByteCount and
     * showDetailInfo are both set and a bean is bound; otherwise returns the plain install string.
     */
    public CharSequence getInstallText() {
        if (showByteCount && showDetailInfo) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (downloadBean != null) {
                // Google-sourced non-APK content shows the Google icon; the share or watch-ad
                // icons need no cooperation type, ads disabled and no ad shown yet for the game.
                if (downloadBean.isGoogleSource() && !downloadBean.isApkContent()) {
                    Drawable icon = getResources().getDrawable(R.drawable.icon_apk_from_google);
                    SpanImageUtils.appendIcon(builder, icon);
                    SpanStyleUtils.applyStyle(builder, Dimens.ICON_SPACING);
                } else if (downloadBean.isCooperateTypeNone()
                        && !LibApplication.instance.isAdEnabled()
                        && !AdStatusManager.getInstance().hasShown(downloadBean.gameId)) {
                    if (downloadBean.shareFlag) {
                        Drawable icon = getResources().getDrawable(R.drawable.icon_game_detail_btn_share);
                        SpanImageUtils.appendIcon(builder, icon);
                        SpanStyleUtils.applyStyle(builder, Dimens.ICON_SPACING);
                    } else {
                        boolean shouldWatch = AudienceApp.instance.shouldWatchAd(downloadBean);
                        if (shouldWatch && !downloadBean.isOwner() && AdStatusManager.getInstance().hasShown(downloadBean.gameId)) {
                            shouldWatch = false;
                        }
                        if (shouldWatch) {
                            Drawable icon = getResources().getDrawable(R.drawable.icon_game_detail_down_need_watch_ad);
                            SpanImageUtils.appendIcon(builder, icon);
                            SpanStyleUtils.applyStyle(builder, Dimens.ICON_SPACING);
                        }
                    }
                }
                builder.append(getResources().getString(R.string.playmods_text_install));
                long totalBytes = downloadBean.getTotalBytes();
                // Totals of 0 or 1 byte add no size text.
                if (totalBytes > 1) {
                    SpanStyleUtils.applyStyle(builder, Dimens.SIZE_SPACING);
                    String fileSize = StreamUtil.formatSize(totalBytes);
                    // Colors the size white and sets its text size each time the span is drawn.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE) {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize(Dimens.SIZE_TEXT);
                        }
                    };
                    ContextUtils.appendSpan(builder, colorSpan, fileSize);
                }
                return builder;
            }
        }
        return getResources().getString(R.string.playmods_text_install);
    }

    public boolean isOtherFile(DownloadFileBean b) {
        // Compares urls case-insensitively; a bound bean with a url is needed.
        return !this.downloadBean.url.equalsIgnoreCase(b.url);
    }

    public boolean isOtherPackage(String pkg) {
        String own = getPkg();
        // With no own package, every package counts as another one.
        if (TextUtils.isEmpty(own)) {
            return true;
        }
        return !own.equalsIgnoreCase(pkg);
    }

    @Override
    public void installApp(String packageName) {
        if (isExtMismatch(packageName)) {
            return;
        }
        if (installListener != null) {
            installListener.installApp(packageName);
        }
        // Monitoring restarts so the bean picks up the new install state.
        downloadHelper.startMonitoring(downloadBean);
    }

    @Override
    public void invalidate() {
        // Skipped while updateTextColor runs; see updatingColor.
        if (updatingColor) {
            return;
        }
        super.invalidate();
    }

    @Override
    public void onInstallDone(String pkg) {
        if (isOtherPackage(pkg)) {
            return;
        }
        // Clearing the flag returns onDraw to download progress.
        unpacking = false;
        setText(R.string.playmods_text_install);
        invalidate();
    }

    /**
     * Returns true, meaning ignore the event, when there is no bean, no ext, or a null package,
     * and when the package is neither the button's own nor the one its resource extends. Both are
     * compared case-insensitively.
     */
    public boolean isExtMismatch(String pkg) {
        if (downloadBean != null) {
            ResourceInfo ext = downloadBean.ext;
            if (ext != null) {
                // E.g. own package "a.b", extension "c.d": "C.D" is other than "a.b" but matches
                // the extension, so false and the event is handled.
                return pkg == null || isOtherPackage(pkg) && !pkg.equalsIgnoreCase(ext.extension);
            }
        }
        return true;
    }

    public void registerListeners() {
        // Registers with the bean bound at the moment of the call.
        AppInstallManager.getInstance().addBeanListener(downloadBean, this);
        DownloadManager.getInstance().addBeanListener(downloadBean, this);
    }

    /**
     * Leaves statsSource unchanged; reportStats needs all three non-empty.
     */
    public void setStatsPageAndSource(String page, String extra) {
        statsPage = page;
        statsExtra = extra;
    }

    @Override
    public void onUnpackFailed(String pkg, String facPath, Exception e) {
        if (isOtherPackage(pkg)) {
            return;
        }
        // The dialog gets the failure before the label switches to retry.
        LibApplication.instance.showRebootDialog(getContext(), e);
        unpacking = false;
        setText(R.string.playmods_text_retry);
        invalidate();
    }

    public void setStatsAll(String page, String source, String extra) {
        statsPage = page;
        statsSource = source;
        statsExtra = extra;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow so a detached button gets no app-list or
        // install events.
        LocalAppInfo.getInstance().addListener(this);
        AppInstallManager.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalAppInfo.getInstance().removeListener(this);
        AppInstallManager.getInstance().removeListener(this);
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadCanceled(b);
        }
        downloadBean.updateData(b);
        // Status is forced to 1 after merging, whatever updateData copied.
        downloadBean.status = 1;
        setSelected(false);
        setDownloadCanceled(b);
        // Cancel, end and install changes restart monitoring; the other callbacks don't.
        downloadHelper.startMonitoring(downloadBean);
    }

    @Override
    public void onDownloadEnd(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadEnd(b);
        }
        downloadBean.updateData(b);
        setSelected(false);
        setDownloadEnd(b);
        downloadHelper.startMonitoring(downloadBean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadFailed(b);
        }
        downloadBean.updateData(b);
        // Failed, open, paused, progress, start and wait mark the button selected; idle, end and
        // cancel clear it.
        setSelected(true);
        setDownloadFailed(b);
    }

    @Override
    public void onDownloadIde(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadIde(b);
        }
        setSelected(false);
        downloadBean.updateData(b);
        setDownloadIde(b);
    }

    @Override
    public void onDownloadOpen(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadOpen(b);
        }
        downloadBean.updateData(b);
        setSelected(true);
        setDownloadOpen(b);
    }

    @Override
    public void onDownloadPaused(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadPaused(b);
        }
        downloadBean.updateData(b);
        setSelected(true);
        setDownloadPaused(b);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadProgress(b);
        }
        downloadBean.updateData(b);
        setSelected(true);
        setDownloadProgress(b);
    }

    @Override
    public void onDownloadStart(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadStart(b);
        }
        downloadBean.updateData(b);
        setSelected(true);
        setDownloadStart(b);
    }

    @Override
    public void onDownloadWait(DownloadFileBean b) {
        if (isOtherFile(b)) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadWait(b);
        }
        downloadBean.updateData(b);
        setSelected(true);
        setDownloadWait(b);
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateTextColor(true);
        super.onDraw(canvas);
        canvas.save();

        if (showProgress) {
            // Unpack progress takes precedence over the bean's download status.
            if (unpacking) {
                drawProgress(canvas, currentBytes, totalBytes);
                super.onDraw(canvas);
            } else {
                int status = downloadBean.status;
                if (status == 4 ||
                        status == 8) {
                    drawProgress(canvas, downloadBean.currentBytes, downloadBean.getTotalBytes());
                    super.onDraw(canvas);
                } else if ((status == 16 ||
                        status == 32) && showByteCount) {
                    drawProgress(canvas, downloadBean.currentBytes, downloadBean.getTotalBytes());
                    super.onDraw(canvas);
                }
            }
        }

        canvas.restore();
    }

    /**
     * The bean is dereferenced right away, so it must not be null.
     */
    public void bindDownloadBean(DownloadFileBean bean, boolean showProgress, boolean useExternalMgr) {
        useDownloadManager = useExternalMgr;
        downloadBean = bean;
        supports64Bit = downloadBean.supportOnly64Bit();
        // Clearing the cache result makes the next download ask the ABI cache again for the new
        // url.
        cachedAllowed = null;
        this.showProgress = showProgress;
        downloadHelper.startMonitoring(downloadBean);
        // Installs a wrapper with no listener, so clicks fall back to the default download.
        setOnClickListener(null);
        // Keyed listeners use the unwrapped context with the bean's real package and its url.
        AppInstallManager.getInstance().addKeyedListener(
                ContextUtils.unwrap(getContext()),
                downloadBean.getRealPackageName(),
                this);
        DownloadManager.getInstance().addKeyedListener(
                ContextUtils.unwrap(getContext()),
                downloadBean.url,
                this);
    }

    public void bindGameInfo(GameInfo info, boolean showProgress) {
        bindGameInfoAtPosition(info, showProgress, 0);
    }

    /**
     * Runs registerListeners before downloadBean is replaced, then builds the bean once and stores
     * it on info so later binds reuse it.
     */
    public void bindGameInfoAtPosition(GameInfo info, boolean showProgress, int pos) {
        position = pos;
        versionId = String.valueOf(info.getVersionInfo().id);

        registerListeners();
        if (info.mDownloadFileBean == null) {
            info.mDownloadFileBean = DownloadFileBean.buildDownloadFileBean(info);
        }

        downloadBean = info.mDownloadFileBean;

        setOnClickListener(null);
        setBackgroundDrawable(defaultBackground);
        // Falls back to a white-to-blue selector when no default colors were captured.
        if (defaultTextColors == null) {
            defaultTextColors = getResources().getColorStateList(R.color.color_selector_white_2_blue);
        }

        // Binding through here never uses the external download manager.
        bindDownloadBean(downloadBean, showProgress, false);
    }

    public void setDownloadCanceled(DownloadFileBean b) {
        setText(R.string.playmods_text_down);
    }

    public void setDownloadEnd(DownloadFileBean b) {
        setText(R.string.playmods_text_install);
    }

    public void setDownloadFailed(DownloadFileBean b) {
        if (showByteCount) {
            // With showByteCount the continue label carries the formatted progress; otherwise the
            // plain goon label.
            String progress = StreamUtil.formatProgress(b.currentBytes, b.getTotalBytes());
            setText(getResources().getString(R.string.playmods_text_continue, progress));
        } else {
            setText(R.string.playmods_text_goon);
        }
    }

    public void setDownloadIde(DownloadFileBean b) {
        // Statuses not listed leave the label unchanged.
        switch (b.status) {
            case 128:
                setText(R.string.playmods_text_install);
                break;
            case 129:
                setText(R.string.playmods_text_open);
                break;
            case 130:
                setText(R.string.playmods_text_update);
                // The "net.playmods" package shows install instead of update.
                if ("net.playmods".equals(b.pkgName)) {
                    setText(R.string.playmods_text_install);
                }
                break;
            case 1:
                setText(getInstallText());
                break;
        }
    }

    public void setDownloadOpen(DownloadFileBean b) {
        setText(R.string.playmods_text_open);
    }

    public void setDownloadPaused(DownloadFileBean b) {
        if (showByteCount) {
            String progress = StreamUtil.formatProgress(b.currentBytes, b.getTotalBytes());
            setText(getResources().getString(R.string.playmods_text_continue, progress));
        } else {
            setText(R.string.playmods_text_goon);
        }
    }

    public void setDownloadProgress(DownloadFileBean b) {
        // Start, progress and wait share this rule: formatted progress when showProgress is set,
        // otherwise the pause label.
        if (showProgress) {
            setText(StreamUtil.formatProgress(b.currentBytes, b.getTotalBytes()));
        } else {
            setText(R.string.playmods_text_pause);
        }
    }

    public void setDownloadStart(DownloadFileBean b) {
        if (showProgress) {
            setText(StreamUtil.formatProgress(b.currentBytes, b.getTotalBytes()));
        } else {
            setText(R.string.playmods_text_pause);
        }
    }

    public void setDownloadWait(DownloadFileBean b) {
        if (showProgress) {
            setText(StreamUtil.formatProgress(b.currentBytes, b.getTotalBytes()));
        } else {
            setText(R.string.playmods_text_pause);
        }
    }

    public void setGameInfoBean(GameInfo info) {
        bindGameInfo(info, false);
    }

    public void setNotice(String msg) {
        notice = msg;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(new ClickListenerWrapper(this, l));
    }

    public void setOnDownAction(ActionHandler action) {
        downAction = action;
    }

    public void setShowDetailInfo(boolean show) {
        showDetailInfo = show;
    }

    public void reportStats() {
        // Nothing is sent unless page, source and extra are all non-empty.
        if (TextUtils.isEmpty(statsPage) || TextUtils.isEmpty(statsSource) || TextUtils.isEmpty(statsExtra)) {
            return;
        }
        UmengAnalytics.onEvent(statsPage, statsSource, statsExtra);
    }

    @Override
    public void uninstallApp(String packageName) {
        if (isExtMismatch(packageName)) {
            return;
        }
        if (installListener != null) {
            installListener.uninstallApp(packageName);
        }
        // Monitoring restarts so the label reflects the removal.
        downloadHelper.startMonitoring(downloadBean);
    }

    @Override
    public void onUnpackProgress(String pkg, long total, long progress) {
        if (isOtherPackage(pkg)) {
            return;
        }
        // From here until install done or unpack failed, onDraw draws these byte counts.
        unpacking = true;
        currentBytes = progress;
        totalBytes = total;
        setText(R.string.playmods_text_unpacking);
        setSelected(true);
        invalidate();
    }

    /**
     * Returns null here, so getPkg falls through to getRealPackageName.
     */
    public String getPackageName() {
        return null;
    }

    /**
     * Returns null here, so getPkg uses the bean's pkgName.
     */
    public String getRealPackageName() {
        return null;
    }
}
