package ui.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.item.FragmentBinding;

/**
 * The shorter form of {@link FragmentBinding} used by the older screens, list holders and
 * dialogs. A binding either inflates its own layout ({@link #inflate(LayoutInflater)}) or takes a
 * view that already holds it ({@link #bind(View)}); both keep the top view ({@link #getRoot()})
 * and look up the views its users read in {@link #onBind(View)}.
 * <p>
 * A subclass supplies {@link #getLayoutId()} and {@link #onBind(View)}; where its users assign the
 * result of inflate or bind to the subclass type, it overrides them with its own return type.
 */
public abstract class LayoutBinding extends FragmentBinding {

    private View root;

    /**
     * @return the layout that {@link #inflate(LayoutInflater)} inflates
     */
    public abstract int getLayoutId();

    /**
     * Looks up the binding's views under {@code root}, the layout's top view.
     */
    public abstract void onBind(View root);

    /**
     * Inflates the layout unattached and binds it.
     */
    @Override
    public LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout with the layout params of {@code parent}, adds it to the parent when
     * asked, and binds it.
     */
    public LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a view that already holds the layout, e.g. a list item's view.
     */
    @Override
    public LayoutBinding bind(View root) {
        this.root = root;
        onBind(root);
        return this;
    }

    @Override
    public LayoutBinding bind(View view, View root, int viewType) {
        return bind(view != null ? view : root);
    }

    /**
     * @return the layout's top view, or null before inflate/bind
     */
    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
