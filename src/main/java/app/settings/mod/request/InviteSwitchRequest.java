package app.settings.mod.request;

import com.dalbera.lib.settings.bean.InviteBean;

import app.main.lib.http.request.ValueRequest;

/**
 * Fetches the invite switch state as a single value.
 */
public class InviteSwitchRequest extends ValueRequest<InviteBean> {
    @Override
    public String getApiPath() {
        return "invite_activity/switch";
    }
}
