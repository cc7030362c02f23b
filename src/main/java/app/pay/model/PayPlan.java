package app.pay.model;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * One premium plan: its name, price text, discount label (empty for none) and the store product
 * bought for it.
 */
public class PayPlan extends AdItem {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "discount")
    public String discount;

    @JSONField(name = "productId")
    public String productId;
}
