package ui.badge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

public class RoundedColorDrawable extends ColorDrawable {
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public float radius = -1.0F;
	public RectF bounds = new RectF();

	public RoundedColorDrawable(int color) {
		super(color);
	}

	public RoundedColorDrawable(int color, int radius) {
		super(color);
		this.radius = radius;
	}

	@Override
	public void draw(Canvas paramCanvas) {
		paint.setColor(getColor());
		// A radius of -1 means a fully rounded (pill) shape
		if (radius == -1.0F) {
			paramCanvas.drawRoundRect(bounds,
					bounds.height() / 2.0F, bounds.height() / 2.0F, paint);
			return;
		}
		paramCanvas.drawRoundRect(bounds, radius, radius, paint);
	}

	@Override
	public void onBoundsChange(Rect paramRect) {
		this.bounds.set(paramRect);
	}

	@Override
	public void setColorFilter(ColorFilter paramColorFilter) {
		paint.setColorFilter(paramColorFilter);
	}
}
