package app.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.widget.holder.BaseListHolder;
import app.ui.item.FragmentBinding;
import app.ui.item.ItemAdapter;

import java.util.List;

/**
 * BaseListHolder for the discover sections, whose code names the nested list itemList and its
 * adapter itemAdapter (the same objects as childList and childAdapter).
 */
public abstract class HorizontalListHolder<T, C, VB extends FragmentBinding> extends BaseListHolder<T, C, VB> {

    public List<C> itemList;
    public ItemAdapter<C> itemAdapter;

    public HorizontalListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public HorizontalListHolder(VB binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    @Override
    public void initViews(VB binding) {
        super.initViews(binding);
        itemList = childList;
        itemAdapter = childAdapter;
    }
}
