package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

/**
 * Binds fragment_app_choice_app, the app chooser: the frame the app list page goes in
 * (layout_frame) over the confirm button.
 */
public final class AppChoiceAppBinding extends FragmentBinding {
    public View rootLayout;
    public View confirmButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public AppChoiceAppBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        confirmButton = view.findViewById(R.id.fragment_app_choice_app_confirm);
        return this;
    }

    @Override
    public AppChoiceAppBinding inflate(LayoutInflater inflater) {
        return (AppChoiceAppBinding) inflate(inflater, R.layout.fragment_app_choice_app);
    }
}
