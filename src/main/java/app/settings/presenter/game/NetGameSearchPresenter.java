package app.settings.presenter.game;

import android.os.IBinder;
import android.text.TextUtils;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.launcher.ActivityLauncher;
import app.paging.PagedPresenter;
import app.settings.AppChooserCallback;
import app.settings.mod.request.GameSearchRequest;
import app.settings.mod.view.game.GameSearchView;

/**
 * The game search of the mod request page: pages of server results for the typed keyword, and the
 * chosen game sent back through the AppChooserCallback binder of the page that opened the search.
 */
public class NetGameSearchPresenter extends PagedPresenter<GameSearchView, GameInfoAndTagBean> {

    public String keyword = "";

    /**
     * Runs a new search from page 1; an empty keyword searches nothing.
     */
    public void search(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        refresh2();
    }

    @Override
    public void loadPage(int page) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        GameSearchRequest request = new GameSearchRequest();
        request.setKeyword(keyword);
        request.setPage(page);
        sendRequest(request, pageCallback);
    }

    /**
     * Hands the game to the opener (a failing remote call is only logged) and closes the page.
     */
    public void onGameSelected(String gameId, int versionCode, String versionName, String packageName, String iconUrl,
                               String gameName) {
        IBinder binder = ActivityLauncher.getBinder(arguments);
        AppChooserCallback callback = AppChooserCallback.Stub.asInterface(binder);
        if (callback != null) {
            try {
                callback.onGameSelected(gameId, versionCode, versionName, packageName, iconUrl, gameName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        closeView();
    }
}
