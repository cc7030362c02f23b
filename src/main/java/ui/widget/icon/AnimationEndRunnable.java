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
        // The arrow keeps its turned state, so the next tap rotates it back; the listener sees the
        // new state.
        arrowIconAnimationListener.arrowIconView.setSelected(!arrowIconAnimationListener.arrowIconView.isSelected());
        // Null when the icon was given a null listener. The rotation still plays, but no click is
        // delivered.
        if (onClickListener != null) {
            onClickListener.onClick(arrowIconAnimationListener.arrowIconView);
        }
    }
}
