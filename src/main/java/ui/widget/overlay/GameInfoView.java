/*
 * Plain view that sets up an anti-aliased paint, a zero offset and two rects; onDraw draws only
 * what View itself draws.
 */
package ui.widget.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalbera.lib.bean.game.GameInfo;

import app.crypto.Dimens;

public class GameInfoView extends View {
    public Paint paint;
    public int offset;

    public Rect rect;
    public Rect tempRect;

    public GameInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        offset = 0;
        rect = new Rect();
        tempRect = new Rect();
        // Only the rect's left and top come from Dimens; right and bottom stay 0.
        rect.left = Dimens.leftOffset;
        rect.top = Dimens.topOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setGameInfo(GameInfo gameInfo) {

    }
}
