/*
 * Builds the request that creates a mod, filling the shared params object through setters that
 * turn numeric values into strings.
 */
package app.settings.mod.request;

import android.text.TextUtils;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import lib.net.request.ObjectRequest;

import java.util.ArrayList;
import java.util.List;

public class ModCreateRequest extends ObjectRequest<ModItemTypeBean> {
    @Override
    public String getUrl() {
        return "mod/create";
    }

    public void setModName(String modName) {
        this.params.name = modName;
    }

    /**
     * Tag ids are joined with commas, so tags with ids 3 and 7 give 3,7; an empty list gives an
     * empty string.
     */
    public void setTagIds(List<ModItemTypeBean> tagIds) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < tagIds.size(); i++) {
            ids.add(Integer.valueOf(tagIds.get(i).id));
        }
        this.params.tagIds = TextUtils.join(",", ids);
    }

    public void setDescription(String description) {
        this.params.description = description;
    }

    public void setSource(String source) {
        this.params.sourceId = source;
    }

    public void setType(int type) {
        this.params.type = String.valueOf(type);
    }

    /**
     * String.valueOf stores a null version as the text null.
     */
    public void setVersion(String version) {
        this.params.version = String.valueOf(version);
    }
}
