package app.apk.install;

import com.dalbera.android.network.download.DownloadFileBean;

import app.model.notice.ItemInfo;

/**
 * A downloaded package handed to an installer: its package names, its file and the download it
 * came from.
 */
public class InstallInfo {

    public String pkgName;

    /** The package name the app really installs under, when it differs from pkgName. */
    public String realPkgName;

    public String savePath;

    public ItemInfo reportInfo;

    public DownloadFileBean downloadFileBean;

    /**
     * The package the install is tracked under: the real name when there is one.
     */
    public String getPackageName() {
        return realPkgName != null && !realPkgName.isEmpty() ? realPkgName : pkgName;
    }
}
