package generated.view.binding;

import android.view.View;

import app.download.widget.LetterIndexView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_app_uninstall: the installed apps (layout_recycleview) and the letter bar
 * beside them (letterView).
 */
public class GameAppUninstallBinding extends LayoutBinding {
    public LetterIndexView letterView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_app_uninstall;
    }

    @Override
    public void onBind(View root) {
        letterView = root.findViewById(R.id.fragment_game_app_uninstall_letter);
    }
}
