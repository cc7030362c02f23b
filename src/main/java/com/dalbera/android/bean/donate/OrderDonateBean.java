package com.dalbera.android.bean.donate;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;

import java.util.List;

/**
 * One donation order (who gave how much, when). The same class also serves as a ranking card of the
 * home and discover donation rows: {@link #newInstance} wraps a ranking list with its type.
 */
public class OrderDonateBean extends AdBean {

    /**
     * Card types: the donations of this month and of all time.
     */
    public static final int TYPE_MONTHLY = 0;
    public static final int TYPE_ALL = 1;

    @JSONField(name = "nickName")
    public String nickName;

    /**
     * The amount as the server writes it (e.g. "50" or "9.99"), shown unchanged.
     */
    @JSONField(name = "amount")
    public String amount;

    @JSONField(name = "createTime")
    public long createTime;

    @JSONField(serialize = false)
    public int homeDonateRankingType;

    @JSONField(serialize = false)
    public List<OrderDonateBean> homeDonateRankingList;

    /**
     * A ranking card of the given type holding the list (kept as given, not copied).
     */
    public static OrderDonateBean newInstance(int type, List<OrderDonateBean> rankingList) {
        OrderDonateBean bean = new OrderDonateBean();
        bean.homeDonateRankingType = type;
        bean.homeDonateRankingList = rankingList;
        return bean;
    }
}
