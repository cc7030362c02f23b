package ui.badge;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

public class ThemedRippleDrawable extends RippleDrawable {
	public ThemedRippleDrawable(Drawable paramDrawable) {
		super(LibApplication.instance.getResources().getColorStateList(
				R.color.color_ripple), paramDrawable,
				null);
	}
}
