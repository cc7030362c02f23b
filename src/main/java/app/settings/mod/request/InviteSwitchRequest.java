/*
 * Fetches an InviteBean from the fixed invite switch path, with no parameters set here.
 */
package app.settings.mod.request;

import com.dalbera.lib.settings.bean.InviteBean;

import lib.net.request.ValueRequest;

public class InviteSwitchRequest extends ValueRequest<InviteBean> {
    @Override
    public String getUrl() {
        return "invite_activity/switch";
    }
}
