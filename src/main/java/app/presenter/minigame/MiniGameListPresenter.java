/*
 * Loads mini games page by page for one area. onCreate has to run first, since it reads the area
 * code from the "code" entry of the arguments bundle. Each page request then sends that code with
 * the page number and reports back through the inherited page callback.
 */
package app.presenter.minigame;

import android.os.Bundle;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import app.mini.game.CustomAreaGameRequest;
import app.core.main.view.minigame.MiniGameListView;
import app.paging.PagedPresenter;

public class MiniGameListPresenter extends PagedPresenter<MiniGameListView, MiniGameBean> {

    public String code = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        code = bundle.getString("code");
    }

    @Override
    public void loadPage(int page) {
        CustomAreaGameRequest request = new CustomAreaGameRequest();
        request.setAreaId(code);
        request.setPage(page);
        startRequest(request, pageCallback);
    }

}
