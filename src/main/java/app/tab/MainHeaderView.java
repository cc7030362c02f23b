package app.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.lib.app.LibApplication;

import app.crypto.ContextUtils;
import app.crypto.ScreenHelper;

/**
 * Header of the main screen over the home, discover and ranking tabs: a search entry that opens
 * the game search. The host tells it which tab it is over (setType: 1 home, 2 discover,
 * 3 ranking) and hides it over the other tabs (setShown).
 */
public class MainHeaderView extends FrameLayout {

    public static final int TYPE_HOME = 1;
    public static final int TYPE_DISCOVER = 2;
    public static final int TYPE_RANKING = 3;

    public int type = TYPE_HOME;
    public TextView searchView;

    public MainHeaderView(Context context) {
        this(context, null);
    }

    public MainHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = ScreenHelper.getInstance().dp2px(12);
        searchView = new TextView(context);
        searchView.setGravity(Gravity.CENTER_VERTICAL);
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchView.setTextColor(0xff9e9e9e);
        searchView.setBackgroundColor(0xfff2f2f2);
        searchView.setPadding(padding, 0, padding, 0);
        searchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextUtils.openSearch(getContext());
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenHelper.getInstance().dp2px(36));
        params.setMargins(padding, padding / 2, padding, padding / 2);
        addView(searchView, params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hint is the configured hot word when there is one.
        searchView.setHint(LibApplication.instance.getSearchHint());
    }

    /**
     * The tab the header is over.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }
}
