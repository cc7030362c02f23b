package core.common.app.presenter.pager;

import android.os.Bundle;

import com.dalbera.android.model.game.GameManagerPagerModel;
import com.dalbera.lib.fragment.BaseFragment;

import app.base.common.presenter.TabPagerPresenter;

/**
 * The game manager's tabs (downloads, updates, installed, archives on storage); it opens on the
 * tab the caller asked for in "index_main".
 */
public class GameManagerPresenter extends TabPagerPresenter<GameManagerPagerModel> {

    public static final String EXTRA_INDEX = "index_main";

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        if (arguments != null) {
            setCurrentPosition(arguments.getInt(EXTRA_INDEX, 0));
        }
    }

    /**
     * The page that is shown and hidden with the manager: the current tab.
     */
    public BaseFragment getActionView() {
        return getCurrentFragment();
    }
}
