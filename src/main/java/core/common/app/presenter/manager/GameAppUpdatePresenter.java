package core.common.app.presenter.manager;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

import app.paging.PagedPresenter;
import app.presenter.PagedListPresenter;

import core.common.app.helper.update.AppUpdateManager;

/**
 * The updates tab of the game manager: the installed games with a newer version, as
 * AppUpdateManager finds them.
 */
public class GameAppUpdatePresenter extends PagedPresenter<PagedListPresenter, GameInfoAndTagBean> {

    public static final String EVENT_PAGE = "GameManager";
    public static final String EVENT_MODULE = "GameManager_update_down";
    public static final String EVENT_TAG = "GameManager_update_click";

    @Override
    public void loadData() {
        AppUpdateManager.getInstance().checkUpdates(listCallback);
    }

    /**
     * Statistics names the rows report their download and click under.
     */
    public String getEventPage() {
        return EVENT_PAGE;
    }

    public String getEventModule() {
        return EVENT_MODULE;
    }

    public String getEventTag() {
        return EVENT_TAG;
    }
}
