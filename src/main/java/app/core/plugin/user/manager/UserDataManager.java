package app.core.plugin.user.manager;

import com.dalbera.android.bean.user.UserInfoBean;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import login.impl.UserManager2;
import login.request.UserInfoRequest;

/**
 * Reloads the signed-in user's profile from the server (for example after the language changed).
 */
public class UserDataManager {

    private static volatile UserDataManager instance;

    public static UserDataManager getInstance() {
        if (instance == null) {
            synchronized (UserDataManager.class) {
                if (instance == null) {
                    instance = new UserDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing while no one is signed in.
     */
    public void refresh() {
        if (!UserManager2.getInstance().isLogin()) {
            return;
        }
        new UserInfoRequest().execute(new RequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(ResultBean<UserInfoBean> result) {
                UserManager2.getInstance().setUserInfo(result.data);
            }
        });
    }
}
