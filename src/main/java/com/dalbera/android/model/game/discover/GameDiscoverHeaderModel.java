/*
 * Extends the ViewPager2 model over AdBean items with two setters, each taking an AdBean list.
 */
package com.dalbera.android.model.game.discover;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.model.IViewPager2Model;

import java.util.List;

public interface GameDiscoverHeaderModel extends IViewPager2Model<AdBean>
{

    void setImageAdList(List<AdBean> adBeans);

    void setBtnInfo(List<AdBean> adBeans);
}
