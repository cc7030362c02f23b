package app.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.widget.recycler.header.HeaderAdapter;

import app.aspect.ViewClickAspect;
import app.callback.PositionedActionListener;
import app.ui.item.FragmentBinding;
import common.base.core.listener.OnItemClickListener;
import common.base.core.tools.reflect.GenericTypeHelper;

/**
 * Holder of one list row: the item of type T shown through a view binding of type VB.
 * <p>
 * The binding is the one given to the constructor, or else an instance of the binding class named
 * as a type argument of the subclass (e.g. {@code extends ItemViewHolder<Game, GameItemBinding>}),
 * created with its no-argument constructor and bound to the item view. The constructor then runs
 * the setup hooks once, in this order: {@link #initViews}, {@link #setupViews},
 * {@link #initListeners}. Subclass fields with an initializer are not yet set while they run.
 * <p>
 * An adapter binds a row with {@link #bindItem(Object, int)}. It stores the item and position and
 * runs the bind hooks in a chain, each calling the next: bindItem(T, int), bind(T, int),
 * bindData(T, int), bind(T), bindData(T), setData(T), onBind(T). A subclass overrides the one it
 * likes and calls super first; every hook stores the item too, so any of them can also be called
 * directly. bindItem ends with {@link #refreshState()}, the hook for state that changes without a
 * new item (selection, read mark), which refreshView/refreshReadState run again on their own.
 * <p>
 * Row clicks reach the OnItemClickListener and then the PositionedActionListener set on the holder
 * (ItemAdapter passes its own), with the row's position in the content adapter and the bound item.
 * A click listener is put on the item view only if it has none yet.
 */
public class ItemViewHolder<T, VB extends FragmentBinding> extends RecyclerView.ViewHolder {

    /**
     * The bound item; item, data and mItem always hold the same object.
     */
    public T item;
    public T data;
    public T mItem;
    /**
     * Position given to the last bind.
     */
    public int position = RecyclerView.NO_POSITION;

    /**
     * The view binding; binding, viewBinding, mViewBinding and bind always hold the same object.
     * Null when the subclass names no binding class.
     */
    public VB binding;
    public VB viewBinding;
    public VB mViewBinding;
    public VB bind;

    public Context context;
    public LayoutInflater inflater;
    /**
     * The adapter this holder was created for.
     */
    public RecyclerView.Adapter adapter;

    public Activity activity;
    public LifecycleOwner owner;
    public Handler handler;
    public FragmentManager fragmentManager;

    public OnItemClickListener<T> onItemClickListener;
    public PositionedActionListener<T> itemActionListener;

    public ItemViewHolder(View itemView, RecyclerView.Adapter adapter) {
        this(itemView, adapter, null);
    }

    public ItemViewHolder(VB binding, RecyclerView.Adapter adapter) {
        this(binding.getView(), adapter, binding);
    }

    /**
     * A null binding is created from the subclass's type arguments and bound to itemView.
     */
    public ItemViewHolder(View itemView, RecyclerView.Adapter adapter, VB binding) {
        super(itemView);
        this.adapter = adapter;
        this.context = itemView.getContext();
        this.inflater = LayoutInflater.from(context);
        setBinding(binding != null ? binding : createBinding(itemView));
        initViews(this.binding);
        setupViews();
        initListeners();
    }

    private void setBinding(VB binding) {
        this.binding = binding;
        this.viewBinding = binding;
        this.mViewBinding = binding;
        this.bind = binding;
    }

    /**
     * Failures are printed and leave the binding null.
     */
    @SuppressWarnings("unchecked")
    private VB createBinding(View itemView) {
        Class<? extends FragmentBinding> type = GenericTypeHelper.findType(getClass(), FragmentBinding.class);
        if (type == null) {
            return null;
        }
        try {
            FragmentBinding created = type.getDeclaredConstructor().newInstance();
            created.bind(itemView);
            return (VB) created;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void store(T item) {
        this.item = item;
        this.data = item;
        this.mItem = item;
    }

    // ---- setup hooks, run once by the constructor ----

    public void initViews(VB binding) {
    }

    public void setupViews() {
    }

    public void initListeners() {
    }

    // ---- bind chain ----

    /**
     * Entry point of the adapter; runs the bind chain and then refreshState().
     */
    public void bindItem(T item, int position) {
        store(item);
        this.position = position;
        bind(item, position);
        refreshState();
    }

    public void bind(T item, int position) {
        store(item);
        this.position = position;
        bindData(item, position);
    }

    public void bindData(T item, int position) {
        store(item);
        this.position = position;
        bind(item);
    }

    public void bind(T item) {
        store(item);
        bindData(item);
    }

    public void bindData(T item) {
        store(item);
        setData(item);
    }

    public void setData(T item) {
        store(item);
        onBind(item);
    }

    public void onBind(T item) {
        store(item);
    }

    /**
     * Shows the state of the bound item that may change while it stays bound.
     */
    public void refreshState() {
    }

    public void refreshView() {
        refreshState();
    }

    public void refreshReadState() {
        refreshState();
    }

    // ---- listeners ----

    public ItemViewHolder<T, VB> setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
        installItemClick();
        return this;
    }

    public ItemViewHolder<T, VB> setItemClickListener(OnItemClickListener<T> listener) {
        return setOnItemClickListener(listener);
    }

    public ItemViewHolder<T, VB> setItemActionListener(PositionedActionListener<T> listener) {
        this.itemActionListener = listener;
        installItemClick();
        return this;
    }

    private void installItemClick() {
        if ((onItemClickListener != null || itemActionListener != null) && !itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(new RowClickListener(this));
        }
    }

    /**
     * Reports a click on the row, or on a view inside it, to both listeners.
     */
    public void performItemClick(View view) {
        int pos = getItemPosition();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, pos, item);
        }
        if (itemActionListener != null) {
            itemActionListener.onItemAction(view, pos, item);
        }
    }

    /**
     * Current position of the row in its content adapter: the adapter position without the
     * header row of a CustomRecyclerView, or the last bound position while the row is not laid
     * out.
     */
    public int getItemPosition() {
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return position;
        }
        if (itemView.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter outer = ((RecyclerView) itemView.getParent()).getAdapter();
            if (outer instanceof HeaderAdapter) {
                pos -= ((HeaderAdapter) outer).getHeaderCount();
            }
        }
        return pos;
    }

    // ---- context passed on by the adapter ----

    /**
     * An activity that has a lifecycle also becomes the owner.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (owner == null && activity instanceof LifecycleOwner) {
            owner = (LifecycleOwner) activity;
        }
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // ---- resources ----

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /**
     * Click listener of the item view; a click passes the ViewClickAspect interval check first.
     */
    public static class RowClickListener implements View.OnClickListener {

        public final ItemViewHolder holder;

        public RowClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (ViewClickAspect.isClickAllowed(toString())) {
                holder.performItemClick(v);
            }
        }
    }
}
