/*
 * Template for starting a game plugin. checkAndStartPlugin checks, in order, that the plugin is
 * enabled, the user is signed in and the version is valid. startPlugin then either starts the
 * installed plugin or downloads it. Subclasses supply every check and action, and the package name
 * and ArchiveInfo given to the setters are kept in public fields for them.
 */
package archive.util;

import android.content.Context;

import net.playmods.R;

import archive.model.info.ArchiveInfo;

/**
 * 游戏插件启动流程基类。
 */
public abstract class GamePluginLauncher {

    /**
     * 游戏插件信息。
     */
    public ArchiveInfo pluginInfo;
    /**
     * 游戏插件包名。
     */
    public String pluginPackage;

    /**
     * 设置插件的包名。
     *
     * @param packageName 插件包名
     */
    public void setPluginPackage(String packageName) {
        this.pluginPackage = packageName;
    }

    /**
     * 设置插件的信息。
     *
     * @param info 插件信息
     */
    public void setPluginInfo(ArchiveInfo info) {
        this.pluginInfo = info;
    }

    /**
     * 子类实现下载插件的逻辑
     */
    public abstract void downloadPlugin(Context context);

    public abstract void onPluginOutdated(Context context);

    /**
     * 检查插件是否存在。
     *
     * @return 插件是否存在
     */
    public abstract boolean isPluginInstalled();

    public abstract void onPluginMissing(Context context);

    /**
     * 检查插件是否启用。
     *
     * @return 插件是否启用
     */
    public abstract boolean isPluginEnabled();

    /**
     * 检查用户是否已经登录。
     *
     * @return 用户是否已经登录
     */
    public abstract boolean isSignedIn();

    /**
     * 检查插件版本是否有效。
     *
     * @return 插件版本是否有效
     */
    public abstract boolean isVersionValid();

    /**
     * 启动已安装的插件，默认空实现。
     */
    public void startPluginLocally(Context context) {
    }

    /**
     * 显示消息给用户。
     *
     * @param context Android 上下文环境
     */
    public abstract void showNotice(Context context, int resId);

    /**
     * 整体插件启动流程。
     * 检查各种条件并根据需要下载或启动插件。
     */
    public void checkAndStartPlugin(Context context) {
        // A disabled plugin ends the flow with no notice. Sign-in is checked before version, so a
        // signed-out user with an invalid version sees only the sign-in notice.
        if (isPluginEnabled()) {
            if (isSignedIn()) {
                if (isVersionValid()) {
                    startPlugin(context);
                } else {
                    showNotice(context, R.string.playmods_dlg_game_plugin_check_version_for_start);
                }
            } else {
                showNotice(context, R.string.playmods_dlg_game_plugin_notice_sign_start);
            }
        }
    }

    /**
     * 已安装则直接启动插件，否则下载。
     */
    public void startPlugin(Context context) {
        // Calling this directly skips all three checks.
        if (isPluginInstalled()) {
            startPluginLocally(context);
        } else {
            downloadPlugin(context);
        }
    }

}
