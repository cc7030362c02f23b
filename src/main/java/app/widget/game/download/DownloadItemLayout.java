/*
 * A LinearLayout for a download list item that, once its XML children are inflated, keeps
 * references to the download button and the delete button so other code can reach them. Its layout
 * is left to LinearLayout.
 */
package app.widget.game.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import net.playmods.R;

public class DownloadItemLayout extends LinearLayout {

    public View downButton;
    public View deleteButton;

    public DownloadItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The lookups must run after super.onFinishInflate, when the children exist. Either field
        // stays null if its id is absent.
        downButton = findViewById(R.id.layout_download_horizontal_item_down_btn);
        deleteButton = findViewById(R.id.layout_download_horizontal_item_del);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }
}
