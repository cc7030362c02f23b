/*
 * Holds the dialog root and its two buttons, found by id under that root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

/**
 * Binds dlg_choice_request_mods_game_type: OK (pick an installed app) and cancel (search the
 * network) buttons.
 */
public final class DlgChoiceRequestModsGameTypeBinding extends FragmentBinding {
    public View rootLayout;
    /**
     * Both buttons are typed as plain View, so the layout may use any view type for them without
     * breaking the lookups.
     */
    public View okButton;
    public View cancelButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public DlgChoiceRequestModsGameTypeBinding bind(View view, View root, int viewType) {
        // Uses root when view is null. If both are null, the lookups throw a NullPointerException.
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        okButton = view.findViewById(R.id.dlg_choice_request_mods_game_type_ok);
        cancelButton = view.findViewById(R.id.dlg_choice_request_mods_game_type_cancel);
        return this;
    }

    @Override
    public DlgChoiceRequestModsGameTypeBinding inflate(LayoutInflater inflater) {
        // Relies on the inherited inflate helper returning this binding type for the cast to
        // succeed.
        return (DlgChoiceRequestModsGameTypeBinding) inflate(inflater, R.layout.dlg_choice_request_mods_game_type);
    }
}
