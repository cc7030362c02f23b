package app.settings.mod.request;

import com.dalbera.lib.settings.bean.InviteBean;

import app.main.lib.http.request.ValueRequest;

/**
 * Fetches the invite code as a single value.
 */
public class InviteCodeRequest extends ValueRequest<InviteBean> {
    @Override
    public String getApiPath() {
        return "invite_activity/code";
    }
}
