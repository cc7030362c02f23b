/*
 * Compound text view that can overlay a count badge. A setter picks the badge source, either a
 * download holder or a game-info holder. The view forwards its layout size, drawing and detach to
 * whichever badge is set, and skips these steps while none is set. It reports
 * Dimens.BADGE_ICON_SIZE as its square compound size.
 */
package app.ui.text.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import ui.badge.BadgeView;
import app.crypto.Dimens;
import app.drawable.holder.DownloadHolder;
import app.drawable.holder.GameInfoHolder;
import com.dalbera.lib.widget.text.CompoundTextView;

public class BadgeTextView extends CompoundTextView {
    public BadgeView countDisplay;

    public BadgeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void setShowDownCount(boolean showDownCount) {
        // The argument is not read. Each call installs a new download badge, replacing whichever
        // badge was set before.
        this.countDisplay = new DownloadHolder(this);
    }

    public void setShowAppUpdateCount(boolean showAppUpdateCount) {
        this.countDisplay = new GameInfoHolder(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BadgeView badgeView = this.countDisplay;
        if (badgeView != null) {
            badgeView.onRelease();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BadgeView badgeView = this.countDisplay;
        if (badgeView != null) {
            // Drawn after the text, so the badge sits on top of it.
            badgeView.drawBadge(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        BadgeView badgeView = this.countDisplay;
        if (badgeView != null) {
            badgeView.layoutBounds(getWidth(), getHeight());
        }
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.BADGE_ICON_SIZE;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.BADGE_ICON_SIZE;
    }
}
