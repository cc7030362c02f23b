/*
 * Offers a share-or-unlock prompt for a downloaded game. showShareToDown fetches share data and,
 * when the file allows sharing, shows this dialog with share targets plus two extra buttons. The
 * ad-free button dismisses the dialog and runs d0, which hands logSubscribe to StatisticAspect, so
 * the pay screen opens only when the aspect proceeds. The watch-ad button dismisses the dialog and
 * reports onWatchAd. The DownloadShareCallback passed in receives dismissal after a completed
 * share, share denied, request error and the watch-ad choice.
 */
package dialog.share;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.game.info.GameShareRequest;
import app.aspect.StatisticAspect;
import app.bean.ResultBean;
import com.app.lib.model.share.GameShareBean;
import app.net.callback.RequestCallback;
import app.crypto.CacheManager;
import app.crypto.Dimens;
import app.span.CenterImageSpan;
import app.span.SpaceSpan;
import app.pay.fragment.GooglePayFragment;

import app.ui.item.DlgShareToDownBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import net.playmods.R;

public class DlgShareToDown extends BaseBindingDialog<DlgShareToDownBinding> {
    /**
     * Static join-point data, built in the static initializer and used by d0 for each join point.
     */
    public static JoinPoint.StaticPart joinPointFactory;
    /**
     * StatisticMethod annotation of d0, cached after the first reflective lookup.
     */
    public static Annotation statisticAnnotation;
    /**
     * Receives the dialog outcomes. It may be null; the dismiss and watch-ad paths then skip it.
     */
    public DownloadShareCallback callback;

    public DlgShareToDown(Context context) {
        super(context);
        setCancelable(false);
    }

    /**
     * Static entry point for ShareToDownSubscribeListener, needed because d0 is private.
     */
    public static void subscribeFrom(DlgShareToDown dialog) throws Throwable {
        dialog.d0();
    }

