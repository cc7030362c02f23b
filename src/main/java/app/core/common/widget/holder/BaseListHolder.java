package app.core.common.widget.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;

import app.recycler.ItemViewHolder;
import app.ui.item.FragmentBinding;
import app.ui.item.ItemAdapter;
import common.base.core.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that holds a nested list: a section item of type T whose children of type C are shown by
 * childAdapter over childList in the RecyclerView with id layout_recycleview inside the row.
 * <p>
 * The nested list is made in initViews, before setupViews and initListeners run. A subclass
 * supplies the child layout (getLayoutId) and child holder (createViewHolder, given childAdapter
 * as its adapter), fills childList when it binds the section and notifies childAdapter. Child
 * clicks arrive at onItemClick. The default layout manager is a horizontal one-row grid, which the
 * ScrollEventAdapter snapping used by these rows requires.
 */
public abstract class BaseListHolder<T, C, VB extends FragmentBinding> extends ItemViewHolder<T, VB>
        implements OnItemClickListener<C> {

    // No initializers: these are set in initViews, which runs inside the super constructor.
    public List<C> childList;
    public ItemAdapter<C> childAdapter;
    public RecyclerView childRecyclerView;
    public RecyclerView.LayoutManager childLayoutManager;

    public BaseListHolder(View itemView, RecyclerView.Adapter parentAdapter) {
        super(itemView, parentAdapter);
    }

    public BaseListHolder(VB binding, RecyclerView.Adapter parentAdapter) {
        super(binding, parentAdapter);
    }

    public BaseListHolder(View itemView, RecyclerView.Adapter parentAdapter, VB binding) {
        super(itemView, parentAdapter, binding);
    }

    public abstract int getLayoutId(Context context, int viewType);

    public abstract ItemViewHolder createViewHolder(View view, int viewType);

    @Override
    public void initViews(VB binding) {
        super.initViews(binding);
        childList = new ArrayList<>();
        childAdapter = new ItemAdapter<C>() {
            @Override
            public int getItemLayoutId(Context context, int viewType) {
                return BaseListHolder.this.getLayoutId(context, viewType);
            }

            @Override
            public ItemViewHolder createHolder(View itemView, int viewType) {
                return BaseListHolder.this.createViewHolder(itemView, viewType);
            }
        };
        childAdapter.setItems(childList);
        childAdapter.setOnItemClickListener(this);

        childRecyclerView = getRecyclerView();
        childLayoutManager = createLayoutManager();
        childRecyclerView.setLayoutManager(childLayoutManager);
        childRecyclerView.setAdapter(childAdapter);
    }

    /**
     * The nested list of the row; the row layout must hold a RecyclerView with id
     * layout_recycleview unless this is overridden.
     */
    public RecyclerView getRecyclerView() {
        RecyclerView recyclerView = itemView.findViewById(R.id.layout_recycleview);
        if (recyclerView == null) {
            throw new IllegalStateException(getClass().getName() + ": row layout has no layout_recycleview");
        }
        return recyclerView;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onItemClick(View view, int position, C child) {
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        childAdapter.setActivity(activity);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        childAdapter.setHandler(handler);
    }
}
