package login.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.android.bean.user.UserLoginBean;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.StateListener;
import app.pay.fragment.GooglePayFragment;
import app.settings.BaseSettingHelper;

/**
 * The signed-in user: the login reply (profile and session token) kept in one file, so the user
 * stays signed in across starts. No file means no one is signed in.
 * <p>
 * StateListeners hear sign-in (state {@link #STATE_LOGIN}) and sign-out ({@link #STATE_LOGOUT});
 * UserObservers hear every change of the profile, sign-in and sign-out included.
 */
public class UserManager2 extends BaseSettingHelper<UserLoginBean, StateListener> {

    public static final int STATE_LOGOUT = 0;
    public static final int STATE_LOGIN = 1;

    /**
     * A screen that shows the user's profile.
     */
    public interface UserObserver {
        void refreshUserInfo();
    }

    private static volatile UserManager2 instance;

    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<UserObserver> observers = new CopyOnWriteArrayList<>();

    public static UserManager2 getInstance() {
        if (instance == null) {
            synchronized (UserManager2.class) {
                if (instance == null) {
                    instance = new UserManager2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getFileName() {
        return "playmods.user.conf";
    }

    public boolean isLogin() {
        return data != null && !TextUtils.isEmpty(data.userId);
    }

    /**
     * Keeps a successful login reply and tells the listeners the user signed in.
     */
    public void saveLogin(UserLoginBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.userId)) {
            return;
        }
        data = bean;
        save();
        notifyState(STATE_LOGIN);
    }

    /**
     * The signed-in user's profile; an empty profile (userId "") when no one is signed in.
     */
    public UserInfoBean getUserInfo() {
        return data != null ? data : new UserInfoBean();
    }

    public UserInfoBean getCurrentUser() {
        return getUserInfo();
    }

    public String getUserId() {
        return getUserInfo().userId;
    }

    public String getUserToken() {
        return data != null ? data.userToken : "";
    }

    /**
     * The premium state as the server last reported it.
     */
    public boolean isVipUser() {
        return isLogin() && data.vipFlag;
    }

    /**
     * Replaces the signed-in user's profile (e.g. after a profile reload); the session token stays.
     * Ignored when no one is signed in or the profile is another user's.
     */
    public void setUserInfo(UserInfoBean info) {
        if (info == null || !isLogin() || !data.userId.equals(info.userId)) {
            return;
        }
        UserLoginBean bean = JSON.parseObject(JSON.toJSONString(info), UserLoginBean.class);
        bean.userToken = data.userToken;
        data = bean;
        save();
        notifyObservers();
    }

    public void saveUserInfo(UserInfoBean info) {
        setUserInfo(info);
    }

    /**
     * Forgets the signed-in user and tells the listeners.
     */
    public void logout() {
        if (data == null) {
            return;
        }
        data = null;
        if (LibApplication.instance != null) {
            new File(LibApplication.instance.getFilesDir(), getFileName()).delete();
        }
        notifyState(STATE_LOGOUT);
    }

    public void clearData() {
        logout();
    }

    /**
     * Opens the premium page (debug entry of the user tab).
     */
    public void openVip() {
        GooglePayFragment.openGooglePay(LibApplication.instance);
    }

    public void addListener(StateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public void addObserver(UserObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(UserObserver observer) {
        observers.remove(observer);
    }

    private void notifyState(int state) {
        for (StateListener listener : listeners) {
            listener.onStateChanged(state);
        }
        notifyObservers();
    }

    private void notifyObservers() {
        for (UserObserver observer : observers) {
            observer.refreshUserInfo();
        }
    }
}
