/*
 * A pager presenter pairing AdBean items with AdView; it adds no members.
 */
package app.home;

import com.dalbera.android.bean.ad.AdBean;

import app.home.view.AdView;
import app.paging.PagerPresenter;

public class AdPage extends PagerPresenter<AdBean, AdView> {
}
