/*
 * List view contract over IPBean items that can also check whether an IP string is valid.
 */
package app.settings.mod.view.network;

import com.dalbera.lib.settings.bean.IPBean;

import app.presenter.PagedListPresenter;

public interface IpView extends PagedListPresenter<IPBean> {
    boolean isValidIp(String ip);
}
