package app.pay.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose height follows its width by the ratio ratio_y : ratio_x (1:1 until set).
 */
public class RatioImageView extends ImageView {

    private int ratioX = 1;
    private int ratioY = 1;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio_x(int ratioX) {
        this.ratioX = Math.max(1, ratioX);
        requestLayout();
    }

    public void setRatio_y(int ratioY) {
        this.ratioY = Math.max(1, ratioY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * ratioY / ratioX;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
