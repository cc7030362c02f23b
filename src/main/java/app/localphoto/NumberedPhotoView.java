package app.localphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A photo of the picker. A selected photo shows its place in the selection (1, 2, 3 ...) in a badge
 * at its top right corner; an unselected one shows an empty ring there.
 */
public class NumberedPhotoView extends AppCompatImageView {

    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int position;

    public NumberedPhotoView(Context context) {
        this(context, null);
    }

    public NumberedPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(0xFF3F51B5);
        ringPaint.setColor(0xFFFFFFFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The place of the photo in the selection, counted from 1.
     */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 10 * getResources().getDisplayMetrics().density;
        float cx = getWidth() - radius * 1.5f;
        float cy = radius * 1.5f;
        if (isSelected()) {
            canvas.drawCircle(cx, cy, radius, badgePaint);
            canvas.drawText(String.valueOf(position), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        } else {
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
    }
}
