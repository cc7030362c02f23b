package app.core.lib.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.widget.holder.BaseListHolder;
import app.recycler.ItemViewHolder;
import app.ui.item.FragmentBinding;
import app.ui.item.ItemAdapter;

import java.util.List;

/**
 * BaseListHolder for the search and topic sections, whose code names the nested list list, its
 * adapter adapter and the child holder factory createHolder.
 * <p>
 * Here {@code adapter} is the nested list's adapter (childAdapter); it hides the parent adapter
 * field of ItemViewHolder, so child holders created with it belong to the nested list.
 */
public abstract class BaseItemHolder<T, C, VB extends FragmentBinding> extends BaseListHolder<T, C, VB> {

    public List<C> list;
    public ItemAdapter<C> adapter;

    public BaseItemHolder(View itemView, RecyclerView.Adapter parentAdapter) {
        super(itemView, parentAdapter);
    }

    public BaseItemHolder(VB binding, RecyclerView.Adapter parentAdapter) {
        super(binding, parentAdapter);
    }

    public abstract ItemViewHolder createHolder(View itemView, int viewType);

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return createHolder(view, viewType);
    }

    @Override
    public void initViews(VB binding) {
        super.initViews(binding);
        list = childList;
        adapter = childAdapter;
    }
}
