package generated.view.binding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_manager_update: the list of updates (layout_recycleview) and the
 * update-all button under it (updateAllView).
 */
public class GameAppUpdateBinding extends LayoutBinding {
    public TextView updateAllView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_manager_update;
    }

    @Override
    public void onBind(View root) {
        updateAllView = root.findViewById(R.id.fragment_game_manager_update_all);
    }
}
