package app.pay.request;

import app.pay.model.PayPlanList;
import lib.net.request.ValueRequest;

/**
 * The premium plans on offer.
 */
public class PayPlanListRequest extends ValueRequest<PayPlanList> {

    @Override
    public String getUrl() {
        return "pay/planList";
    }
}
