package ui.badge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.playmods.R;

import app.crypto.ContextUtils;
import app.crypto.Dimens;

public class BadgeView {
	public View view = null;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Context context = null;
	public RectF bounds = new RectF();
	public int content = 0;
	public boolean visible;
	public int density = 0;
	public int badgeColor = 0;
	public int textColor = 0;

	public BadgeView(View view) {
		this.view = view;
		this.context = ContextUtils.unwrap(view.getContext());
		this.density = Dimens.density;
		this.badgeColor = getResources().getColor(R.color.color_red);
		this.textColor = getResources().getColor(R.color.color_common_white);
		this.paint.setTextSize(
				getResources().getDimensionPixelSize(R.dimen.common_text_10));
	}

	public Context getContext() {
		return this.context;
	}

	public Resources getResources() {
		return this.context.getResources();
	}

	public void invalidateView() {
		this.view.invalidate();
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void layoutBounds(int width, int height) {
		this.bounds.left = (width / 2 + 4 * this.density);
		this.bounds.top = (-4 * this.density + height / 4);
		this.bounds.right = 0.0F;
		this.bounds.bottom = (16 * this.density + this.bounds.top);
	}

	public void onRelease() {
	}

	public void postInvalidateView() {
		this.view.postInvalidate();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void drawBadge(Canvas canvas) {
		if (this.content <= 0) {
			return;
		}
		// In dot mode only a small circle is drawn instead of the count
		if (isVisible()) {
			drawDot(canvas);
			return;
		}
		canvas.save();
		String text = "" + this.content;
		Paint localPaint2 = this.paint;
		localPaint2.setColor(this.badgeColor);
		this.bounds.right = (this.bounds.left + this.bounds.height());
		canvas.drawRoundRect(this.bounds, this.bounds.height() / 2.0F,
				this.bounds.height() / 2.0F, this.paint);
		Paint localPaint1 = this.paint;
		localPaint1.setColor(this.textColor);
		float textX = this.bounds.left + (this.bounds.width() - this.paint
				.measureText(text)) / 2.0F;
		canvas.drawText(text, textX, this.bounds.top + (this.bounds.height() - this.paint
				.ascent() - this.paint.descent()) / 2.0F, this.paint);
		canvas.restore();
	}

	public void drawDot(Canvas canvas) {
		this.paint.setColor(this.badgeColor);
		this.bounds.right = (this.bounds.left + 8 * this.density);
		this.bounds.bottom = (this.bounds.top + 8 * this.density);
		canvas.drawCircle(this.bounds.left + this.bounds.width() / 2.0F,
				this.bounds.top + this.bounds.width() / 2.0F,
				this.bounds.width() / 2.0F, this.paint);
	}
}
