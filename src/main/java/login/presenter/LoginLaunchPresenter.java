/*
 * Shows an item described by JSON in the launch arguments, then reports back to a caller across a
 * binder and closes itself. onCreate parses the item and, if the launcher passed a binder, wraps
 * it as the remote listener. onStart displays the item and schedules onShareResult after 1500 ms.
 * If the screen pauses before that delay ends, the delayed report is skipped and onResume sends it
 * instead.
 */
package login.presenter;

import android.os.Bundle;
import android.os.IBinder;

import app.bean.ItemInfo;
import app.crypto.FileUtils;
import app.login.share.ShareResultListener;
import app.paging.BasePresenter;
import app.launcher.ActivityLauncher;
import app.json.JsonParser;
import login.contract.ContentView;

public class LoginLaunchPresenter extends BasePresenter<ContentView> implements ShareResultListener {

    public static final int DEFAULT_REQUEST_CODE = 192;

    public boolean paused;
    public ItemInfo loginData;
    public ShareResultListener remoteCallback;

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception here, including one from a null loginData, is only logged, so the
            // delayed report below is still scheduled.
            FileUtils.showItem(activity, loginData.path, loginData.version, loginData.name, loginData.iconUrl, loginData.description);
        } catch (Exception e) {
            e.printStackTrace();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // paused is never reset, so once the screen has paused, the report is left to
                // onResume.
                if (paused) {
                    return;
                }
                onShareResult();
            }
        }, 1500);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            onShareResult();
        }
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        String data = arguments.getString("playmods_data");
        loginData = JsonParser.getInstance().fromJson(data, ItemInfo.class);
        IBinder binder = ActivityLauncher.getBinder(arguments);
        if (binder != null) {
            remoteCallback = ShareResultListener.ShareResultStub.asInterface(binder);
        }
    }

    @Override
    public void onShareResult() {
        // Any exception from the remote call is ignored, and closeView runs either way.
        if (remoteCallback != null) {
            try {
                remoteCallback.onShareResult();
            } catch (Exception e) {
            }
        }
        closeView();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
