/*
 * Groups three ResultBean-wrapped results: a paged list of discover items and two ad lists,
 * bannerAds and popupAds.
 */
package app.data.home;

import app.bean.PlaceholderBean;
import app.bean.ResultBean;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.ArrayDataBean;

import java.util.List;

public class DiscoverData extends PlaceholderBean {
    public ResultBean<ArrayDataBean<GameDiscoverItemBean>> discoverItems;

    public ResultBean<List<AdBean>> bannerAds;

    public ResultBean<List<AdBean>> popupAds;
}
