/*
 * Process-wide singleton that holds the remote app configuration as a BaseConfigBean and exposes
 * typed accessors over it. Construction runs init, which loads the bean from the JSON last saved
 * in preferences under CONFIG_KEY, so the accessors work from the stored copy before any network
 * call. refresh fetches a new bean on the BackgroundExecutor, swaps it in, saves it as JSON and
 * tells ConfigObserverHub, which notifies the registered ConfigListener objects. Several getters
 * substitute defaults for empty fields, and the social link getters return SocialLink.EMPTY
 * instead of null.
 */
package app.config.manager;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;
import com.dalbera.lib.settings.bean.BaseConfigBean;

import app.bean.ResultBean;
import app.core.lib.config.bean.SocialLink;
import app.settings.mod.request.BaseConfigRequest;
import app.net.callback.RequestCallback;
import app.json.JsonParser;
import lib.net.request.Request;
import app.core.lib.utils.BaseConfigManager;
import app.crypto.Logger;
import app.crypto.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigManager extends BaseConfigManager {

    public static final String CONFIG_KEY = "config";

    public static volatile ConfigManager instance;

    /**
     * True when no config had been stored yet when this process started: the first launch.
     */
    private boolean firstLaunch;

    /**
     * Kept non-null by init and refresh: it starts as an empty bean and is replaced only by a
     * parsed bean that is non-null or by fetched data that is non-null.
     */
    public BaseConfigBean configBean = new BaseConfigBean();

    public static final String OFF_VALUE = "off";

    /**
     * Loads the stored config at once through init, using the application instance, so getInstance
     * returns a populated manager.
     */
    public ConfigManager() {
        this.init(LibApplication.instance);
    }

    public boolean isAssociationOn() {
        return configBean.association_switch;
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    /**
     * The permissions the app declares in its manifest; empty when they cannot be read.
     */
    public List<String> getPermissions() {
        try {
            PackageInfo info = LibApplication.instance.getPackageManager().getPackageInfo(
                    LibApplication.instance.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none, and the array is
            // copied into an ArrayList that callers may modify.
            if (info.requestedPermissions != null) {
                return new ArrayList<>(Arrays.asList(info.requestedPermissions));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public boolean isFacebookAdSwitchOn() {
        Logger.log("TopOnAdApp-adSwitch = " + configBean.facebookAdSwitch);
        return configBean.facebookAdSwitch;
    }

    public boolean isGlobalDownloadShareOn() {
        return configBean.global_download_share_switch;
    }

    public List<String> getChangeHttpList() {
        return configBean.getChangeHttpList();
    }

    public String getDiscordUrl() {
        // A missing Discord link is replaced by a built-in default written onto the in-memory
        // bean, and refresh later replaces the whole bean with server data.
        if (TextUtils.isEmpty(configBean.discord)) {
            configBean.discord = "https://discord.gg/example";
        }
        return configBean.discord;
    }

    public String getEmail() {
        return configBean.email;
    }

    public SocialLink getFacebook() {
        return configBean.facebook == null ? SocialLink.EMPTY : configBean.facebook;
    }

    public String getHotWord() {
        // An empty hot word falls back to the localized search hint string.
        if (configBean != null && TextUtils.isEmpty(configBean.hotWord)) {
            return LibApplication.instance.getResources().getString(R.string.playmods_hint_input_search);
        }
        return configBean.hotWord;
    }

    public String getInviteActivityUrl() {
        return configBean.inviteActivityUrl;
    }

    public String getMsgEnv() {
        if (TextUtils.isEmpty(configBean.msg_env)) {
            configBean.msg_env = "release_";
        }
        return configBean.msg_env;
    }

    public void setMsgEnv(String msgEnv) {
        configBean.msg_env = msgEnv;
    }

    public List<String> getRealHttpList() {
        return configBean.getRealHttpList();
    }

    public SocialLink getReddit() {
        return configBean.reddit == null ? SocialLink.EMPTY : configBean.reddit;
    }

    public String getShareUrl() {
        return configBean.shareUrl;
    }

    public SocialLink getTwitter() {
        return configBean.twitter == null ? SocialLink.EMPTY : configBean.twitter;
    }

    public String getWapDomain() {
        if (TextUtils.isEmpty(configBean.wap_domain)) {
            configBean.wap_domain = "https://m.app.example/";
        }
        return configBean.wap_domain;
    }

    public String getWebsite() {
        return configBean.website;
    }

    public SocialLink getWhatsapp() {
        return configBean.whatsapp == null ? SocialLink.EMPTY : configBean.whatsapp;
    }

    public boolean hasArchive() {
        return configBean.hasArchive();
    }

    public boolean isGoogleRankingOn() {
        // Only the exact string "off" turns this off, so null, "OFF" or any other value counts as
        // on.
        return !OFF_VALUE.equals(configBean.googleRankingSwitch);
    }

    @Override
    public void refresh() {
        // The request is built and executed on the BackgroundExecutor rather than on the calling
        // thread.
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Request<BaseConfigBean> request = new BaseConfigRequest();
                request.setContext(LibApplication.instance);
                request.setCallback(new RequestCallback<BaseConfigBean>() {
                    @Override
                    public void onSuccess(ResultBean<BaseConfigBean> result) {
                        super.onSuccess(result);
                        // A response without data leaves both the current bean and the stored JSON
                        // untouched.
                        if (result.data != null) {
                            configBean = result.data;
                            // the type passed for serialization is the config bean class
                            preferences.edit().putString(CONFIG_KEY, JsonParser.getInstance().toJson(configBean, BaseConfigBean.class)).apply();
                            ConfigObserverHub.getInstance().onConfigUpdated();
                        }
                    }
                });
                request.execute();
            }
        });
    }

    @Override
    public void init(Application application) {
        super.init(application);
        // Reads the JSON that refresh saved, and an empty string here, meaning nothing was stored,
        // is what sets firstLaunch.
        String stored = preferences.getString(CONFIG_KEY, "");
        firstLaunch = TextUtils.isEmpty(stored);
        configBean = JsonParser.getInstance().fromJson(stored, BaseConfigBean.class);
        // Falls back to an empty bean when parsing yields null, so the accessors do not meet a
        // null configBean.
        if (configBean == null) {
            configBean = new BaseConfigBean();
        }
    }

    @Override
    public String getTag() {
        return "ConfigUtils";
    }
}
