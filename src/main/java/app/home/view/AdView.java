package app.home.view;

import com.dalbera.android.bean.ad.AdBean;

import app.presenter.PageListener;

/**
 * Screen side of a pager of server ads (AdPage).
 */
public interface AdView extends PageListener<AdBean> {
}
