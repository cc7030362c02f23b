/*
 * Base for floating-window presenters. It lets one show only when the game state manager reports
 * ready, whatever context is passed.
 */
package app.floating.presenter.base;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import app.common.tool.manager.game.GameStateManager;
import app.common.tool.presenter.BaseFloatingPresenter;
import app.common.tool.presenter.PresenterListener;

public abstract class FloatingBasePresenter extends BaseFloatingPresenter {

    public FloatingBasePresenter(Context context, Handler handler, LayoutInflater layoutInflater, PresenterListener loadingListener) {
        super(context, handler, layoutInflater, loadingListener);
    }

    @Override
    public boolean canShow(Context context) {
        // The context argument is not consulted. Readiness is read from the shared game state
        // singleton at each call.
        return GameStateManager.getInstance().isReady();
    }
}
