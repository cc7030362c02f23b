/*
 * Shows one billing record as a list row. The base holder's bind runs first, then the row shows
 * the record's title and price text as given and the time formatted by DateUtils.formatTime.
 */
package app.pay.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

import app.crypto.DateUtils;
import app.recycler.ItemViewHolder;
import app.ui.item.BillingRecordItemBinding;

/**
 * One billing record: the plan, the price paid and when.
 */
public class BillingRecordItemHolder extends ItemViewHolder<BillingRecordBean, BillingRecordItemBinding> {

    public BillingRecordItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(BillingRecordBean record) {
        super.bind(record);
        binding.title.setText(record.title);
        binding.price.setText(record.price);
        binding.time.setText(DateUtils.formatTime(record.time));
    }
}
