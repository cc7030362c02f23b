/*
 * Turns an incoming file or content URI into launch arguments for a package-install screen.
 * initData passes the launch intent to handleIntent, which sends content URIs through
 * installFromContent, copying the data to a local file first, and file URIs straight to
 * prepareInstall. prepareInstall picks the fragment class from the file extension and stores
 * title, class and path in pendingExtras. It then merges them into the intent and replaces the
 * activity's intent, and getArguments hands pendingExtras to the base class. Input that can't be
 * used finishes the activity.
 */
package com.dalbera.lib.splits.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.annotation.Permission;
import net.playmods.R;

import app.model.notice.ItemInfo;
import app.json.JsonParser;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.splits.fragment.SplitsFragment;
import app.xapk.ui.XApkFragment;
import app.base.lib.splits.helper.ObbHelper;

import java.io.File;

public class SplitsActivity extends BaseActivity {

    public static final String TAG = SplitsActivity.class.getSimpleName();

    /**
     * Filled by prepareInstall and returned from getArguments; null until prepareInstall runs, and
     * reset to null when it throws.
     */
    public Bundle pendingExtras;

    private void handleIntent(Intent intent) {
        if(intent == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        if(data == null) {
            finish();
            return;
        }
        String scheme = data.getScheme();
        // Only content and file schemes go on; any other scheme, such as http, finishes the
        // activity.
        if(ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            installFromContent(intent, data);
        } else if(ContentResolver.SCHEME_FILE.equals(scheme)) {
            File path = new File(data.getPath());
            prepareInstall(intent, path);
        } else {
            finish();
        }
    }

    public static void start(Context context, String path, String icon, String name, ItemInfo item) {
        Intent intent = new Intent(context, SplitsActivity.class);
        // A file URI, so handleIntent later takes the file branch with this path.
        intent.setData(Uri.fromFile(new File(path)));
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(item));
        intent.putExtra("icon", icon);
        intent.putExtra("app_name", name);
        ActivityLauncher.startIntent(context, intent);
    }

    @Override
    public Bundle getArguments(Bundle savedInstanceState) {
        return pendingExtras;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Permission(failRun = true, needStorageOK = true)
    public void installFromContent(Intent intent, Uri data) {
        try {
            // If no provider matches the authority, providerInfo is null and the next line throws,
            // which the catch turns into finish().
            ProviderInfo providerInfo = mContext.getPackageManager().resolveContentProvider(data.getAuthority(), 0);
            Context providerContext = mContext.createPackageContext(providerInfo.packageName, 0);
            ObbHelper.getInstance().attachProvider(providerContext, providerInfo);
            // The content is copied to a local file so prepareInstall can pick the screen by the
            // path's extension.
            File out = ObbHelper.getInstance().copyToFile(mContext, data);
            Uri.fromFile(out);
            prepareInstall(intent, out);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    public void prepareInstall(Intent intent, File file) {
        try {
            String path = file.getAbsolutePath();
            pendingExtras = new Bundle();
            pendingExtras.setClassLoader(SplitsActivity.class.getClassLoader());
            pendingExtras.putString("f_title", getString(R.string.playmods_text_manager_xapk_install));
            // The extension match is case-sensitive: /sdcard/game.apks selects SplitsFragment,
            // while game.APKS or game.apk finishes the activity.
            if(path.endsWith(".xapk")) {
                pendingExtras.putString("f_class", XApkFragment.class.getName());
            } else if(path.endsWith(".apks")) {
                pendingExtras.putString("f_class", SplitsFragment.class.getName());
            } else {
                finish();
                return;
            }
            pendingExtras.putString("file_path", path);
            // The extras are also merged into the intent and set back, so later getIntent() calls
            // see title, class and path.
            intent.putExtras(pendingExtras);
            setIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            pendingExtras = null;
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
