/*
 * Binds the loading overlay: bind casts the top view to FrameLayout and looks up the image, the
 * message row and its text under it, so a top view of another type throws ClassCastException.
 * Every inflate form is redeclared only to return FragmentTitleBinding; each ends in the
 * four-argument form, which inflates and binds just as the base class does.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.lib.widget.icon.FitScaleImageView;

/**
 * Binds layout_loading, the status overlay that BaseTitleFragment wraps around a page's content:
 * a loading image and a message (icon above text) in a FrameLayout top view.
 */
public final class FragmentTitleBinding extends FragmentBinding {
    public FitScaleImageView loadingView;
    public LinearLayout messageLayout;
    public TextView messageView;
    public FrameLayout rootLayout;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public FragmentTitleBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = (FrameLayout) view;
        this.loadingView = (FitScaleImageView) this.rootLayout.findViewById(R.id.layout_loading_img);
        this.messageLayout = (LinearLayout) this.rootLayout.findViewById(R.id.layout_loading_message_layout);
        this.messageView = (TextView) this.rootLayout.findViewById(R.id.layout_loading_message);
        return this;
    }

    @Override
    public FragmentTitleBinding inflate(LayoutInflater inflater) {
        return (FragmentTitleBinding) inflate(inflater, R.layout.layout_loading);
    }

    /**
     * Lets a caller inflate another layout that uses the same ids; with no parent, the inflated
     * view itself is bound.
     */
    @Override
    public FragmentTitleBinding inflate(LayoutInflater inflater, int layoutId) {
        return (FragmentTitleBinding) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public FragmentTitleBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (FragmentTitleBinding) inflate(inflater, layoutId, root, true);
    }

    /**
     * With a parent and attachToRoot true the inflater returns the parent, so bind sees the parent
     * and the ids are searched in all of it, not only in the new layout; with attachToRoot false
     * it returns the new layout.
     */
    @Override
    public FragmentTitleBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (FragmentTitleBinding) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }
}
