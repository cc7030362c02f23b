package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.android.bean.donate.OrderDonateBean;

/**
 * Round badge of a donor in the donation ranking: the first letter of the nick name on a disc
 * whose colour marks the place (gold, silver, bronze, then grey).
 */
public class DonateRankView extends AppCompatTextView {

    /**
     * Disc colours of places 1, 2 and 3; later places use the last entry.
     */
    public static final int[] RANK_COLORS = {0xFFF9A825, 0xFF90A4AE, 0xFFBF8040, 0xFFBDBDBD};

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    {
        discPaint.setColor(RANK_COLORS[RANK_COLORS.length - 1]);
    }

    public DonateRankView(Context context) {
        super(context);
    }

    public DonateRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the donor at the zero-based place index.
     */
    public void setData(OrderDonateBean bean, int index) {
        String nickName = bean == null ? null : bean.nickName;
        setText(TextUtils.isEmpty(nickName) ? "?" : nickName.substring(0, 1).toUpperCase());
        discPaint.setColor(RANK_COLORS[Math.min(Math.max(index, 0), RANK_COLORS.length - 1)]);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, discPaint);
        super.onDraw(canvas);
    }
}
