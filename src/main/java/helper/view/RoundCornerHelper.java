package helper.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

/**
 * Cuts a view's drawing to a rounded rectangle (ShadowLinearLayout): the view draws into a layer,
 * then {@link #drawRoundCorner(Canvas, int)} clears what lies outside the rounded bounds and
 * restores the layer.
 */
public class RoundCornerHelper {

    public final View view;
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;

    public RoundCornerHelper(View view) {
        this.view = view;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setCornerRadius(float radius) {
        this.radius = radius;
        view.invalidate();
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    /**
     * @param save the save count of the layer the view drew into
     */
    public void drawRoundCorner(Canvas canvas, int save) {
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(save);
    }
}
