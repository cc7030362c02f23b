package ui.widget.icon;

import android.view.View;

public class AnimationEndRunnable implements Runnable {
    public final ArrowIconAnimationListener animationListener;

    public AnimationEndRunnable(ArrowIconAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        ArrowIconAnimationListener arrowIconAnimationListener = this.animationListener;
        View.OnClickListener onClickListener = arrowIconAnimationListener.clickListener;
        // Null when the icon was given a null listener. The rotation still plays, but no click is
        // delivered.
        if (onClickListener != null) {
            onClickListener.onClick(arrowIconAnimationListener.arrowIconView);
        }
    }
}
