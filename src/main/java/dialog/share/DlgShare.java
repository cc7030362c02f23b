package dialog.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.lib.app.LibApplication;

import app.ui.item.DlgShareBinding;

/**
 * The share sheet at the bottom of the screen: the apps to share to, copy link, more, and "share
 * as image", which hands over to the bean's image callback (e.g. the card of a game).
 */
public class DlgShare extends BaseBindingDialog<DlgShareBinding> {

    public DlgShare(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        return LibApplication.instance.screenWidth;
    }

    @Override
    public void bindViews(View view) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        setFacebookView(binding.facebook);
        setTwitterView(binding.twitter);
        setWhatsAppView(binding.whatsapp);
        setMessengerView(binding.messenger);
        setCopyLinkView(binding.copyLink);
        setMoreView(binding.more);
        setCancelView(binding.cancel);
        boolean hasImage = shareBean != null && shareBean.imageCallback != null;
        binding.shareImage.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        binding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareBean.imageCallback.onAction();
            }
        });
    }
}
