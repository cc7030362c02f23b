/*
 * Fetches ModItemTypeBean data from the fixed mod/tag path, with no parameters set here.
 */
package app.settings.mod.request;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import lib.net.request.ObjectRequest;

public class ModTagRequest extends ObjectRequest<ModItemTypeBean> {
    @Override
    public String getUrl() {
        return "mod/tag";
    }
}
