package app.core.user.module.badge;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.fcm.stats.MsgCountManager;

/**
 * Draws a red dot at the top right of its view while MsgCountManager counts unread messages.
 */
public class BadgeDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;

    public BadgeDrawer(View view) {
        paint.setColor(0xFFF44336);
    }

    public void setSize(int width, int height) {
        this.width = width;
    }

    public void draw(Canvas canvas) {
        if (MsgCountManager.getInstance().getTotalCount() > 0) {
            canvas.drawCircle(width * 0.7f, width * 0.3f, width / 12f, paint);
        }
    }

    public void onDetached() {
    }
}
