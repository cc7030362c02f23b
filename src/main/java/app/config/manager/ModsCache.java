package app.config.manager;

import com.dalbera.lib.settings.bean.GameModsCacheBean;

import app.core.lib.cache.BaseSettingHelper;
import app.config.callback.ModsListener;

import java.util.ArrayList;

public class ModsCache extends BaseSettingHelper<GameModsCacheBean, ModsListener> {

    @Override
    public void initCache() {
        super.initCache();

        // After the base load, the bean and its list are never null, so callers may use
        // modsTypeList directly.
        if (cacheBean == null) {
            cacheBean = new GameModsCacheBean();
        }
        if (cacheBean.modsTypeList == null) {
            cacheBean.modsTypeList = new ArrayList<>();
        }
    }

    @Override
    public String getCacheFileName() {
        return "playmods.mods.inf";
    }
}
