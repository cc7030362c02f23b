/*
 * Starts the manager, update and settings screens, the system accessibility and permission pages,
 * and the local picture picker. Most methods fill an Intent and pass it to the inherited
 * ActivityLauncher helpers with a localized title. The picker goes through o instead. o packs its
 * arguments into a PictureSelectCall closure plus a join point made from methodPointcut, then
 * hands both with the cached @Permission annotation to PermissionAspect. Proceeding that closure
 * calls startPictureSelectActivity. The static initializer sets methodPointcut before any call to
 * o can use it.
 */
package app.navigate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.services.InstallAccessibilityService;
import app.callback.PhotoCallback;
import com.dalbera.lib.annotation.Permission;

import app.aspect.PermissionAspect;
import app.config.manager.ConfigManager;
import app.crypto.FileUtils;
import app.fragment.MainFragment;
import app.crypto.EventTracker;
import app.json.JsonParser;
import com.dalbera.android.fragment.manager.AppAutoInstallNoticeFragment;
import com.dalbera.android.fragment.manager.GameManagerFragment;
import com.dalbera.android.fragment.manager.GameAppUpdateFragment;
import app.fragment.settings.LocalPictureFragment;
import com.dalbera.android.fragment.settings.SettingFragment;
import app.launcher.ActivityLauncher;
import app.tools.ImagePreviewFragment;

import net.playmods.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public class ManagerModuleUtils extends ActivityLauncher {
    /**
     * Static join-point description used by o, set once by initPointcuts.
     */
    public static JoinPoint.StaticPart methodPointcut;
    public static Annotation permissionAnnotation;

    public static void startDownloadManager(Context context) {
        // Opens the manager with index_main 0.
        startDownloadManagerTab(context, 0);
    }

    public static void startDownloadManagerTab(Context context, int position) {
        Intent intent = new Intent();
        intent.putExtra("index_main", position);
        startFragmentWithIntent(context, GameManagerFragment.class, ActivityLauncher.getString(R.string.playmods_text_manager_down_manager), intent);
    }

    public static void startGameUpdateActivity(Context context) {
        startFragment(context, GameAppUpdateFragment.class, ActivityLauncher.getString(R.string.playmods_text_manager_game_update));
    }

    /**
     * Opens the main screen on its home tab.
     */
    public static void openHome(Context context) {
        MainFragment.launchWithTab(context, MainFragment.TAB_HOME);
    }

    /**
     * Asks the system for one runtime permission; the answer comes to the activity's
     * onRequestPermissionsResult with the request code.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Opens the community link of the base config, where users get help.
     */
    public static void openHelp(Context context) {
        FileUtils.openUrl(context, ConfigManager.getInstance().getDiscordUrl());
    }

    public static void startSettingsActivity(Context context) {
        startFragment(context, SettingFragment.class, ActivityLauncher.getString(R.string.playmods_text_settings));
    }

    public static void startCameraSelectActivity(Activity context, String filePath, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("file_path", filePath);
        // Starts the fragment for a result so that the calling activity gets requestCode back; the
        // file path goes as file_path.
        startFragmentForResult(context, ImagePreviewFragment.class, ActivityLauncher.getString(R.string.playmods_text_camera_select), intent, requestCode);
    }

    /**
     * 本地图片选择
     */
    @Permission(needCamera = true, needStorageOK = true)
    public static void o(final Context context, ArrayList<String> selectPathList, int maxCount, PhotoCallback listener) {
        try {
            // The arguments are stored twice. Once they are the closure state that
            // PictureSelectCall.run unpacks by index, and once they are the join point's argument
            // list. maxCount is boxed because both arrays hold objects.
            ProceedingJoinPoint jp = new PictureSelectCall(new Object[]{context, selectPathList, Conversions.intObject(maxCount), listener, Factory.makeJP(methodPointcut, null, null, new Object[]{context, selectPathList, Conversions.intObject(maxCount), listener})}).linkClosureAndJoinPoint(65536);
            Annotation annotation = permissionAnnotation;
            // Reflection runs only while the cache is empty; after that the stored annotation is
            // reused.
            if (annotation == null) {
                annotation = ManagerModuleUtils.class.getDeclaredMethod("o", Context.class, ArrayList.class, int.class, PhotoCallback.class).getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            // The aspect gets the join point and the annotation; the picker starts only if it
            // proceeds the closure.
            PermissionAspect.getInstance().aroundPermission(jp, (Permission) annotation);
        } catch (Throwable thrown) {
            // Checked throwables from the lookup or the aspect leave unwrapped, although the
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reached from PictureSelectCall.run. The current paths go to the picker as JSON, and the
     * listener travels as its binder through putBinder, so listener must not be null.
     */
    public static final void startPictureSelectActivity(Context context, ArrayList<String> selectPathList, int maxCount, PhotoCallback listener, JoinPoint jp) {
        Intent intent = new Intent();
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(selectPathList));
        intent.putExtra("max", maxCount);
        putBinder(intent, listener.asBinder());
        startFragmentWithIntent(context, LocalPictureFragment.class, ActivityLauncher.getString(R.string.playmods_text_picture_select), intent);
    }

    public static void startAutoInstallSettings(Context context) {
        // If the accessibility service is off, the system accessibility settings open first and
        // then AppAutoInstallNoticeFragment starts from the application context. If it is on, only a toast
        // appears.
        if (!InstallAccessibilityService.opened) {
            startIntent(context, new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
            Intent bundle = new Intent();
            bundle.putExtra("f_translucent", 1);
            bundle.putExtra("has_title", false);
            startFragmentWithIntent(DalberaApplication.instance, AppAutoInstallNoticeFragment.class, ActivityLauncher.getString(R.string.playmods_text_settings_install_by_auto), bundle);
        } else {
            EventTracker.getInstance().showToast(R.string.playmods_toast_install_auto_already_open);
        }

    }

    public static void initPointcuts() {
        // The makeMethodSig arguments are modifiers, name, declaring type, parameter types,
        // parameter names, exceptions and return type. The last makeSJP argument is the recorded
        // source line.
        Factory factory = new Factory("ManagerModuleUtils.java", ManagerModuleUtils.class);
        methodPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startLocalPhotoSelectActivity", "com.dalbera.android.utils.start.ManagerModuleUtils", "android.content.Context:java.util.ArrayList:int:com.dalbera.lib.aidl.OnPhotoChoiceResultListener", "context:selectPathList:maxCount:listener", "", "void"), 87);
    }

    static {
        // Runs on class initialization, so methodPointcut is set before o builds a join point.
        initPointcuts();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. Callers write
        // throw sneakyThrow(...) only so the statement ends the method; no RuntimeException is
        // ever returned.
        throw (T) thrown;
    }
}
