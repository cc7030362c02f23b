/*
 * An empty ListPresenter subclass bound to OrderDonateFragmentCallback views.
 */
package app.donate.order;

import app.donate.callback.OrderDonateFragmentCallback;
import app.paging.ListPresenter;

public class OrderDonateFragment extends ListPresenter<OrderDonateFragmentCallback> {
}
