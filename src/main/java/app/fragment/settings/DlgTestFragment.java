/*
 * Page that, once its data loads, opens three dialogs in a row: a confirm dialog, a language
 * picker shown through CacheManager, and a TestDialog. Every callback on the first two does
 * nothing. showNoticeTest is the static entry that launches this fragment through ActivityLauncher
 * with a fixed title.
 */
package app.fragment.settings;

import android.content.Context;
import android.os.RemoteException;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.crypto.CacheManager;
import app.fragment2.binding.BaseBindingFragment;
import app.fragment2.dialog.ConfirmDialogFragment;
import app.launcher.ActivityLauncher;
import app.core.client.listener.detail.LanguageSelectListener;
import app.core.client.request.LanguageRequest;
import app.popup.TestDialog;
import app.remote.ActionCallback;
import app.tools.ReportPageFragment;
import app.ui.item.DlgTestBinding;
import app.view.settings.DlgTestView;

public class DlgTestFragment extends BaseBindingFragment<ReportPageFragment, DlgTestBinding> implements DlgTestView {
    public static void showNoticeTest(Context context) {
        ActivityLauncher.startFragment(context, DlgTestFragment.class, "Notice测试");
    }

    @Override
    public void initData() {
        // Both callbacks are empty, so confirming or cancelling only closes the dialog as far as
        // this code is concerned.
        ConfirmDialogFragment.show(this.activity, true, false, new ActionCallback()
        {
            @Override
            public void onConfirm() throws RemoteException
            {
            }

            @Override
            public void onCancel() throws RemoteException
            {
            }
        });

        // The language selected is ignored by the empty listener.
        CacheManager.getInstance().showDialog(new LanguageRequest(this.activity).setOnLanguageSelectListener(new LanguageSelectListener()
        {
            @Override
            public void onLanguageSelected(LanguageBean languageBean)
            {
            }
        }));
        // Shown after the language request, through the same CacheManager instance.
        CacheManager.getInstance().showDialog(new TestDialog(this.activity));
    }


    @Override
    public String getPageName() {
        return "DlgTestFragment";
    }
}
