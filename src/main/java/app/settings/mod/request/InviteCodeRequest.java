/*
 * Fetches an InviteBean from the fixed invite code path, with no parameters set here.
 */
package app.settings.mod.request;

import com.dalbera.lib.settings.bean.InviteBean;

import lib.net.request.ValueRequest;

public class InviteCodeRequest extends ValueRequest<InviteBean> {
    @Override
    public String getUrl() {
        return "invite_activity/code";
    }
}
