/*
 * Row view for a CountryItemBean that shows the country name and marks selection by setting the
 * name view's selected state from isSelect.
 */
package app.user.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.bean.CountryItemBean;

import app.ui.item.CountryItemBinding;

import app.recycler.ItemViewHolder;

public class CountryItemHolder extends ItemViewHolder<CountryItemBean, CountryItemBinding> {

    public CountryItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(CountryItemBean countryItemBean) {
        super.bind(countryItemBean);
        mViewBinding.name.setText(countryItemBean.name);
        // Links the bean back to this holder, so code that holds the bean can reach its row.
        countryItemBean.mBaseNewHolder = this;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        mViewBinding.name.setSelected(mItem.isSelect);
    }
}
