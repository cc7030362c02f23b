package app.base.archive.tk.presenter.main;

import net.playmods.R;

import app.base.archive.tk.view.main.TkMainView;
import app.module.archive.presenter.ArchiveMainPresenter;

/**
 * The in-game tool's main page. It always draws its own title bar (share and refresh), laid over
 * the game's video header rather than above it.
 */
public class TkMainPresenter extends ArchiveMainPresenter<TkMainView> {

    @Override
    public int getToolbarLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public boolean isToolbarAboveContent() {
        return false;
    }
}