    // opens the subscription page through the statistic aspect
    @StatisticMethod(
            eventId = "Subscription", eventKey = "Subscription", eventValue = "弹窗进入订阅"
    )
    private void d0() throws Throwable {
        // Wraps logSubscribe in a ShareToDownLogInvoker closure and passes it to aroundStatistic
        // with the StatisticMethod annotation. Exceptions propagate, since d0 declares Throwable.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this);
        StatisticAspect aspect = StatisticAspect.getInstance();
        Object[] closureArgs = new Object[]{this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = (new ShareToDownLogInvoker(closureArgs)).linkClosureAndJoinPoint(69648);
        Annotation annotation;
        if ((annotation = statisticAnnotation) == null) {
            // getDeclaredMethod is used because it finds the private d0.
            annotation = DlgShareToDown.class.getDeclaredMethod("d0").getAnnotation(StatisticMethod.class);
            statisticAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    public static final void logSubscribe(DlgShareToDown dialog, JoinPoint joinPoint) {
        // Proceed target: opens the pay screen from the dialog's context, after the listener has
        // already called dismiss.
        GooglePayFragment.openGooglePay(dialog.context);
    }

    @Override
    public void onShareComplete() {
        // Dismiss and the callback run through postRunnable instead of directly inside the
        // share-completion call.
        this.postRunnable(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (callback != null) {
                    callback.onDismissed();
                }
            }
        });
    }

    /**
     * Starts a share request for fileBean's game. The dialog is created only in onSuccess, and
     * only when fileBean.shareFlag is set. When the bean has an image path, showDialog is handed
     * to Navigator.loadShareImage; otherwise it runs at once.
     */
    public static void showShareToDown(Context context, DownloadFileBean fileBean, DownloadShareCallback shareCallback) {
        GameShareRequest request = new GameShareRequest();
        request.setGameId(fileBean.gameId);
        request.setCallback(new RequestCallback<GameShareBean>() {
            @Override
            public void onSuccess(ResultBean<GameShareBean> result) {
                GameShareBean shareBean = result.data;
                // Download-origin fields are stamped on the bean: the game id and apk name from
                // the file, and share type 0.
                if (fileBean.shareFlag) {
                    shareBean.gameId = fileBean.gameId;
                    shareBean.fromDownload = true;
                    shareBean.shareType = 0;
                    shareBean.apkName = fileBean.apkName;
                    // Server content wins. The file's own share content is used only when the
                    // server sent none; shareBean and result.data are the same object.
                    if (TextUtils.isEmpty(shareBean.content)) {
                        result.data.content = fileBean.shareContent;
                    }

                    Runnable showDialog = new Runnable() {
                        @Override
                        public void run() {
                            DlgShareToDown dialog = new DlgShareToDown(context);
                            dialog.setShareBean(result.data);
                            dialog.callback = shareCallback;
                            CacheManager.getInstance().showDialog(context, dialog);
                        }
                    };
                    if (TextUtils.isEmpty(result.data.imagePath)) {
                        showDialog.run();
                    } else {
                        Navigator.loadShareImage(context, result.data, showDialog);
                    }
                } else {
                    // Sharing is not allowed for this file, so no dialog is shown and the caller
                    // gets onShareDenied.
                    shareCallback.onShareDenied();
                }

            }

            @Override
            public void onFailure(ResultBean<GameShareBean> result) {
                // The base failure handling runs before the caller's onError.
                super.onFailure(result);
                shareCallback.onError();
            }
        });
        request.start();
    }

    /**
     * Dismisses first, then reports the watch-ad choice; the dialog itself does no ad work.
     */
    public void watchAdAndCallback() throws NoSuchMethodException {
        this.dismiss();
        DownloadShareCallback callback = this.callback;
        if (callback != null) {
            callback.onWatchAd();
        }

    }

    @Override
    public void bindViews(View view) {
        this.setCancelView(((DlgShareToDownBinding) this.binding).cancel);
        this.setFacebookView(((DlgShareToDownBinding) this.binding).facebook);
        this.setTwitterView(((DlgShareToDownBinding) this.binding).twitter);
        this.setWhatsAppView(((DlgShareToDownBinding) this.binding).whatsapp);
        this.setMessengerView(((DlgShareToDownBinding) this.binding).messenger);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The label is an icon span, a gap of Dimens.iconTextSpacing, then the text, so icon and
        // text share one TextView.
        CenterImageSpan.appendSpan(builder,
                new CenterImageSpan(this.context.getResources().getDrawable(R.drawable.icon_get_ad_free)), true);
        SpaceSpan.appendSpace(builder, Dimens.iconTextSpacing);
        builder.append(this.context.getResources().getString(R.string.playmods_200_text_get_ad_free));
        ((DlgShareToDownBinding) this.binding).getAdFree.setText(builder);
        ((DlgShareToDownBinding) this.binding).getAdFree.setOnClickListener(new ShareToDownSubscribeListener(this));
        SpannableStringBuilder watchAdText = new SpannableStringBuilder();
        watchAdText.append(this.context.getResources().getString(R.string.playmods_text_watch_ad));
        ((DlgShareToDownBinding) this.binding).watchAd.setText(watchAdText);
        ((DlgShareToDownBinding) this.binding).watchAd.setOnClickListener(new ShareToDownWatchAdListener(this));
    }

    static {
        // The static join-point data must exist before d0 first builds a join point.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgShareToDown.java", DlgShareToDown.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startGooglePayActivity",
                        "com.dalbera.android.dlg.share.DlgShareToDown", "", "",
                        "", "void"), 72);
    }

    /**
     * Outcomes of showShareToDown and of the dialog. onWatchAd may throw NoSuchMethodException,
     * which watchAdAndCallback passes on.
     */
    public interface DownloadShareCallback {
        void onDismissed();

        void onShareDenied();

        void onError();

        void onWatchAd() throws NoSuchMethodException;
    }
}
