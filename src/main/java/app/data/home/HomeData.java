/*
 * Groups five ResultBean-wrapped results: a paged list of discover items, a list of donation
 * orders, and three ad lists named topAds, middleAds and bottomAds.
 */
package app.data.home;

import app.bean.PlaceholderBean;
import app.bean.ResultBean;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.ArrayDataBean;

import java.util.List;

public class HomeData extends PlaceholderBean {

    public ResultBean<List<AdBean>> topAds;

    public ResultBean<ArrayDataBean<GameDiscoverItemBean>> discoverItems;

    public ResultBean<List<OrderDonateBean>> donateOrders;

    public ResultBean<List<AdBean>> middleAds;

    public ResultBean<List<AdBean>> bottomAds;
}
