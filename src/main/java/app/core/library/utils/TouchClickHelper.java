package app.core.library.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks on the items that a view draws itself (HomeRankingHeaderLayout's podium): the listener
 * says which item lies under a point, and a tap that goes down and up on the same item clicks it.
 */
public class TouchClickHelper {

    public static class OnItemTouchListener {

        /**
         * @return the index of the item under the point, or -1 for none
         */
        public int getTouchPosition(float x, float y) {
            return -1;
        }

        public void onItemClick(int position) {
        }
    }

    public static class Builder {

        public final View view;
        public OnItemTouchListener listener;
        public boolean enabled;

        public Builder(View view) {
            this.view = view;
        }

        public Builder setListener(OnItemTouchListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public TouchClickHelper build() {
            return new TouchClickHelper(this);
        }
    }

    public final OnItemTouchListener listener;
    public int downPosition = -1;

    public TouchClickHelper(Builder builder) {
        listener = builder.listener;
        if (builder.enabled) {
            builder.view.setOnTouchListener((view, event) -> onTouch(event));
        }
    }

    public boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPosition = listener.getTouchPosition(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                int position = listener.getTouchPosition(event.getX(), event.getY());
                boolean click = downPosition >= 0 && position == downPosition;
                downPosition = -1;
                if (click) {
                    listener.onItemClick(position);
                }
                return click;
            case MotionEvent.ACTION_CANCEL:
                downPosition = -1;
                break;
        }
        return downPosition >= 0;
    }
}
