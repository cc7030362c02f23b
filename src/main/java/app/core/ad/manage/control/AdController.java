package app.core.ad.manage.control;

import com.dalbera.android.network.download.DownloadFileBean;

import app.config.callback.ConfigListener;
import app.config.manager.ConfigManager;
import app.config.manager.ConfigObserverHub;

/**
 * Decides whether a download is put behind an ad: the ad switch of the base config must be on and
 * the file must still need its ad. The switch is read again whenever the base config is updated.
 */
public class AdController implements ConfigListener {

    private static volatile AdController instance;

    private volatile boolean adSwitchOn;

    public static AdController getInstance() {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    AdController controller = new AdController();
                    controller.refreshConfig();
                    ConfigObserverHub.getInstance().addObserver(controller);
                    instance = controller;
                }
            }
        }
        return instance;
    }

    /**
     * Reads the ad switch of the current base config.
     */
    public void refreshConfig() {
        adSwitchOn = ConfigManager.getInstance().isFacebookAdSwitchOn();
    }

    @Override
    public void onConfigUpdated() {
        refreshConfig();
    }

    public boolean shouldShowAd(DownloadFileBean bean) {
        return bean != null && bean.needAD && adSwitchOn;
    }
}
