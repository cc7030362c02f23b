package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.clear.ClearInfo;

import app.bean.AdItem;
import app.recycler.ItemViewHolder;

import ui.view.binding.ItemAppClearTitleNoSelectBinding;

/**
 * Group header without an arrow or a select box (the cache group). The item must be a ClearInfo.
 */
public class ClearTitleNoSelectHolder extends ItemViewHolder<AdItem, ItemAppClearTitleNoSelectBinding> {

    public ClearTitleNoSelectHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onBind(AdItem item) {
        ClearInfo info = (ClearInfo) item;
        binding.titleView.setText(info.name);
        binding.descView.setText(info.description);
        // While the group is still being scanned (refresh 1) the spinner stands in for the size.
        binding.descView.setVisibility(1 == info.refresh ? View.INVISIBLE : View.VISIBLE);
        binding.refreshView.setVisibility(1 == info.refresh ? View.VISIBLE : View.INVISIBLE);
    }
}
