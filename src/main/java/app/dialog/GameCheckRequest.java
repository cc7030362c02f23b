package app.dialog;

import android.content.Context;
import android.view.View;

import net.playmods.R;

import app.crypto.EventTracker;
import app.launcher.shortcut.ShortcutCallback;
import app.shortcut.MiniGameShortcut;
import app.ui.item.FragmentBinding;

/**
 * Offers to pin a launcher shortcut to the mini games; the main screen shows it on the mini game
 * tab when MiniGameShortcut asks for it. Confirming sends the request to the launcher and tells
 * the outcome in a toast.
 */
public class GameCheckRequest extends BaseDialog<FragmentBinding> {

    public GameCheckRequest(Context context) {
        super(context);
        title = context.getString(R.string.playmods_text_mini_game);
        message = context.getString(R.string.mini_game_shortcut_message);
        positiveText = context.getString(R.string.mini_game_shortcut_add);
    }

    @Override
    public void onConfirm(View view) throws NoSuchMethodException {
        super.onConfirm(view);
        MiniGameShortcut.getInstance().createShortcut(context, new ShortcutCallback() {
            @Override
            public void onSuccess(String shortcutId) {
                EventTracker.getInstance().showToast(R.string.mini_game_shortcut_added);
            }

            @Override
            public void onFailure(String shortcutId) {
                EventTracker.getInstance().showToast(R.string.mini_game_shortcut_failed);
            }
        });
    }
}
