/*
 * Keeps one process-wide floating icon and, on tap, one tool window, both added over other apps
 * through the system WindowManager. open adds the icon, and close removes it after closing the
 * window. The icon's DragListener moves it and turns a short touch into toggleWindow, which adds
 * the window and shows the upload panel first. Tab clicks go through showPanel, which destroys the
 * current panel before inflating a fresh list for the next. floatingView, windowView and panel are
 * the shared state, and listeners hear each open and close.
 */
package app.base.archive.tk.helper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalbera.archive.floating.GamePluginFloatingRecycleHelper;
import com.dalbera.lib.app.LibApplication;
import com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveDownPresenter;
import com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveUploadPresenter;
import com.garnorio.tools.tk.floating.presenter.map.TkFloatingMapPresenter;
import com.garnorio.tools.tk.floating.presenter.quadatia.TkFloatingQuadatiaEggsPresenter;
import com.garnorio.tools.tk.floating.presenter.quadatia.TkFloatingQuadatiaFoodsPresenter;
import com.garnorio.tools.tk.floating.presenter.quadatia.TkFloatingQuadatiaGoodsPresenter;

import net.playmods.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.ScreenHelper;

/**
 * The floating tool shown over the game: a small icon the user can drag along the screen edge; a
 * tap opens or closes the tool's window, whose panels are My saves (with upload), My downloads,
 * the maps, items, recipes and easter eggs. Pages that show whether it is open listen here.
 */
public class TkFloatingHelper {

    /**
     * Told when the floating button opens or closes.
     */
    public interface OnFloatingListener {
        /**
         * Called after the icon is added in open and after it is removed in close; isOpenFloating
         * gives the new state.
         */
        void onFloatingRefresh();
    }

    /**
     * The single instance holds all state, so the icon and the window each exist at most once per
     * process.
     */
    private static final TkFloatingHelper INSTANCE = new TkFloatingHelper();

    /**
     * Copy-on-write, so a listener may add or remove listeners while notifyListeners iterates,
     * without a ConcurrentModificationException.
     */
    private final List<OnFloatingListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null exactly while the icon is on screen; open and close use it as their guard.
     */
    private View floatingView;
    /**
     * The tool window while shown, else null; toggleWindow decides between opening and closing on
     * it.
     */
    private View windowView;
    /**
     * The panel inside the window; set by showPanel and cleared when the window closes.
     */
    private GamePluginFloatingRecycleHelper<?> panel;

    public static TkFloatingHelper getInst() {
        return INSTANCE;
    }

    public void addListener(OnFloatingListener listener) {
        // Null and duplicates are ignored, so a listener added twice still hears each change once.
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
        // A second call while the icon shows does nothing.
        if (floatingView != null) {
            return;
        }
        // The icon is built on the application context, not the caller's.
        final Context app = LibApplication.instance;
        final WindowManager manager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // A 48 dp square icon; dip2px converts dp to pixels for this screen.
        int size = ScreenHelper.getInstance().dip2px(48f);
        // Overlay window type from Android O on, the older phone type before. It is not focusable,
        // so key input stays with the app underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With START|TOP gravity, params.x and params.y are offsets from the top-left corner,
        // which DragListener changes. The icon starts at the left edge, 120 dp down.
        params.gravity = Gravity.START | Gravity.TOP;
        params.y = ScreenHelper.getInstance().dip2px(120f);
        ImageView view = new ImageView(app);
        view.setImageResource(R.drawable.icon_tk_floating);
        // DragListener shares this params object, so its changes move this icon.
        view.setOnTouchListener(new DragListener(manager, params));
        try {
            manager.addView(view, params);
        } catch (RuntimeException e) {
            // No permission after all: nothing is shown.
            e.printStackTrace();
            return;
        }
        // The icon counts as open only after addView succeeded; on failure, listeners are not
        // told.
        floatingView = view;
        notifyListeners();
    }

