/*
 * Relays profile changes from UserManager2 to registered UserInfoView pages. The single instance
 * registers itself with UserManager2 when it is first created, and each refreshUserInfo call
 * pushes the current profile to every page in the list.
 */
package com.dalbera.plugin.user.helper;

import com.dalbera.plugin.user.model.info.UserInfoView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import login.impl.UserManager2;

/**
 * Lets profile pages follow the signed-in user's profile kept by UserManager2: a page hears the
 * current profile when it registers and again after every change.
 */
public class UserInfoObserverHelper implements UserManager2.UserObserver {

    private static volatile UserInfoObserverHelper instance;

    /**
     * A copy-on-write list lets pages add or remove themselves while refreshUserInfo is iterating,
     * without an exception.
     */
    private final List<UserInfoView> observers = new CopyOnWriteArrayList<>();

    public static UserInfoObserverHelper getInstance() {
        if (instance == null) {
            synchronized (UserInfoObserverHelper.class) {
                if (instance == null) {
                    instance = new UserInfoObserverHelper();
                    UserManager2.getInstance().addObserver(instance);
                }
            }
        }
        return instance;
    }

    public void addObserver(UserInfoView observer) {
        // Null and duplicate pages are ignored, so a page gets the immediate profile only on its
        // first registration.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
            observer.onUpdateUserInfo(UserManager2.getInstance().getUserInfo());
        }
    }

    public void removeObserver(UserInfoView observer) {
        observers.remove(observer);
    }

    @Override
    public void refreshUserInfo() {
        for (UserInfoView observer : observers) {
            observer.onUpdateUserInfo(UserManager2.getInstance().getUserInfo());
        }
    }
}
