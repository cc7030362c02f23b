/*
 * Keeps a persisted set of ad ids that have already been shown, saved through the base setting
 * helper under main_ad.conf. The cache itself is a lazily created singleton.
 */
package app.cache;

import android.content.Context;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.cache.MainAdBean;
import app.settings.BaseSettingHelper;
import app.settings.SettingListener;

import java.util.HashSet;

/**
 * 首页广告缓存
 */
public class MainAdCache extends BaseSettingHelper<MainAdBean, SettingListener> {

    public volatile static MainAdCache instance;

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to other
     * threads.
     */
    public static MainAdCache getInstance() {
        if (instance == null) {
            synchronized (MainAdCache.class) {
                if (instance == null) {
                    instance = new MainAdCache();
                }
            }
        }
        return instance;
    }

    @Override
    public void initData() {
        super.initData();
        // initData makes sure that both data and its id set exist, so addShownAd can read
        // data.mStrings without a null check.
        if (data == null) {
            data = new MainAdBean();
        }
        if (data.mStrings == null) {
            data.mStrings = new HashSet<>();
        }
    }


    /**
     * If the id is already recorded, returns false and does not save. Otherwise it adds the id,
     * saves and returns true. The context argument is not used.
     */
    public boolean addShownAd(Context context, AdBean adBean) {
        if (data.mStrings.contains(adBean.id)) {
            return false;
        }
        data.mStrings.add(adBean.id);
        save();
        return true;
    }


    @Override
    public String getFileName() {
        return "main_ad.conf";
    }
}
