package core.modules.app.presenter.settings;

import com.dalbera.android.network.download.DownloadFileBean;

import app.json.JsonParser;
import app.paging.BasePresenter;

/**
 * The Wi-Fi prompt page's download, read from the JSON under "playmods_data" in the arguments.
 */
public class DownByWifiPresenter extends BasePresenter {

    public DownloadFileBean getDownloadFileBean() {
        return JsonParser.getInstance().fromJson(arguments.getString("playmods_data"), DownloadFileBean.class);
    }
}
