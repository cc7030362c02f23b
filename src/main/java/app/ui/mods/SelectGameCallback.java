/*
 * Receives the two choices of the game type dialog opened by SelectGameClickListener and opens the
 * matching picker. onLoadStart opens NetGameSearchFragment for a network search, and onLoadEnd
 * opens AppChoiceAppFragment seeded with the presenter's current package name. Each picker reports
 * back through an adapter whose callback switches to the fragment's UI thread before updating the
 * presenter.
 */
package app.ui.mods;

import android.os.RemoteException;

import app.config.callback.RemoteCallAdapter;
import app.config.callback.StateCallback;
import app.config.callback.StringListenerAdapter;
import settings.fragment.AppChoiceAppFragment;
import app.settings.presenter.game.RequestModsDetailPresenter;

public class SelectGameCallback implements StateCallback {

    public final SelectGameClickListener clickListener;

    public SelectGameCallback(SelectGameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onLoadStart() {
        NetGameSearchFragment.start(RequestModsDetailFragment.getActivityForLaunch(this.clickListener.fragment), new RemoteCallAdapter() {
            @Override
            public void onGameSelected(final String id, final int versionCode, final String versionName, final String packageName, final String icon, final String name) throws RemoteException {
                // runOnUiThread makes the presenter update run on the UI thread, whichever thread
                // this callback arrives on.
                SelectGameCallback.this.clickListener.fragment.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((RequestModsDetailPresenter) RequestModsDetailFragment.getPresenterForResult(SelectGameCallback.this.clickListener.fragment)).setGameInfo(id, packageName, versionCode, versionName, icon, name);
                    }
                });
            }
        });
    }

    @Override
    public void onLoadEnd() {
        // The current package name is read once, when the picker opens.
        AppChoiceAppFragment.startWithParams(RequestModsDetailFragment.getActivityForBack(this.clickListener.fragment), ((RequestModsDetailPresenter) RequestModsDetailFragment.getPresenterForPackage(this.clickListener.fragment)).getPackageName(), true, new StringListenerAdapter() {
            @Override
            public void onAppChosen(final String packageName) {
                SelectGameCallback.this.clickListener.fragment.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((RequestModsDetailPresenter) RequestModsDetailFragment.getPresenterForGame(SelectGameCallback.this.clickListener.fragment)).setPackageName(packageName);
                    }
                });
            }
        });
    }
}
