/*
 * Requests the base configuration from the fixed relative path in PATH, typed to a single
 * BaseConfigBean value.
 */
package app.settings.mod.request;

import com.dalbera.lib.settings.bean.BaseConfigBean;

import lib.net.request.ValueRequest;

public class BaseConfigRequest extends ValueRequest<BaseConfigBean> {
    public static final String PATH = "config/getBaseConfig";

    @Override
    public String getUrl() {
        return PATH;
    }
}
