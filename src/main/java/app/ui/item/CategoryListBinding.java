/*
 * Gives the category overview page handles on three sections, each an outer view plus a
 * LinearLayout container. bind finds all six by id under the root that getView returns.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import net.playmods.R;

/**
 * Binds fragment_game_category_info, the category overview: three sections (categories, game
 * tags, app tags), each a layout with a title and a container the page fills.
 */
public final class CategoryListBinding extends FragmentBinding {
    public View rootLayout;
    /**
     * Section views are typed as plain View and containers as LinearLayout. findViewById's generic
     * result is cast to the field type, so each container id must hold a LinearLayout.
     */
    public View categoryLayout;
    public LinearLayout categoryContainer;
    public View gameTagLayout;
    public LinearLayout gameTagContainer;
    public View appTagLayout;
    public LinearLayout appTagContainer;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public CategoryListBinding bind(View view, View root, int viewType) {
        // Uses root when view is null. If both are null, the first lookup throws.
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        categoryLayout = view.findViewById(R.id.fragment_game_category_layout);
        categoryContainer = view.findViewById(R.id.fragment_game_category_container);
        gameTagLayout = view.findViewById(R.id.fragment_game_category_game_tag_layout);
        gameTagContainer = view.findViewById(R.id.fragment_game_category_game_tag_container);
        appTagLayout = view.findViewById(R.id.fragment_game_category_app_tag_layout);
        appTagContainer = view.findViewById(R.id.fragment_game_category_app_tag_container);
        return this;
    }

    @Override
    public CategoryListBinding inflate(LayoutInflater inflater) {
        return (CategoryListBinding) inflate(inflater, R.layout.fragment_game_category_info);
    }
}
