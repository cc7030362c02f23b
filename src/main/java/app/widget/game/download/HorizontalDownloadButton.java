/*
 * A subclass of the horizontal download button that adds no behaviour; it only exposes the
 * inflation constructor under this class name.
 */
package app.widget.game.download;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;

public class HorizontalDownloadButton extends GameDownloadHorizontalIBtn {

    public HorizontalDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
