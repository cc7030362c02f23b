package app.pay.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import app.bean.AdItem;

/**
 * The premium page: its plans, the benefits text, and whether paying is open now (when not,
 * disabledTip says why).
 */
public class PayPlanList extends AdItem {

    @JSONField(name = "plans")
    public List<PayPlan> plans = new ArrayList<>();

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "payEnabled")
    public boolean payEnabled;

    @JSONField(name = "disabledTip")
    public String disabledTip;
}
