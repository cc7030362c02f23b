/*
 * Bitmap drawable that reports the width and height given at construction as its intrinsic size,
 * instead of the bitmap's own, so layouts size it to those values.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.Serializable;

public class SizedBitmapDrawable extends BitmapDrawable implements Serializable {
	public int width = 0;
	public int height = 0;

	public SizedBitmapDrawable(Resources res, Bitmap bitmap, int width, int height) {
		super(res,bitmap);
		this.width = width;
		this.height = height;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}
}