    public void close() {
        if (floatingView == null) {
            return;
        }
        WindowManager manager = (WindowManager) LibApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        // The window is closed first, so no window outlives the icon.
        if (windowView != null) {
            toggleWindow(manager);
        }
        try {
            // A failed removal is only logged. The state is still cleared, so a later open can add
            // a new icon.
            manager.removeView(floatingView);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        floatingView = null;
        notifyListeners();
    }

    /**
     * Opens the tool's window over the game at its first panel, or closes it.
     */
    private void toggleWindow(WindowManager manager) {
        // Close branch: the panel is destroyed before its window leaves the screen, and both
        // references are cleared.
        if (windowView != null) {
            panel.onDestroy();
            panel = null;
            manager.removeView(windowView);
            windowView = null;
            return;
        }
        // Open branch: inflated without a parent, because the WindowManager holds it.
        final View view = LayoutInflater.from(LibApplication.instance).inflate(R.layout.tk_floating_window, null);
        // A centred window of 300 × 420 dp, with the same window type and focus flag as the icon.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ScreenHelper.getInstance().dip2px(300f), ScreenHelper.getInstance().dip2px(420f),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        manager.addView(view, params);
        windowView = view;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves every button and tab, told apart by view id.
                int id = v.getId();
                // The upload button is visible only while the upload panel shows (showPanel hides
                // it otherwise), and this cast relies on that.
                if (id == R.id.tk_floating_upload) {
                    try {
                        ((TkFloatingUserArchiveUploadPresenter) panel).gotoUpload(v.getContext());
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                } else if (id == R.id.tk_floating_tab_download) {
                    showPanel(new TkFloatingUserArchiveDownPresenter());
                } else if (id == R.id.tk_floating_tab_map) {
                    showPanel(new TkFloatingMapPresenter());
                } else if (id == R.id.tk_floating_tab_goods) {
                    showPanel(new TkFloatingQuadatiaGoodsPresenter());
                } else if (id == R.id.tk_floating_tab_foods) {
                    showPanel(new TkFloatingQuadatiaFoodsPresenter());
                } else if (id == R.id.tk_floating_tab_eggs) {
                    showPanel(new TkFloatingQuadatiaEggsPresenter());
                } else {
                    // R.id.tk_floating_tab_upload lands here and reopens the upload panel.
                    showPanel(new TkFloatingUserArchiveUploadPresenter());
                }
            }
        };
        // Every id must exist in tk_floating_window; otherwise findViewById returns null and
        // setOnClickListener throws.
        int[] ids = {R.id.tk_floating_upload, R.id.tk_floating_tab_upload, R.id.tk_floating_tab_download,
                R.id.tk_floating_tab_map, R.id.tk_floating_tab_goods, R.id.tk_floating_tab_foods, R.id.tk_floating_tab_eggs};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(listener);
        }
        // A newly opened window always starts at the upload panel.
        showPanel(new TkFloatingUserArchiveUploadPresenter());
    }

    /**
     * Puts the panel in the window in place of the one shown, and loads its first page.
     */
    private void showPanel(GamePluginFloatingRecycleHelper<?> next) {
        // The old panel is destroyed before its views are dropped.
        if (panel != null) {
            panel.onDestroy();
        }
        ViewGroup content = windowView.findViewById(R.id.tk_floating_content);
        // Each panel gets a freshly inflated tk_floating_list_layout, so panels never share views.
        content.removeAllViews();
        View list = LayoutInflater.from(content.getContext()).inflate(R.layout.tk_floating_list_layout, content, false);
        content.addView(list);
        panel = next;
        windowView.findViewById(R.id.tk_floating_upload).setVisibility(
                next instanceof TkFloatingUserArchiveUploadPresenter ? View.VISIBLE : View.GONE);
        // initView binds the list before loadData fills it.
        next.initView(list);
        next.loadData();
    }

    private void notifyListeners() {
        // Runs on the thread that called open or close.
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
        /**
         * The finger's raw screen position and the icon's offsets at ACTION_DOWN; each move is
         * measured from these.
         */
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        /**
         * Set once the finger leaves a 10-pixel box around the down point, and reset only at the
         * next down.
         */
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
                    // Raw coordinates are used because the view itself moves. For example, a down
                    // at (200, 500) with the icon at x 0, y 360, then a move to (230, 505), gives
                    // dx 30 and dy 5. The icon goes to (30, 365), and the touch counts as a drag
                    // since 30 > 10.
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        moved = true;
                    }
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    // updateViewLayout repositions the overlay with the changed params.
                    manager.updateViewLayout(v, params);
                    return true;
                case MotionEvent.ACTION_UP:
                    // A touch that never went beyond 10 pixels is a tap and toggles the window,
                    // though small moves within that box still shift the icon.
                    if (!moved) {
                        getInst().toggleWindow(manager);
                    }
                    return true;
                default:
                    // Other actions, such as cancel, are not consumed and leave moved as it is.
                    return false;
            }
        }
    }
}
