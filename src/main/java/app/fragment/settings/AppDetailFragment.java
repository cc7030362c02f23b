package app.fragment.settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.dialog.BaseDialog;
import app.launcher.ActivityLauncher;

import net.playmods.R;

/**
 * Shown when a downloaded package is signed differently from the installed app of the same name,
 * which Android will not update. Confirming opens that app's system details, where it can be
 * uninstalled first; the package comes in the "package_name" argument.
 */
public class AppDetailFragment extends NoticeFragment<app.tools.AppDetailFragment> {

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.dlg_signature_not_match);
    }

    @Override
    public CharSequence getContent() {
        return getString(R.string.dlg_signature_not_match_content);
    }

    @Override
    public void onPositiveDismiss(View view, BaseDialog dialog) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", presenter.getPackageName(), null));
        ActivityLauncher.startIntent(activity, intent);
        super.onPositiveDismiss(view, dialog);
    }

    @Override
    public String getPageName() {
        return "AppDetailFragment";
    }
}
