package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import net.playmods.R;

/**
 * Binds fragment_request_mods_detail, the mod request page: its own toolbar, the chosen game (icon
 * and name) with the button that picks one, the mod type tags (modTypeFlow inside
 * modTypeContainer, which grows while the keyboard is open), the request text, the community link
 * and the submit button, all in one scroll view.
 */
public final class RequestModsDetailBinding extends FragmentBinding {

    /**
     * The page's toolbar.
     */
    public static final class ToolbarLayout {
        public Toolbar toolbar;
    }

    public ScrollView scrollView;
    public final ToolbarLayout toolbarLayout = new ToolbarLayout();
    public View gameLayout;
    public ImageView gameIconView;
    public TextView gameNameView;
    public View gameSelectButton;
    public LinearLayout modTypeContainer;
    public GridLayout modTypeFlow;
    public EditText requestInput;
    public TextView feedbackText;
    public View submitButton;

    @Override
    public View getView() {
        return scrollView;
    }

    @Override
    public RequestModsDetailBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        scrollView = (ScrollView) view;
        toolbarLayout.toolbar = view.findViewById(R.id.fragment_request_mods_detail_toolbar);
        gameLayout = view.findViewById(R.id.fragment_request_mods_detail_game);
        gameIconView = view.findViewById(R.id.fragment_request_mods_detail_game_icon);
        gameNameView = view.findViewById(R.id.fragment_request_mods_detail_game_name);
        gameSelectButton = view.findViewById(R.id.fragment_request_mods_detail_game_select);
        modTypeContainer = view.findViewById(R.id.fragment_request_mods_detail_type_container);
        modTypeFlow = view.findViewById(R.id.fragment_request_mods_detail_type_flow);
        requestInput = view.findViewById(R.id.fragment_request_mods_detail_input);
        feedbackText = view.findViewById(R.id.fragment_request_mods_detail_feedback);
        submitButton = view.findViewById(R.id.fragment_request_mods_detail_submit);
        return this;
    }

    @Override
    public RequestModsDetailBinding inflate(LayoutInflater inflater) {
        return (RequestModsDetailBinding) inflate(inflater, R.layout.fragment_request_mods_detail);
    }
}
