/*
 * Pages mod entries for a package and can report an empty first page to a listener in another
 * process. readArguments gets that listener from a binder in the arguments. loadPage serves page 1
 * from GameListCache when it has items, and otherwise sends ModListRequest. requestPage checks for
 * an empty first page after the base handling, then calls onRecommendResult.
 */
package app.game.tag;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.game.list.GameInfoListBase;
import app.main.client.view.game.tag.PackageInfoRemoteView;
import app.bean.ResultBean;
import app.launcher.ActivityLauncher;
import app.settings.mod.recommend.aidl.ModRecommendListener;
import app.config.manager.GameListCache;
import app.settings.mod.request.ModListRequest;

public class PackageInfoRemoteList extends GameInfoListBase<PackageInfoRemoteView> implements ModRecommendListener {

    public String packageName;
    public ModRecommendListener recommendListener;
    /**
     * The page from the latest loadPage call. If loadPage(2) is called before page 1's result
     * arrives, the empty-page check is skipped for that result.
     */
    private int lastRequestedPage;

    @Override
    public void refresh2() {
        if (TextUtils.isEmpty(packageName)) {
            showEmpty();
            return;
        }
        super.refresh2();
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        packageName = bundle.getString("package_name");
        // The binder is wrapped with the AIDL stub. It stays null if the arguments carry no
        // binder, and then only the empty view is shown.
        IBinder binder = ActivityLauncher.getBinder(bundle);
        if (binder != null) {
            recommendListener = ModRecommendListener.Stub.asInterface(binder);
        }
    }

    @Override
    public void loadPage(int page) {
        lastRequestedPage = page;
        // First page may already be cached
        if (page == 1) {
            ResultBean<ArrayDataBean<GameInfoAndTagBean>> result = GameListCache.getInstance().getResult();
            // The cache is used only when every level down to the list is non-null and the list
            // has items. Anything else falls through to a network request.
            if (result != null && result.data != null && result.data.list != null && !result.data.list.isEmpty()) {
                pageCallback.onSuccess(result);
                return;
            }
        }
        ModListRequest request = new ModListRequest();
        request.setSourceId(packageName);
        request.setPage(page);
        requestData(request, pageCallback);
    }

    @Override
    public IBinder asBinder() {
        // Returns null because this object only receives calls locally and is never sent across
        // processes.
        return null;
    }

    @Override
    public void onRecommendResult() {
        if (recommendListener != null) {
            try {
                // Any failure of the remote call is swallowed, so the empty view below is still
                // shown.
                recommendListener.onRecommendResult();
            } catch (Exception e) {

            }
        }
        showEmpty();
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result, boolean noPage) {
        super.requestPage(result, noPage);
        // The check runs after super on the first page only. An empty list notifies the
        // remote listener and shows the empty view.
        if (lastRequestedPage == 1 && (result == null || result.data == null
                || result.data.list == null || result.data.list.isEmpty())) {
            onRecommendResult();
        }
    }
}
