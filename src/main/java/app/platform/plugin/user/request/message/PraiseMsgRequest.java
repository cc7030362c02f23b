package app.platform.plugin.user.request.message;

import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import lib.net.request.ListRequest;

/**
 * A page of the praises of the user's comments, newest first.
 */
public class PraiseMsgRequest extends ListRequest<UserPraiseRecItemBean> {

    @Override
    public String getUrl() {
        return "message/praise";
    }
}
