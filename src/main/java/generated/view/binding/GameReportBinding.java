package generated.view.binding;

import android.view.View;
import android.widget.EditText;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_search_report, the form for a game the search did not find: the game's
 * name, a contact and a message, and the send button (feedback_publish_view).
 */
public class GameReportBinding extends LayoutBinding {

    public EditText nameEdit;
    public EditText contactEdit;
    public EditText contentEdit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_search_report;
    }

    @Override
    public void onBind(View root) {
        nameEdit = root.findViewById(R.id.fragment_game_search_report_name);
        contactEdit = root.findViewById(R.id.fragment_game_search_report_contact);
        contentEdit = root.findViewById(R.id.fragment_game_search_report_content);
    }
}
