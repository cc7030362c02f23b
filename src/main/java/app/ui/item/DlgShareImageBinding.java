/*
 * Binds the share-as-image dialog in two levels. The outer binding finds the app buttons, save,
 * copy link and cancel, then wraps the card view in a nested Content binding that finds the card's
 * own views. The outer bind(View) and the inner bind(View) both forward to their three-argument
 * bind with the same view twice.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds dlg_share_image: the game card (content), the app buttons, save, copy link and cancel.
 */
public final class DlgShareImageBinding extends FragmentBinding {
    public View rootLayout;
    public TextView facebook;
    public TextView twitter;
    public TextView whatsapp;
    public TextView messenger;
    public TextView saveImage;
    public TextView copyLink;
    public TextView cancel;
    /**
     * Nested binding of the card view, created anew on every outer bind.
     */
    public Content content;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public DlgShareImageBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        // The app buttons reuse the dlg_share_* ids also looked up by DlgShareBinding, so this
        // layout must keep those ids.
        this.facebook = (TextView) rootLayout.findViewById(R.id.dlg_share_facebook);
        this.twitter = (TextView) rootLayout.findViewById(R.id.dlg_share_twitter);
        this.whatsapp = (TextView) rootLayout.findViewById(R.id.dlg_share_whatsapp);
        this.messenger = (TextView) rootLayout.findViewById(R.id.dlg_share_messenger);
        // These three ids are specific to this dialog, unlike the shared app button ids above.
        this.saveImage = (TextView) rootLayout.findViewById(R.id.dlg_share_image_save);
        this.copyLink = (TextView) rootLayout.findViewById(R.id.dlg_share_image_copy_link);
        this.cancel = (TextView) rootLayout.findViewById(R.id.dlg_share_image_cancel);
        // Content.bind(View) passes this view as both arguments. If the card id is absent, the
        // first lookup in Content.bind throws a NullPointerException.
        this.content = new Content().bind(rootLayout.findViewById(R.id.dlg_share_image_content));
        return this;
    }

    @Override
    public DlgShareImageBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public DlgShareImageBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent. The card's views are bound as part of this same layout.
        return bind(inflater.inflate(R.layout.dlg_share_image, null, false), null, 0);
    }

    /**
     * The game card; captureLayout is saved as the picture.
     */
    public static final class Content extends FragmentBinding {
        public View root;
        public LinearLayout captureLayout;
        public ImageView icon;
        public TextView title;
        public TextView name;
        public TextView editorRecommend;
        public ImageView qrCode;

        @Override
        public View getView() {
            return root;
        }

        @Override
        public Content bind(View view, View root, int viewType) {
            if (view == null) {
                view = root;
            }
            this.root = view;
            // The explicit cast requires the capture id to hold a LinearLayout; the image and text
            // ids likewise need ImageView and TextView.
            this.captureLayout = (LinearLayout) view.findViewById(R.id.dlg_share_image_capture);
            this.icon = (ImageView) view.findViewById(R.id.dlg_share_image_icon);
            this.title = (TextView) view.findViewById(R.id.dlg_share_image_title);
            this.name = (TextView) view.findViewById(R.id.dlg_share_image_name);
            this.editorRecommend = (TextView) view.findViewById(R.id.dlg_share_image_editor_recommend);
            this.qrCode = (ImageView) view.findViewById(R.id.dlg_share_image_qr_code);
            return this;
        }

        @Override
        public Content bind(View view) {
            // Same view for both arguments, so a null view cannot fall back to a root.
            return bind(view, view, getViewType());
        }

        @Override
        public Content inflate(LayoutInflater inflater) {
            // Inflates the standalone card layout dlg_share_image_card. The outer inflate instead
            // reaches the card through the content id inside dlg_share_image.
            return bind(inflater.inflate(R.layout.dlg_share_image_card, null, false), null, 0);
        }
    }
}
