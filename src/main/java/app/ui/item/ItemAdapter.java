package app.ui.item;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.AdItem;
import app.callback.PositionedActionListener;
import app.recycler.ItemViewHolder;
import common.base.core.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter of ItemViewHolder rows over a list of T. A subclass (or anonymous class) supplies per
 * view type the item layout, with getItemLayoutId or getLayoutId, or else a ready view with
 * createItemView, and the holder, with createHolder or createViewHolder. The view type is the
 * item's AdItem.getViewType(), or 0 for other items.
 * <p>
 * The list given to setItems is used as it is, not copied: the owner changes it and then calls
 * the notify methods. Each bound row gets the adapter's activity, handler, fragment manager and
 * listeners, and is then reported to onHolderBound, which files it in the holder map under the
 * item's holder key.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public List<T> items = new ArrayList<>();

    public Activity activity;
    public Handler handler;
    public FragmentManager fragmentManager;
    /**
     * Rows by AdItem.getHolderMapKey(), for callers that refresh one row without a rebind.
     */
    public HashMap<String, ItemViewHolder> holderMap;

    public OnItemClickListener<T> onItemClickListener;
    public PositionedActionListener<T> onItemActionListener;

    public ItemAdapter<T> setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
        return this;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item instanceof AdItem ? ((AdItem) item).getViewType() : 0;
    }

    /**
     * Layout of the rows of a view type; a value of 0 or less asks createItemView instead.
     */
    public int getItemLayoutId(Context context, int viewType) {
        return getLayoutId(context, viewType);
    }

    public int getLayoutId(Context context, int viewType) {
        return 0;
    }

    public View createItemView(Context context, int viewType) {
        return null;
    }

    public ItemViewHolder createHolder(View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    public ItemViewHolder createViewHolder(View itemView, int viewType) {
        throw new IllegalStateException(getClass().getName() + " makes no holder for view type " + viewType);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutId = getItemLayoutId(context, viewType);
        View itemView = layoutId > 0
                ? LayoutInflater.from(context).inflate(layoutId, parent, false)
                : createItemView(context, viewType);
        return createHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        T item = getItem(position);
        holder.setActivity(activity);
        holder.setHandler(handler);
        holder.setFragmentManager(fragmentManager);
        if (onItemClickListener != null) {
            holder.setOnItemClickListener(onItemClickListener);
        }
        if (onItemActionListener != null) {
            holder.setItemActionListener(onItemActionListener);
        }
        holder.bindItem(item, position);
        onHolderBound(holder, item);
    }

    /**
     * Files the row under its item's holder key; items with an empty key are not filed.
     */
    public void onHolderBound(ItemViewHolder holder, T item) {
        if (holderMap != null && item instanceof AdItem) {
            String key = ((AdItem) item).getHolderMapKey();
            if (!TextUtils.isEmpty(key)) {
                holderMap.put(key, holder);
            }
        }
    }

    /**
     * @return true when the adapter consumed the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setHolderMap(HashMap<String, ItemViewHolder> holderMap) {
        this.holderMap = holderMap;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemActionListener(PositionedActionListener<T> listener) {
        this.onItemActionListener = listener;
    }

    public void setItemActionListener(PositionedActionListener<T> listener) {
        setOnItemActionListener(listener);
    }

    public void setListener(PositionedActionListener<T> listener) {
        setOnItemActionListener(listener);
    }

    /**
     * Drops the listeners, the activity and the filed rows, so a destroyed page is not kept alive
     * by rows that are still referenced.
     */
    public void onDestroy() {
        onItemClickListener = null;
        onItemActionListener = null;
        activity = null;
        handler = null;
        if (holderMap != null) {
            holderMap.clear();
        }
    }
}
