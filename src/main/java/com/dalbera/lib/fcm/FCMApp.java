/*
 * Sets up Firebase Cloud Messaging through a lazily created singleton: initialize attaches the
 * host Application, initializes Firebase, starts the token request and then sets the language, and
 * a language change moves the topic subscription from the old language topic to the new one. The
 * push token is taken from LibApplication's stored value or else asked of Firebase; a success is
 * saved into settings and a failure is retried after five minutes. Notification bundles become
 * message items held as pending and acted on at the next dispatch from a context other than
 * WelcomeActivity. Token results are counted through annotated report methods passed to
 * StatisticAspect.
 */
package com.dalbera.lib.fcm;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.activity.WelcomeActivity;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;

import app.aspect.StatisticAspect;
import app.core.SettingConfigHelper;
import app.fcm.CallbackTask;
import app.fcm.SimpleCallbackTask;
import app.fcm.StatisticLogTask;
import app.fcm.StatisticQueryTask;
import app.fcm.StatisticReportTask;
import app.crypto.Logger;
import app.crypto.BackgroundExecutor;
import app.msg.db.OfficialMsgDao;
import app.msg.request.FcmAccountRequest;
import app.msg.request.MessageReadRequest;
import app.notice.NoticeBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class FCMApp extends Application {


    public final static String TAG = FCMApp.class.getSimpleName();
    /**
     * Set once by getInstance; volatile so the unlocked null check there sees a fully built
     * object.
     */
    public volatile static FCMApp instance;
    /**
     * Starts empty, so the first non-empty language given to setLanguage always triggers a
     * subscription.
     */
    public String language = "";
    /**
     * Topic currently subscribed to; null until the first subscription, and then the one that is
     * unsubscribed before the next.
     */
    public String topic;
    /**
     * Message item waiting to be opened; every dispatchMessage call replaces it, with null too.
     */
    public MsgItemBean pendingMsgItem;
    /**
     * Push token from LibApplication or Firebase; null or empty until one is found, and written
     * from the Firebase success callback.
     */
    public String token;
    /**
     * Set after the first Firebase failure is reported and not cleared by this class, so later
     * failed retries only log and retry.
     */
    public boolean tokenFailReported;

    /**
     * Call once with the host Application: it wraps that context, runs onCreate so Firebase is
     * initialized and the token request started, and only then subscribes by language. A second
     * call would attach a base context again, which ContextWrapper rejects with an exception.
     */
    public static synchronized FCMApp initialize(Application application, String language) {
        FCMApp.getInstance().attachBaseContext(application);
        FCMApp.getInstance().onCreate();
        FCMApp.getInstance().setLanguage(language);
        return FCMApp.getInstance();
    }

    /**
     * Goes through setLanguage, so an empty or unchanged language leaves the subscription as it
     * is.
     */
    public static synchronized void updateLanguage(String language) {
        FCMApp.getInstance().setLanguage(language);
    }

    /**
     * Double-checked lazy creation: the second null check under the class lock stops two threads
     * that both saw null from creating two instances.
     */
    public static final FCMApp getInstance() {
        if (instance == null) {
            synchronized (FCMApp.class) {
                if (null == instance) {
                    instance = new FCMApp();
                }
            }
        }
        return instance;
    }

    /**
     * Ignores empty input and a value equal to the current one; for example "en" then "en" does
     * nothing, while "en" then "fr" stores fr and resubscribes.
     */
    private void setLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        if (!TextUtils.isEmpty(this.language) && this.language.equals(language)) {
            return;
        }
        this.language = language;
        updateTopicSubscription();
    }

    /**
     * Joins whatever LibApplication.getMsgEnv returns, a fixed middle part and the language, so
     * each environment and language pair gets its own topic name.
     */
    private String buildTopic(String language) {
        return String.format("%snet.playmods_language_%s", LibApplication.instance.getMsgEnv(), language);
    }

    /**
     * Both Firebase tasks are only started and logged here, not awaited, so the topic field
     * already holds the new name while the unsubscribe may still be running.
     */
    public void updateTopicSubscription() {
        // Skipped on the first call, when no topic has been subscribed yet.
        if (!TextUtils.isEmpty(topic)) {
            final Task a = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            Logger.log(TAG, "unsubscribeFromTopic", "curTopic", topic);
            // The listeners only log; a failed unsubscribe is not retried and does not stop the
            // new subscription below.
            a.addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    Logger.log(TAG, "unsubscribeFromTopic", "onSuccess", o, a.isSuccessful());
                }
            });
            a.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Logger.log(TAG, "unsubscribeFromTopic", "onFailure", e.getMessage());
                }
            });
        }

        // Rebuilt from the current language; when this public method is called with the language
        // unchanged, it unsubscribes and resubscribes the same topic name.
        topic = buildTopic(language);
        Logger.log(TAG, "subscribeToTopic", "curTopic", topic);
        Task a = FirebaseMessaging.getInstance().subscribeToTopic(topic);
        a.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                Logger.log(TAG, "subscribeToTopic", "onSuccess", o, a.isSuccessful());
            }
        });
        // A failed subscription is only logged; nothing here retries it.
        a.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Logger.log(TAG, "subscribeToTopic", "onFailure", e.getMessage());
            }
        });
    }

    /**
     * Turns a notification bundle into a message item. Without msgType no item is built, but null
     * is still dispatched, so an earlier pending item gets handled and the pending slot is
     * cleared.
     */
    public void handleNotification(Context context, Bundle notification) {
        String type = notification.getString("msgType");

        if (TextUtils.isEmpty(type)) {
            dispatchMessage(context, null);
            return;
        }

        MsgItemBean msgItem = new MsgItemBean();
        // The item's type comes from objType, while msgType is kept separately and decides the
        // read handling in dispatchMessage.
        msgItem.type = notification.getString("objType");
        msgItem.objId = notification.getString("objId");
        msgItem.objValue = notification.getString("objValue");
        msgItem.name = notification.getString("title");
        msgItem.msgId = notification.getString("msgId");
        msgItem.msgType = type;

        dispatchMessage(context, msgItem);

    }

    /**
     * Handles the item stored by the previous call, not the one passed in, and only when the
     * context is not WelcomeActivity; the new item then replaces it. Example: WelcomeActivity
     * dispatches item A, which is only stored; a later dispatch from another activity with null
     * cancels A's notification, marks it read, opens it and clears the pending slot.
     */
    private void dispatchMessage(Context context, MsgItemBean msgItem) {
        if (!(context instanceof WelcomeActivity)) {
            if (pendingMsgItem != null) {
                String msgId = pendingMsgItem.msgId;
                LibApplication.instance.cancelNotification(msgId);
                // Official messages are recorded by id in OfficialMsgDao; any other type is marked
                // read through a request with its type and id.
                if (!"official".equals(pendingMsgItem.msgType)) {
                    MessageReadRequest.markRead(pendingMsgItem.msgType, msgId);
                } else {
                    OfficialMsgDao.insert(msgId);
                }
                AdBean.checkAndGoto(context, pendingMsgItem, false);
            }
        }
        // Runs in every case, so a second dispatch from WelcomeActivity replaces the pending item
        // without the first one being handled.
        pendingMsgItem = msgItem;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public void onCreate() {
        // Firebase is initialized with this object before the token request, which uses
        // FirebaseInstanceId.
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Zero delay, so the first Firebase request is not postponed.
        requestToken(0);
    }

    public String getToken() {
        return token;
    }


    private static final String MAIN_FCM_STATISTIC = "fcmStatistics";
    private static final String MAIN_FCM_TOKEN_REQUEST_SUCCESS = "tokenRequestSuccess";
    private static final String MAIN_FCM_TOKEN_REQUEST_SUCCESS_TOTAL = "tokenRequestSuccessTotal";
    private static final String MAIN_FCM_TOKEN_REQUEST_FAIL = "tokenRequestFail";
    private static final String MAIN_FCM_TOKEN_REQUEST_FAIL_TOTAL = "tokenRequestFailTotal";
    private static final String MAIN_FCM_TOKEN_REQUEST_ERROR = "tokenRequestError";

    // The statistic aspect is woven around these @StatisticMethod methods and reports each call;
    // the advice* methods hold their original (empty) bodies, run by the closures in app.fcm.
    @StatisticMethod(
            eventId = MAIN_FCM_STATISTIC,
            eventKey = MAIN_FCM_TOKEN_REQUEST_SUCCESS
    )
    public static void reportTokenRequestSuccess(StatisticBean statisticBean) {
        // The join point is built from the static part made in the static block, with the bean as
        // its only argument; the task's array carries the bean, then the join point.
        JoinPoint joinPoint = Factory.makeJP(successPart, null, null, statisticBean);
        // The method name and StatisticBean.class must match this method's signature exactly, or
        // weave cannot find its annotation and only logs.
        weave(new StatisticLogTask(new Object[]{statisticBean, joinPoint}), "reportTokenRequestSuccess", StatisticBean.class);
    }

    public static final void adviceTokenRequestSuccess(StatisticBean statisticBean, JoinPoint joinPoint) {
    }

    /**
     * Unlike the per-call reports, the two total methods also set an eventValue and take no bean.
     */
    @StatisticMethod(
            eventId = MAIN_FCM_STATISTIC,
            eventKey = MAIN_FCM_TOKEN_REQUEST_SUCCESS_TOTAL,
            eventValue = "请求Token成功次数"
    )
    public static void reportTokenRequestSuccessTotal() {
        // No-argument variant: the join point carries no arguments, and weave looks the method up
        // with no parameter types.
        JoinPoint joinPoint = Factory.makeJP(successTotalPart, null, null);
        weave(new CallbackTask(new Object[]{joinPoint}), "reportTokenRequestSuccessTotal");
    }

    public static final void adviceTokenRequestSuccessTotal(JoinPoint joinPoint) {
    }

    @StatisticMethod(
            eventId = MAIN_FCM_STATISTIC,
            eventKey = MAIN_FCM_TOKEN_REQUEST_FAIL
    )
    public static void reportTokenRequestFail(StatisticBean statisticBean) {
        // Same shape as reportTokenRequestSuccess, with its own static part and task class.
        JoinPoint joinPoint = Factory.makeJP(failPart, null, null, statisticBean);
        weave(new StatisticReportTask(new Object[]{statisticBean, joinPoint}), "reportTokenRequestFail", StatisticBean.class);
    }

    public static final void adviceTokenRequestFail(StatisticBean statisticBean, JoinPoint joinPoint) {
    }

    @StatisticMethod(
            eventId = MAIN_FCM_STATISTIC,
            eventKey = MAIN_FCM_TOKEN_REQUEST_FAIL_TOTAL,
            eventValue = "请求Token失败次数"
    )
    public static void reportTokenRequestFailTotal() {
        // Same shape as reportTokenRequestSuccessTotal, with the fail static part.
        JoinPoint joinPoint = Factory.makeJP(failTotalPart, null, null);
        weave(new SimpleCallbackTask(new Object[]{joinPoint}), "reportTokenRequestFailTotal");
    }

    public static final void adviceTokenRequestFailTotal(JoinPoint joinPoint) {
    }

    @StatisticMethod(
            eventId = MAIN_FCM_STATISTIC,
            eventKey = MAIN_FCM_TOKEN_REQUEST_ERROR
    )
    public static void reportTokenRequestError(StatisticBean statisticBean) {
        // Called with a bean built from the exception message, where the other per-call reports
        // use the device name.
        JoinPoint joinPoint = Factory.makeJP(errorPart, null, null, statisticBean);
        weave(new StatisticQueryTask(new Object[]{statisticBean, joinPoint}), "reportTokenRequestError", StatisticBean.class);
    }

    public static final void adviceTokenRequestError(StatisticBean statisticBean, JoinPoint joinPoint) {
    }

    /**
     * One static join point description per report method, filled by the static block below, so
     * each is set before any report method can run.
     */
    private static JoinPoint.StaticPart successPart;
    private static JoinPoint.StaticPart successTotalPart;
    private static JoinPoint.StaticPart failPart;
    private static JoinPoint.StaticPart failTotalPart;
    private static JoinPoint.StaticPart errorPart;

    static {
        Factory factory = new Factory("FCMApp.java", FCMApp.class);
        // The type and name strings must match the method: one StatisticBean named statisticBean,
        // or empty strings for the two no-argument total methods.
        successPart = makePart(factory, "reportTokenRequestSuccess", "com.dalbera.lib.annotation.StatisticBean", "statisticBean");
        successTotalPart = makePart(factory, "reportTokenRequestSuccessTotal", "", "");
        failPart = makePart(factory, "reportTokenRequestFail", "com.dalbera.lib.annotation.StatisticBean", "statisticBean");
        failTotalPart = makePart(factory, "reportTokenRequestFailTotal", "", "");
        errorPart = makePart(factory, "reportTokenRequestError", "com.dalbera.lib.annotation.StatisticBean", "statisticBean");
    }

    /**
     * Describes a method-execution join point for a void method of FCMApp named by name; the
     * modifiers string and the trailing 0 are passed as given.
     */
    private static JoinPoint.StaticPart makePart(Factory factory, String name, String types, String names) {
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("9", name, "com.dalbera.lib.fcm.FCMApp", types, names, "", "void"), 0);
    }

    /**
     * Hands the closure to StatisticAspect with the named method's annotation; a failure is only
     * logged, as a statistic must not break the token request.
     */
    private static void weave(AroundClosure closure, String method, Class<?>... types) {
        try {
            // Reads the named method's @StatisticMethod by reflection; a wrong name or parameter
            // list throws NoSuchMethodException, caught below.
            Annotation annotation = FCMApp.class.getDeclaredMethod(method, types).getAnnotation(StatisticMethod.class);
            ProceedingJoinPoint joinPoint = closure.linkClosureAndJoinPoint(65536);
            // The aspect gets the linked join point and that annotation, so the event id and key
            // it reports come from the report method's own annotation.
            StatisticAspect.getInstance().aroundStatistic(joinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            Logger.error(TAG, "statistic " + method, throwable);
        }
    }

    /**
     * Any non-empty value from getPushToken is used as the token and Firebase is not asked. Each
     * retry checks it again.
     */
    private void requestToken(final long delay) {
        // The field is overwritten by this read on every call, even when the stored value is
        // empty.
        token = LibApplication.instance.getPushToken();
        if (!TextUtils.isEmpty(token)) {
            // A stored token goes straight to FcmAccountRequest, with no statistic and no settings
            // write, unlike a token from Firebase.
            FcmAccountRequest.getInstance().setKey(token);
            return;
        }
        // The wait and the Firebase request run on the background executor, so a caller such as
        // onCreate is not blocked by the delay.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (delay > 0) {
                    try {
                        // A failed or interrupted sleep is only printed, and the request then goes
                        // ahead sooner than planned.
                        Thread.sleep(delay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                            @Override
                            public void onSuccess(InstanceIdResult instanceIdResult) {
                                // Set on the callback thread before the posted runnable below
                                // reads it.
                                token = instanceIdResult.getToken();
                                Logger.log(TAG, "token", token);
                                // Statistics, the settings write and the debug notice are posted
                                // through LibApplication, while setKey below runs at once, so
                                // FcmAccountRequest may get the key before settings hold it.
                                LibApplication.instance.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The device is reported as brand and model joined by an
                                        // underscore; brand B with model M gives B_M.
                                        FCMApp.reportTokenRequestSuccess(new StatisticBean(Build.BRAND + "_" + Build.MODEL));
                                        FCMApp.reportTokenRequestSuccessTotal();
                                        SettingConfigHelper.getInstance().setPushToken(token);
                                        // Only when isDebug is true: after 2000 ms a local
                                        // notification shows the token.
                                        if (LibApplication.instance.isDebug()) {
                                            LibApplication.instance.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    NoticeBuilder noticeBuilder = new NoticeBuilder(
                                                            LibApplication.instance.getAppContext()
                                                    );
                                                    noticeBuilder.setTitle("推送TOKEN获取成功")
                                                            .setContent(token)
                                                            .show();
                                                }
                                            }, 2000L);
                                        }
                                        Logger.log(TAG, "token", token);
                                    }
                                });
                                FcmAccountRequest.getInstance().setKey(token);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Logger.log(TAG, "onFailure", e.getMessage());
                                // Only the first failure sends the three failure reports; later
                                // failures skip them but still show the debug notice and retry.
                                if (!tokenFailReported) {
                                    FCMApp.reportTokenRequestFail(new StatisticBean(Build.BRAND + "_" + Build.MODEL));
                                    FCMApp.reportTokenRequestFailTotal();
                                    // The error report carries the exception message instead of
                                    // the device name.
                                    FCMApp.reportTokenRequestError(new StatisticBean(e.getMessage()));
                                    tokenFailReported = true;
                                }
                                // When isDebug is true, the failure message is shown in a local
                                // notification after 2000 ms.
                                if (LibApplication.instance.isDebug()) {
                                    LibApplication.instance.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            NoticeBuilder noticeBuilder = new NoticeBuilder(
                                                    LibApplication.instance.getAppContext()
                                            );
                                            noticeBuilder.setTitle("推送TOKEN获取失败")
                                                    .setContent(e.getMessage())
                                                    .show();
                                        }
                                    }, 2000L);
                                }
                                // Retries after 300000 ms, which is five minutes, by calling
                                // requestToken again; each failure schedules one more attempt on
                                // the executor.
                                requestToken(300000L);
                            }
                        });
            }
        });
    }
}
