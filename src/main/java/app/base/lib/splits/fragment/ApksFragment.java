package app.base.lib.splits.fragment;

import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.util.Locale;

import app.apk.obb.ApkAbiCache;
import app.crypto.EventTracker;
import app.xapk.contract.ObbView;
import app.xapk.installer.ObbInstallPresenter;
import app.xapk.parse.apks.ParseTask;
import app.xapk.ui.BaseInstallFragment;

import net.playmods.R;

/**
 * Install screen of an .apks archive (split APKs with a meta file): shows how far the APKs are
 * unpacked and closes once they are handed to the package installer.
 */
public class ApksFragment extends BaseInstallFragment<ObbInstallPresenter> implements ObbView {

    @Override
    public String getName() {
        return "ApksFragment";
    }

    @Override
    public void onUnpackStart(ParseTask task) {
        setInstallInfo(LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, ""));
    }

    @Override
    public void onUnpackProgress(ParseTask task) {
        // Same rule as the XAPK screen: a percentage only when the total is known.
        if (task.totalSize > 0) {
            setInstallInfo(LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk,
                    String.format(Locale.ENGLISH, "%.2f", task.copiedBytes * 100f / task.totalSize)) + "%");
        } else {
            setInstallInfo(LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, ""));
        }
    }

    @Override
    public void onUnpackFinish(ParseTask task) {
        EventTracker.getInstance().showToast(R.string.playmods_toast_tip_4_package_installer_toto_install);
        finish();
    }

    @Override
    public boolean isFinishing() {
        return activity == null || activity.isFinishing();
    }

    @Override
    public void onInstallFile(File file) {
        ApkAbiCache.scanApkAbi(file, presenter.getGameInfo());
    }

    @Override
    public void onError(int errorCode) {
        EventTracker.getInstance().showToast(R.string.playmods_toast_tip_4_package_installer_install_fail_2);
        finish();
    }
}
