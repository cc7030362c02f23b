package core.modules.app.presenter.settings;

import com.dalbera.android.bean.settings.IPBean;

import java.util.ArrayList;
import java.util.List;

import app.common.base.view.DataListView;
import app.paging.PagedPresenter;
import app.util.UrlHelper;
import core.modules.lib.net.host.HostConfig;

/**
 * The host switch list: every address HostConfig knows, the one in use marked by isMatch.
 */
public class IPChangePresenter extends PagedPresenter<DataListView<IPBean>, IPBean> {

    @Override
    public void loadData() {
        List<IPBean> beans = new ArrayList<>();
        for (String host : HostConfig.getHosts()) {
            IPBean bean = new IPBean();
            bean.host = host;
            beans.add(bean);
        }
        showList(beans);
    }

    public boolean isMatch(String host) {
        return host != null && host.equals(UrlHelper.getBaseUrl());
    }

    /**
     * Keeps a hand-added host; the screen puts its row in the list itself.
     */
    public void addHost(String host) {
        HostConfig.addHost(host);
    }
}
