/*
 * Pages mod entries for a package through ModListRequest, with packageName as the source id.
 */
package app.game.tag;

import android.os.Bundle;
import android.text.TextUtils;

import app.game.list.GameInfoListBase;
import app.main.client.view.game.tag.PackageInfoListView;
import app.settings.mod.request.ModListRequest;

public class PackageInfoList extends GameInfoListBase<PackageInfoListView> {

    public String packageName;

    @Override
    public void refresh2() {
        // An empty or null package name shows the empty view and sends no request.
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
    }

    @Override
    public void loadPage(int page) {
        ModListRequest request = new ModListRequest();
        request.setSourceId(packageName);
        request.setPage(page);
        requestData(request, pageCallback);
    }
}
