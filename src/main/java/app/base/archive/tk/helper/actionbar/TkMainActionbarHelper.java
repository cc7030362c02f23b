package app.base.archive.tk.helper.actionbar;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.fragment.main.TkVideoPlayFragment;

import net.playmods.R;

import app.ui.actionbar.ActionToolbar;
import ui.databinding.tk.TkMainLayoutBinding;

/**
 * Title bar and header of the in-game tool's main page. The title bar lies over the game's video
 * header; bringing the tabs to the top folds the video header away and gives the title bar a solid
 * background, and a tap on the title unfolds it again.
 */
public class TkMainActionbarHelper {

    public Context mContext;
    public ActionToolbar mToolBar;
    public TkMainLayoutBinding mViewBinding;
    public TkVideoPlayFragment mVideoPlayFragment;
    public boolean mCollapsed;

    public void init(Context context, ActionToolbar toolBar, TkMainLayoutBinding binding,
                     TkVideoPlayFragment videoPlayFragment) {
        mContext = context;
        mToolBar = toolBar;
        mViewBinding = binding;
        mVideoPlayFragment = videoPlayFragment;
        if (mToolBar != null) {
            mToolBar.setTitle(R.string.playmods_tk_main_title);
            mToolBar.setTitleOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCollapsed) {
                        expand();
                    } else {
                        scrollToTop();
                    }
                }
            });
        }
        applyState();
    }

    /**
     * Folds the video header away so the tab content starts under the title bar; a full-screen
     * video is left alone.
     */
    public void scrollToTop() {
        if (mVideoPlayFragment != null && mVideoPlayFragment.isFullScreen()) {
            return;
        }
        mCollapsed = true;
        applyState();
    }

    public void expand() {
        mCollapsed = false;
        applyState();
    }

    private void applyState() {
        if (mViewBinding == null || mViewBinding.videoLayout == null) {
            return;
        }
        mViewBinding.videoLayout.setVisibility(mCollapsed ? View.GONE : View.VISIBLE);
        if (mToolBar != null) {
            if (mCollapsed) {
                mToolBar.setBackgroundResource(R.color.color_blue);
            } else {
                mToolBar.setBackgroundColor(0);
            }
        }
    }
}
