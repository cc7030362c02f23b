package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the hand-written view bindings of screens and list items. A binding inflates its layout
 * (or takes a view that already exists), keeps the views its users read in fields and returns
 * itself, so a call chains: {@code new ScoreView().inflate(inflater).rating}.
 * <p>
 * A subclass supplies {@link #bind(View, View, int)} (the view lookups), {@link #getView()} (its
 * top view) and {@link #inflate(LayoutInflater)} (its own layout); the other inflate forms end in
 * {@link #inflate(LayoutInflater, int, ViewGroup, boolean)}, which inflates and binds.
 */
public abstract class FragmentBinding {

    /**
     * @return the top view of the bound layout, or null before inflate/bind
     */
    public abstract View getView();

    /**
     * Looks up the views of the layout under {@code view}; a null view means {@code root} itself is
     * the layout's top view.
     */
    public abstract FragmentBinding bind(View view, View root, int viewType);

    /**
     * Inflates the binding's own layout, unattached.
     */
    public abstract FragmentBinding inflate(LayoutInflater inflater);

    public FragmentBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, (ViewGroup) null);
    }

    /**
     * With a root the inflated layout is attached to it (the inflater then returns root).
     */
    public FragmentBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    public FragmentBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    /**
     * Binds a view that already holds the layout, e.g. an item view or a fragment's content view.
     */
    public FragmentBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    /**
     * The top view, under the name list holders use; the same as {@link #getView()}.
     */
    public View getRoot() {
        return getView();
    }

    /**
     * Type reported to lists that mix bindings; 1 unless a subclass says otherwise.
     */
    public int getViewType() {
        return 1;
    }
}
