/*
 * Update prompt built from a GameBoxUpdateBean: a version name, an update log, a download button
 * and an optional close button. setUpdateBean must run before initViews, which reads the bean
 * without a null check. The bean's forceUpdate value decides whether the dialog can be cancelled
 * and whether the close button shows.
 */
package settings.dialog;

import android.content.Context;
import android.view.View;

import app.ui.item.GameBoxUpdateBinding;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.bean.GameBoxUpdateBean;

import app.dialog.BaseDialog;
import core.common.lib.utils.TextHelper;

public class GameBoxUpdateDialog extends BaseDialog<GameBoxUpdateBinding> {
    public GameBoxUpdateBean updateBean;

    public GameBoxUpdateDialog(Context context) {
        super(context);
        this.canceledOnTouchOutside = false;
    }

    public void setUpdateBean(GameBoxUpdateBean gameBoxUpdateBean) {
        this.updateBean = gameBoxUpdateBean;
        // Cancelable unless forceUpdate is 1, but initViews sets it again with forceUpdate == 0,
        // so for a value such as 2 the dialog ends up not cancelable.
        setCancelable(gameBoxUpdateBean.forceUpdate != 1);
    }

    @Override
    public void initViews(View view) {
        setCancelable(this.updateBean.forceUpdate == 0);
        ((GameBoxUpdateBinding) this.binding).versionText.setText(TextHelper.format(this.updateBean.versionName));
        ((GameBoxUpdateBinding) this.binding).updateLogText.setText(this.updateBean.updateLog);
        // The download button view comes from the application object, built from a download bean
        // derived from updateBean. The close button is GONE (8) when forceUpdate is 1 and VISIBLE
        // (0) otherwise, and its click goes to UpdateConfirmListener.
        View createItemView = LibApplication.instance.createDownloadButton(this.context, this.inflater, GameBoxUpdateBean.buildDownloadFileBeanByAppUpdateBean(this.updateBean));
        ((GameBoxUpdateBinding) this.binding).downloadContainer.addView(createItemView);
        ((GameBoxUpdateBinding) this.binding).closeButton.setVisibility(this.updateBean.forceUpdate == 1 ? 8 : 0);
        ((GameBoxUpdateBinding) this.binding).closeButton.setOnClickListener(new UpdateConfirmListener(this));
    }
}
