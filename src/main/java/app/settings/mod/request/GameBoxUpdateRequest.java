/*
 * Builds its URL at call time by putting this app's version name into the code query parameter, so
 * the lookup always uses the running version; the result is typed as GameBoxUpdateBean.
 */
package app.settings.mod.request;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.bean.GameBoxUpdateBean;

import lib.net.request.ValueRequest;

public class GameBoxUpdateRequest extends ValueRequest<GameBoxUpdateBean> {
    @Override
    public String getUrl() {
        return String.format("content/release/getLastestVersionByChannel?code=%s", LibApplication.instance.getVersionName());
    }
}
