/*
 * Abstract image view that draws its drawable into a bitmap inset by border, background and
 * padding widths. It wraps that bitmap in a BitmapShader and paints it through a ShapeDrawable
 * whose Shape each subclass supplies in initShape. The shader is built when a drawable is set
 * after the view has a width, or on the first layout after a drawable arrives, and getDrawable
 * returns null until then. Width and tile-mode setters only invalidate, so their changes reach the
 * bitmap only when the shader is next rebuilt.
 */
package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import net.playmods.R;

import android.graphics.PixelFormat;

public abstract class ShaderImageView extends RatioColorFilterImageView {

	public static final int DEFAULT_BORDER_COLOR = 0xff000000;
	/**
	 * Last id passed to setImageResource, reset to 0 by setImageBitmap so that the same id can be
	 * loaded again afterwards.
	 */
	public int mResId;
	public int mBorderColor = DEFAULT_BORDER_COLOR;
	public int mBorderWidth = 2;

	public int mBgColor = DEFAULT_BORDER_COLOR;
	public int mBgWidth = 2;

	public Paint mBorderPaint;
	public Paint mbgPaint;
	public BitmapShader mBitmapShader;

	public ShapeDrawable mShapeDrawable;

	public Shape mShape;

	public Drawable mDrawable;

	public Shader.TileMode mTileMode_X;
	public Shader.TileMode mTileMode_Y;

	public ShaderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView);
		mBorderColor = a.getColor(R.styleable.ShaderImageView_ShaderImageView_BorderColor, DEFAULT_BORDER_COLOR);
		// A missing width defaults to 0 here, overriding the field initializer of 2.
		mBorderWidth = a.getDimensionPixelSize(R.styleable.ShaderImageView_ShaderImageView_BorderWidth, 0);
		mBgColor = a.getColor(R.styleable.ShaderImageView_ShaderImageView_BgColor, DEFAULT_BORDER_COLOR);
		mBgWidth = a.getDimensionPixelSize(R.styleable.ShaderImageView_ShaderImageView_BgWidth, 0);
		a.recycle();
		init();
	}

	/**
	 * Called by initShader just before the ShapeDrawable is created, so it must assign mShape.
	 */
	public abstract void initShape();

	private void createBitmapShader() {
		// Runs from onLayout, and once a shader exists later layouts don't rebuild it, even after
		// a size change.
		if (mBitmapShader != null) {
			return;
		}
		if (isInEditMode()) {
			return;
		}
		if (mDrawable == null) {
			return;
		}
		initShader();
	}

	private void init() {
		mTileMode_X = Shader.TileMode.MIRROR;
		mTileMode_Y = Shader.TileMode.MIRROR;

		mBorderPaint = new Paint();
		mBorderPaint.setAntiAlias(true);
		mBorderPaint.setColor(mBorderColor & 0xffffffff);
		mbgPaint = new Paint();
		mbgPaint.setAntiAlias(true);
		mbgPaint.setColor(mBgColor & 0xffffffff);
	}

	/**
	 * 初始化图形
	 */
	private void initShader() {
		// Not laid out yet, so the first layout builds the shader through createBitmapShader.
		if (getWidth() == 0) {
			return;
		}
		// Size is the view minus both borders, both background rings and padding: a 100 px wide
		// view with border 2, background 3 and padding 5 per side gives 100 - 4 - 6 - 10 = 80. A
		// result of 0 or less makes createBitmap throw IllegalArgumentException. Opaque drawables
		// get RGB_565, which has no alpha, and others get ARGB_8888.
		Bitmap drawableBitmap = Bitmap
				.createBitmap(getWidth() - mBorderWidth * 2 - mBgWidth * 2 - getPaddingStart() - getPaddingEnd(),
						getHeight() - mBorderWidth * 2 - mBgWidth * 2 - getPaddingTop() - getPaddingBottom(),
						mDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(drawableBitmap);
		mDrawable.setBounds(0, 0, drawableBitmap.getWidth(), drawableBitmap.getHeight());
		mDrawable.draw(canvas);
		mBitmapShader = new BitmapShader(drawableBitmap, mTileMode_X, mTileMode_Y);
		initShape();
		mShapeDrawable = new ShapeDrawable(mShape);
		mShapeDrawable.getPaint().setShader(mBitmapShader);
	}

	@Override
	public Drawable getDrawable() {
		return mShapeDrawable;
	}

	public int getImageResource() {
		return mResId;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Only the background is painted, stretched to the full view, and super is not called, so
		// ImageView's own drawable drawing does not happen here.
		if (getBackground() != null) {
			getBackground().setBounds(0, 0, getWidth(), getHeight());
			getBackground().draw(canvas);
		}
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		createBitmapShader();
	}

	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();
		invalidate();
	}

	public void setBgColor(int borderColor) {
		if (mBgColor == borderColor) {
			return;
		}
		mBgColor = borderColor;
		// Alpha is forced opaque, so 0x00112233 is stored as 0xff112233, and the early return
		// above compares against this stored opaque value.
		mBgColor = mBgColor | 0xff000000;
		mbgPaint.setColor(mBgColor);
		invalidate();
	}

	public void setBgWidth(int borderWidth) {
		// The new width is used only when initShader next runs.
		mBgWidth = borderWidth;
		invalidate();
	}

	public void setBorderColor(int borderColor) {
		if (borderColor == mBorderColor) {
			return;
		}
		mBorderColor = borderColor;
		mBorderColor = mBorderColor | 0xff000000;
		mBorderPaint.setColor(mBorderColor);
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		mBorderWidth = borderWidth;
		invalidate();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		mResId = 0;
		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bm);
		setImageDrawable(bitmapDrawable);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// Null is ignored, which keeps the previous drawable and shader.
		if (drawable == null) {
			return;
		}
		mDrawable = drawable;
		// Rebuilds the shader even when one exists, using the current widths and tile modes.
		initShader();
		invalidate();
	}

	@Override
	public void setImageResource(int resId) {
		// Passing the same id as last time skips the reload.
		if (mResId != resId) {
			mResId = resId;
			Drawable drawable = getResources().getDrawable(resId);
			setImageDrawable(drawable);
		}
	}

	public void setTileMode_X(Shader.TileMode tile) {
		// Applies only when the shader is next rebuilt, since invalidate alone redraws with the
		// existing shader.
		mTileMode_X = tile;
		invalidate();
	}

	public void setTileMode_XY(Shader.TileMode tile_x, Shader.TileMode tile_y) {
		mTileMode_X = tile_x;
		mTileMode_Y = tile_y;
		invalidate();
	}

	public void setTileMode_Y(Shader.TileMode tile) {
		mTileMode_Y = tile;
		invalidate();
	}

}
