/*
 * Shows a home banner that cycles through order messages, one line per entry of the section's
 * orderPropagandaList. Any tap on the banner goes to the login flow. bindItem rebuilds the
 * flipper's children on every bind, masks long nicknames, escapes them for HTML and formats each
 * line from a string resource. The click listener is reinstalled on each bind and is handed to
 * ViewClickAspect before onClickAction runs.
 */
package app.ui.home.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.aspect.ViewClickAspect;
import app.statistics.details.InvitationStatistics;
import app.recycler.ItemViewHolder;

import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import ui.binding.item.OrderPropagandaBinding;
import ui.binding.item.OrderPropagandaItemBinding;

import java.util.List;

import net.playmods.R;

/**
 * 首页订单宣传栏
 *
 */
public class OrderPropagandaHolder extends ItemViewHolder<GameDiscoverItemBean, OrderPropagandaBinding> {
    public OrderPropagandaHolder(View itemView, RecyclerView.Adapter parentAdapter) {
        super(itemView, parentAdapter);
    }

    @Override
    public void bindItem(GameDiscoverItemBean item, int position) {
        super.bindItem(item, position);

        // Clearing first keeps a recycled holder from stacking the previous section's lines; a
        // null or empty list leaves the flipper empty.
        binding.flipper.removeAllViews();
        List<OrderDonateBean> propagandaList = item.orderPropagandaList;
        if (propagandaList != null && propagandaList.size() > 0) {
            for (OrderDonateBean orderDonateBean : propagandaList) {
                OrderPropagandaItemBinding orderPropagandaItemBinding = new OrderPropagandaItemBinding();

                String nickName = orderDonateBean.nickName;
                // Masking and escaping are skipped for a null or empty nickname, which goes into
                // the format unchanged.
                if (!TextUtils.isEmpty(nickName)) {
                    int length = nickName.length();
                    // Names over 12 characters keep only their first and last 3, so a 15-character
                    // name becomes 3 characters, six asterisks, then the last 3; names of 12 or
                    // fewer stay whole.
                    if (length > 12) {
                        nickName = nickName.substring(0, 3) + "******" + nickName.substring(length - 3);
                    }
                    // the nickname is inserted into HTML text
                    nickName = TextUtils.htmlEncode(nickName);
                }
                orderPropagandaItemBinding.inflate(inflater);
                // The formatted text is parsed with Html.fromHtml, so markup in the resource
                // string is rendered; the amount is passed as its decimal string.
                orderPropagandaItemBinding.text.setText(Html.fromHtml(getFormattedString(R.string.playmods_text_order_propaganda, nickName, String.valueOf(orderDonateBean.amount))));
                binding.flipper.addView(orderPropagandaItemBinding.root);
            }

            // A single message is shown without flipping; flipping starts only with two or more.
            if (propagandaList.size() > 1) {
                binding.flipper.startFlipping();
            }
        }

        // A new listener replaces the old one on each bind; when clicked, it reads the holder
        // rather than this item.
        binding.container.setOnClickListener(new OrderPropagandaClickListener(this));
    }

    public static class OrderPropagandaClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickStaticPart;

        private final OrderPropagandaHolder holder;

        public OrderPropagandaClickListener(OrderPropagandaHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                ViewClickAspect.getInstance()
                        .aroundViewClick(new OrderPropagandaClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static {
            Factory factory = new Factory("HomeItemOrderPropagandaHolder.java", OrderPropagandaClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemOrderPropagandaHolder$1", "android.view.View", "v", "", "void"), 60);
        }

        /**
         * Ignores the view and the join point; starts login with the holder's context, then calls
         * InvitationStatistics.d.
         */
        public static final void onClickAction(OrderPropagandaClickListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
            LibApplication.instance.startLogin(listener.holder.context);
            InvitationStatistics.d();
        }

        // rethrows checked exceptions of the aspect without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
