/*
 * A coordinator layout that finds the app bar and the content container by id after inflation and
 * routes nested scrolling to the app bar's behavior alone. In each nested scroll callback, that
 * behavior reports its consumption into a reused scratch array. Only consumption in the same
 * direction as the scroll is kept and reported back to the child. The content container is then
 * shifted by the same vertical amount. Reflection handles to non-public CoordinatorLayout members
 * are looked up during construction.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.playmods.R;

import java.lang.reflect.Method;

public class GameDetailCoordinatorLayout extends CoordinatorLayout {

    public static final String TAG = GameDetailCoordinatorLayout.class.getSimpleName();

    public static final int TYPE_NON_TOUCH = 1;

    public GameDetailAppbarLayout appBarLayout;
    public ViewGroup contentView;
    public int[] nestedScrollConsumed = new int[2];
    public Method setNestedScrollAcceptedMethod;
    public Method isNestedScrollAcceptedMethod;
    public Method onChildViewsChangedMethod;


    /**
     * Each handle is set in turn; if one lookup throws, the stack trace is printed, that handle
     * and all later ones stay null, and earlier ones remain set.
     */
    private void initReflectionMethods() {
        // 初始化反射获取方法

        try {
            setNestedScrollAcceptedMethod = CoordinatorLayout.LayoutParams.class.getDeclaredMethod("setNestedScrollAccepted", int.class, boolean.class);
            setNestedScrollAcceptedMethod.setAccessible(true);
            isNestedScrollAcceptedMethod = CoordinatorLayout.LayoutParams.class.getDeclaredMethod("isNestedScrollAccepted", int.class);
            isNestedScrollAcceptedMethod.setAccessible(true);
            onChildViewsChangedMethod = CoordinatorLayout.class.getDeclaredMethod("onChildViewsChanged", int.class);
            onChildViewsChangedMethod.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GameDetailCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initReflectionMethods();
    }

    public GameDetailCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initReflectionMethods();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        appBarLayout = (GameDetailAppbarLayout) findViewById(R.id.fragment_game_detail_appbar);
        contentView = (ViewGroup) findViewById(R.id.fragment_game_detail_content);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The scratch array is shared across calls, so it is zeroed first; a behavior that
        // consumes nothing then reports 0.
        nestedScrollConsumed[0] = 0;
        nestedScrollConsumed[1] = 0;
        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams params = (LayoutParams) appBarLayout.getLayoutParams();
            if (params != null) {
                Behavior behavior = params.getBehavior();
                if (behavior != null) {
                    // Super is not called, so only the app bar's behavior sees the pre-scroll, not
                    // other children's behaviors.
                    behavior.onNestedPreScroll(this, appBarLayout, target, dx, dy, nestedScrollConsumed, type);
                    consumed[0] = dx <= 0 ? Math.min(0, nestedScrollConsumed[0]) : Math.max(0, nestedScrollConsumed[0]);
                    // Consumption against the scroll direction is dropped: dy -30 with a reported
                    // 10 gives 0, while a reported -20 is kept. These assignments overwrite the
                    // caller's array rather than add to it.
                    consumed[1] = dy <= 0 ? Math.min(0, nestedScrollConsumed[1]) : Math.max(0, nestedScrollConsumed[1]);
                    // For example, dy 40 fully consumed moves the content view up by 40 px.
                    contentView.offsetTopAndBottom(-consumed[1]);
                }
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        nestedScrollConsumed[0] = 0;
        nestedScrollConsumed[1] = 0;
        int consumedX = 0;
        int consumedY = 0;
        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams params = (LayoutParams) appBarLayout.getLayoutParams();
            if (params != null) {
                Behavior behavior = params.getBehavior();
                if (behavior != null) {
                    behavior.onNestedScroll(this, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed,
                            dyUnconsumed, type, nestedScrollConsumed);
                    consumedX = dxUnconsumed <= 0 ? Math.min(0, nestedScrollConsumed[0])
                            : Math.max(0, nestedScrollConsumed[0]);
                    consumedY = dyUnconsumed <= 0 ? Math.min(0, nestedScrollConsumed[1])
                            : Math.max(0, nestedScrollConsumed[1]);
                }
            }
        }
        // Here consumption is added to what earlier handlers recorded, as onNestedScroll's
        // contract expects, and the direction check uses the unconsumed distance.
        consumed[0] += consumedX;
        consumed[1] += consumedY;
        // This runs even when no behavior was found; consumedY is then 0 and the offset does
        // nothing.
        contentView.offsetTopAndBottom(-consumedY);
    }
}
