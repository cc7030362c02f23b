package app.settings.presenter.game;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.bean.ModItemTypeBean;

import net.playmods.R;

import java.util.ArrayList;
import java.util.List;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import app.settings.mod.request.ModCreateRequest;
import app.settings.mod.request.ModTagRequest;
import app.settings.mod.view.game.ModTagView;

/**
 * The mod request page: the game the request is for (a server game, from the arguments or the game
 * search, or an installed app from the app chooser), up to three mod types from the server's list,
 * and sending the request (mod/create).
 */
public class RequestModsDetailPresenter extends BasePresenter<ModTagView> {

    /**
     * Most mod types one request may name.
     */
    public static final int MAX_MOD_TYPES = 3;

    /**
     * Request type: a game of the server (it has an id), or an app installed on the device.
     */
    public static final int TYPE_SERVER_GAME = 1;
    public static final int TYPE_INSTALLED_APP = 2;

    public String gameId = "";
    public String gameName = "";
    public String iconUrl = "";
    public String packageName = "";
    public int versionCode;
    public String versionName = "";
    public final List<ModItemTypeBean> selectedTypes = new ArrayList<>();
    public boolean typesLoaded;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        gameId = valueOf(arguments.getString("_id"));
        gameName = valueOf(arguments.getString("app_name"));
        iconUrl = valueOf(arguments.getString("image_url"));
        packageName = valueOf(arguments.getString("package_name"));
        versionCode = arguments.getInt("version_code");
        versionName = valueOf(arguments.getString("version_name"));
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Loads the mod types once; the page adds one tag per type.
     */
    @Override
    public void loadData() {
        if (typesLoaded) {
            return;
        }
        sendRequest(new ModTagRequest(), new RequestCallback<List<ModItemTypeBean>>() {
            @Override
            public void onSuccess(ResultBean<List<ModItemTypeBean>> result) {
                if (result.data != null && !typesLoaded) {
                    typesLoaded = true;
                    view.showModTypes(result.data);
                }
            }

            @Override
            public void onFailure(ResultBean<List<ModItemTypeBean>> result) {
                EventTracker.getInstance().showToast(R.string.playmods_data_fail);
            }
        });
    }

    public String getSelectedIconUrl() {
        return iconUrl;
    }

    public String getSelectedGameName() {
        return gameName;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Selects or clears a mod type. Selecting fails (false) when three types are already chosen.
     */
    public boolean setModType(ModItemTypeBean type, boolean select) {
        if (!select) {
            selectedTypes.remove(type);
            return true;
        }
        if (selectedTypes.contains(type)) {
            return true;
        }
        if (selectedTypes.size() >= MAX_MOD_TYPES) {
            return false;
        }
        selectedTypes.add(type);
        return true;
    }

    /**
     * A server game picked in the game search.
     */
    public void setGameInfo(String id, String packageName, int versionCode, String versionName, String icon, String name) {
        this.gameId = valueOf(id);
        this.packageName = valueOf(packageName);
        this.versionCode = versionCode;
        this.versionName = valueOf(versionName);
        this.iconUrl = valueOf(icon);
        this.gameName = valueOf(name);
        view.showModDetail(iconUrl, gameName, true);
    }

    /**
     * An installed app picked in the app chooser; its name and version come from the package.
     */
    public void setPackageName(String packageName) {
        this.packageName = valueOf(packageName);
        this.gameId = "";
        this.iconUrl = "";
        PackageInfo info = LibApplication.instance.getPackageInfo2(this.packageName);
        if (info != null) {
            this.gameName = valueOf(LibApplication.instance.getAppName(info));
            this.versionCode = info.versionCode;
            this.versionName = valueOf(info.versionName);
        }
        view.showMessage(this.packageName);
    }

    /**
     * Sends the request for the chosen game and types with the typed text; closes the page once
     * the server took it.
     */
    public void sendRequest(String message) {
        if (TextUtils.isEmpty(gameId) && TextUtils.isEmpty(packageName)) {
            EventTracker.getInstance().showToast(R.string.playmods_190_request_mods_detail_select_game);
            return;
        }
        if (selectedTypes.isEmpty()) {
            EventTracker.getInstance().showToast(R.string.playmods_190_request_mods_detail_select_type);
            return;
        }
        ModCreateRequest request = new ModCreateRequest();
        request.setModName(gameName);
        request.setTagIds(selectedTypes);
        request.setDescription(message);
        request.setType(TextUtils.isEmpty(gameId) ? TYPE_INSTALLED_APP : TYPE_SERVER_GAME);
        request.setSource(TextUtils.isEmpty(gameId) ? packageName : gameId);
        request.setVersion(versionName);
        request.params.packageName = packageName;
        sendRequest(request, new RequestCallback<List<ModItemTypeBean>>() {
            @Override
            public void onStart() {
                showLoadingMessage(R.string.playmods_190_request_mods_detail_submitting);
            }

            @Override
            public void onSuccess(ResultBean<List<ModItemTypeBean>> result) {
                EventTracker.getInstance().showToast(R.string.playmods_190_request_mods_detail_submit_success);
                closeView();
            }

            @Override
            public void onFailure(ResultBean<List<ModItemTypeBean>> result) {
                EventTracker.getInstance().showToast(R.string.playmods_data_fail);
            }
        });
    }
}
