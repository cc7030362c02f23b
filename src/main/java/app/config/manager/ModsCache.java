/*
 * Settings helper for the cached mods bean, built on BaseSettingHelper with ModsListener as its
 * listener type.
 */
package app.config.manager;

import com.dalbera.lib.settings.bean.GameModsCacheBean;

import app.settings.BaseSettingHelper;
import app.config.callback.ModsListener;

import java.util.ArrayList;

public class ModsCache extends BaseSettingHelper<GameModsCacheBean, ModsListener> {

    @Override
    public void initData() {
        super.initData();

        // After initData, both data and its modsTypeList are non-null, so callers need no null
        // checks even when nothing was loaded.
        if (data == null) {
            data = new GameModsCacheBean();
        }
        if (data.modsTypeList == null) {
            data.modsTypeList = new ArrayList<>();
        }
    }

    @Override
    public String getFileName() {
        return "playmods.mods.inf";
    }
}
