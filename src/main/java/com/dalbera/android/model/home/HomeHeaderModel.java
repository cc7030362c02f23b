/*
 * ViewPager2 model over AdBean items, taking one AdBean list for image ads and another for
 * buttons.
 */
package com.dalbera.android.model.home;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.model.IViewPager2Model;

import java.util.List;

public interface HomeHeaderModel extends IViewPager2Model<AdBean>
{
    void setImageAdList(List<AdBean> imageAdList);

    void setBtnInfo(List<AdBean> btnList);
}
