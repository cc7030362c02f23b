/*
 * Ratio image view that, when the game-detail flag is set, draws its drawable itself with computed
 * bounds instead of the normal image drawing; otherwise it draws as its parent does. Any exception
 * while drawing is swallowed, so a missing drawable, for example, draws nothing.
 */
package ui.widget.icon;

import android.content.Context;
import android.graphics.Canvas;

import com.dalbera.lib.widget.icon.RatioImageView;

import app.crypto.ContextUtils;

public class GameDetailImageView extends RatioImageView {

    public float rotationAngle = 0.0f;
    public boolean gameDetail = false;

    public GameDetailImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (gameDetail) {
                int intrinsicWidth = getDrawable().getIntrinsicWidth();
                int intrinsicHeight = getDrawable().getIntrinsicHeight();
                int width = getWidth();
                int height = getHeight();
                canvas.save();
                // Taller-than-wide images fit the view height and centre horizontally in
                // landscape, and stretch over the whole view otherwise; square and wide images
                // take the else branch.
                if (intrinsicHeight > intrinsicWidth) {
                    if (ContextUtils.isLandscape(ContextUtils.getActivity(getContext()))) {
                        // Example: a 100 by 200 image in a 600 by 400 view gives fittedWidth 200,
                        // left 200, bounds 200,0 to 400,400.
                        int fittedWidth = (intrinsicWidth * height) / intrinsicHeight;
                        int left = (width - fittedWidth) / 2;
                        getDrawable().setBounds(left, 0, fittedWidth + left, height);
                    } else {
                        getDrawable().setBounds(0, 0, width, height);
                    }
                } else {
                    // Example: a 200 by 100 image in a 400 by 600 view gives fittedHeight 200, top
                    // 200, bounds 0,200 to 400,400.
                    int fittedHeight = (intrinsicHeight * width) / intrinsicWidth;
                    int top = (height - fittedHeight) / 2;
                    getDrawable().setBounds(0, top, width, fittedHeight + top);
                }
                getDrawable().draw(canvas);
                canvas.restore();
                return;
            }
            super.onDraw(canvas);
        } catch (Exception unused) {
        }
    }

    public void setIsGameDetail(boolean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void setRotation(float rotation) {
        // Only records the angle; super.setRotation is not called, so this call leaves the view's
        // rotation property unchanged.
        rotationAngle = rotation;
    }

}
