/*
 * Wraps an ad entry whose inflated layout is a single ImageView, so bind stores that view itself
 * instead of searching children. The inflate overloads add defaults until the four-argument form
 * inflates and binds.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.playmods.R;

public final class GameDiscoverAdItem extends FragmentBinding {
    public ImageView adImage;

    @Override
    public View getView() {
        return this.adImage;
    }

    @Override
    public GameDiscoverAdItem bind(View view, View root, int viewType) {
        // When both view and root are null, adImage simply becomes null. Nothing here throws; only
        // later use of the field does.
        if (view == null) {
            view = root;
        }
        this.adImage = (ImageView) view;
        return this;
    }

    @Override
    public GameDiscoverAdItem inflate(LayoutInflater inflater) {
        return (GameDiscoverAdItem) inflate(inflater, R.layout.fragment_game_discover_header_ad_item);
    }

    @Override
    public GameDiscoverAdItem inflate(LayoutInflater inflater, int layoutId) {
        return (GameDiscoverAdItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public GameDiscoverAdItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (GameDiscoverAdItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public GameDiscoverAdItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (GameDiscoverAdItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
