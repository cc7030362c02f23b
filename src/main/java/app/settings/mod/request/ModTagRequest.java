package app.settings.mod.request;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import app.main.lib.http.request.ObjectRequest;

/**
 * Fetches the mod tags as an object.
 */
public class ModTagRequest extends ObjectRequest<ModItemTypeBean> {
    @Override
    public String getApiPath() {
        return "mod/tag";
    }
}
