/*
 * Screen with three buttons whose clicks go to the ApkBackupFragment presenter: copy the APK to
 * the SD card, share it, or dismiss. onViewInflated gives each button its own aspect-wrapped
 * listener, and each listener calls back into one of the onXClick methods.
 */
package app.fragment.settings;

import android.view.LayoutInflater;
import android.view.View;

import app.fragment2.binding.BaseBindingFragment;
import app.tools.ApkBackupFragment;
import app.ui.item.ApkManagerBinding;

public class ApkManagerFragment extends BaseBindingFragment<ApkBackupFragment, ApkManagerBinding> {
    public void onFirstClick() {
        ((ApkBackupFragment) this.presenter).copyApkToSdCard();
    }

    public void onSecondClick() {
        ((ApkBackupFragment) this.presenter).onDismissed();
    }

    public void onThirdClick() {
        ((ApkBackupFragment) this.presenter).shareApk();
    }

    @Override
    public void onViewInflated(View view, LayoutInflater layoutInflater) {
        super.onViewInflated(view, layoutInflater);
        ((ApkManagerBinding) this.binding).firstButton.setOnClickListener(new ApkManagerFirstClick(this));
        ((ApkManagerBinding) this.binding).secondButton.setOnClickListener(new ApkManagerSecondClick(this));
        ((ApkManagerBinding) this.binding).thirdButton.setOnClickListener(new ApkManagerThirdClick(this));
    }

    @Override
    public String getPageName() {
        return "ApkManagerFragment";
    }
}
