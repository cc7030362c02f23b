package ui.databinding.tk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.playmods.R;

import app.ui.item.FragmentBinding;
import com.dalbera.archive.widget.TabLayout;
import common.module.video.frame.VideoFrameLayout;

/**
 * Main page of the in-game tool (tk_main_layout): the video header (cover, and the frame the video
 * page lives in, which a full-screen video takes onto the whole window), the game row, the tab bar
 * and the frame of the tabs.
 */
public class TkMainLayoutBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public FrameLayout videoLayout;
    public ImageView videoCover;
    public VideoFrameLayout videoFrameLayout;
    public ImageView toolBtn;
    public FrameLayout contentLayout;

    public final Header header = new Header();

    /**
     * The game row (icon, download button) and the tab bar (archives, map, encyclopedia).
     */
    public static class Header {
        public final TabBar tabLayout = new TabBar();
        public final GameLayout gameLayout = new GameLayout();
    }

    public static class TabBar {
        public TabLayout tabView;
    }

    public static class GameLayout {
        public ImageView gameIcon;
        public FrameLayout downBtnLayout;
    }

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public TkMainLayoutBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        videoLayout = view.findViewById(R.id.tk_main_video_layout);
        videoCover = view.findViewById(R.id.tk_main_video_cover);
        videoFrameLayout = view.findViewById(R.id.tk_main_video_frame_layout);
        toolBtn = view.findViewById(R.id.tk_main_tool_btn);
        contentLayout = view.findViewById(R.id.tk_main_content_frame_layout);
        header.tabLayout.tabView = view.findViewById(R.id.tk_main_tab_view);
        header.gameLayout.gameIcon = view.findViewById(R.id.tk_main_game_icon);
        header.gameLayout.downBtnLayout = view.findViewById(R.id.tk_main_down_btn_layout);
        return this;
    }

    @Override
    public TkMainLayoutBinding inflate(LayoutInflater inflater) {
        return (TkMainLayoutBinding) inflate(inflater, R.layout.tk_main_layout);
    }
}
