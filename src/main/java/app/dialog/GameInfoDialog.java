package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.android.bean.game.GameBasicInfoBean;

import net.playmods.R;

import app.navigate.DetailNavigator;
import app.ui.item.FragmentBinding;

/**
 * Shows a game found from a share code (see ClipboardChecker): its name and short description,
 * and a button that opens its detail page.
 */
public class GameInfoDialog extends BaseDialog<FragmentBinding> {

    public GameBasicInfoBean gameInfo;

    public GameInfoDialog(Context context) {
        super(context);
        positiveText = context.getString(R.string.game_info_dialog_open);
    }

    public GameInfoDialog setGameInfo(GameBasicInfoBean gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    /**
     * Fills title and message from the game; the dialog is ready to be shown.
     */
    public GameInfoDialog build() {
        setTitle(gameInfo.name);
        setMessage(TextUtils.isEmpty(gameInfo.subName) ? gameInfo.description : gameInfo.subName);
        return this;
    }

    @Override
    public void onConfirm(View view) throws NoSuchMethodException {
        super.onConfirm(view);
        DetailNavigator.openDetailById(context, gameInfo.id);
    }
}
