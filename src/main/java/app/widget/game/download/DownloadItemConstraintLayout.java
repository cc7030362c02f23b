/*
 * A ConstraintLayout subclass that adds no behaviour; it only supplies the context-and-attributes
 * constructor that XML inflation calls.
 */
package app.widget.game.download;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DownloadItemConstraintLayout extends ConstraintLayout {
    public DownloadItemConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
