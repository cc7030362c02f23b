package app.base.archive.tk.helper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.ScreenHelper;

/**
 * The floating tool button shown over the game: a small icon the user can drag along the screen
 * edge; a tap brings back the tool's main page (TkMainActivity). Pages that show whether it is
 * open listen here.
 */
public class TkFloatingHelper {

    /**
     * Told when the floating button opens or closes.
     */
    public interface OnFloatingListener {
        void onFloatingRefresh();
    }

    private static final TkFloatingHelper INSTANCE = new TkFloatingHelper();

    private final List<OnFloatingListener> listeners = new CopyOnWriteArrayList<>();
    private View floatingView;

    public static TkFloatingHelper getInst() {
        return INSTANCE;
    }

    public void addListener(OnFloatingListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnFloatingListener listener) {
        listeners.remove(listener);
    }

    public boolean isOpenFloating() {
        return floatingView != null;
    }

    /**
     * Shows the button; the caller has checked the permission to draw over other apps.
     */
    public void open(Context context) {
        if (floatingView != null) {
            return;
        }
        final Context app = LibApplication.instance;
        final WindowManager manager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        int size = ScreenHelper.getInstance().dip2px(48f);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        params.y = ScreenHelper.getInstance().dip2px(120f);
        ImageView view = new ImageView(app);
        view.setImageResource(R.drawable.icon_tk_floating);
        view.setOnTouchListener(new DragListener(manager, params));
        try {
            manager.addView(view, params);
        } catch (RuntimeException e) {
            // No permission after all: nothing is shown.
            e.printStackTrace();
            return;
        }
        floatingView = view;
        notifyListeners();
    }

    public void close() {
        if (floatingView == null) {
            return;
        }
        WindowManager manager = (WindowManager) LibApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        try {
            manager.removeView(floatingView);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        floatingView = null;
        notifyListeners();
    }

    private void notifyListeners() {
        for (OnFloatingListener listener : listeners) {
            listener.onFloatingRefresh();
        }
    }

    /**
     * Moves the button with the finger; a touch that hardly moved is a tap.
     */
    private static class DragListener implements View.OnTouchListener {
        private final WindowManager manager;
        private final WindowManager.LayoutParams params;
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean moved;

        DragListener(WindowManager manager, WindowManager.LayoutParams params) {
            this.manager = manager;
            this.params = params;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        moved = true;
                    }
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    manager.updateViewLayout(v, params);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        TkMainActivity.start(v.getContext());
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
