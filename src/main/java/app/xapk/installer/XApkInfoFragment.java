/*
 * Presenter for one archive's info screen: onCreate reads the file path, item JSON, icon name and
 * app name from the arguments, and onStart asks ObbDataCopier to open that archive in the
 * background and report to the view. A missing file path finishes the activity before any field is
 * set.
 */
package app.xapk.installer;

import android.os.Bundle;
import android.text.TextUtils;

import app.apk.obb.ObbDataCopier;
import app.json.JsonParser;
import app.model.notice.ItemInfo;
import app.paging.BasePresenter;
import app.xapk.contract.XApkTaskView;

import java.io.File;

public class XApkInfoFragment extends BasePresenter<XApkTaskView> {
    public ItemInfo appInfo;
    public String iconName;
    public String appName;
    public File apkFile;

    public ItemInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view gets the results for apkFile, along with the app name from the arguments; the
        // version stays the one of the archive's manifest.
        ObbDataCopier.openArchiveAsync("", apkFile, null, appName, view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String filePath = bundle.getString("file_path");
        if (TextUtils.isEmpty(filePath)) {
            activity.finish();
            return;
        }
        String stringData = bundle.getString("playmods_data");
        this.appInfo = (ItemInfo) JsonParser.getInstance().fromJson(stringData, ItemInfo.class);
        this.iconName = bundle.getString("icon");
        this.appName = bundle.getString("app_name");
        apkFile = new File(filePath);
    }
}
