package app.modules.tools.tk.dialog.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import net.playmods.R;

import app.crypto.ImageLoader;
import app.dialog.BaseDialog;
import app.ui.item.FragmentBinding;

/**
 * Shows one picture of the tool (a map, an item, a recipe, an easter egg) large, with its name and
 * text under it. A tap closes it.
 */
public class TkMapDialog extends BaseDialog<FragmentBinding> {

    public String imageUrl;

    public TkMapDialog(Context context) {
        super(context);
    }

    public TkMapDialog setMapBean(TkMapBean bean) {
        return setContent(bean.url, bean.name, null);
    }

    /**
     * Empty name or text leaves that line out.
     */
    public TkMapDialog setContent(String imageUrl, CharSequence name, CharSequence text) {
        this.imageUrl = imageUrl;
        setTitle(name);
        setMessage(text);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tk_map;
    }

    @Override
    public int getDialogWidth() {
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.92f);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        if (messageView != null) {
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        ImageView imageView = rootView.findViewById(R.id.dialog_tk_map_image);
        new ImageLoader.Builder()
                .setContext(context)
                .setUrl(imageUrl)
                .setImageView(imageView)
                .build();
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
