/*
 * Video player fragment that TkMainFragment creates when the config has a video URL. It adds only
 * a layout resource and a fixed name to VideoPlayFragment.
 */
package com.dalbera.archive.tk.fragment.main;

import net.playmods.R;
import com.dalbera.video.fragment.VideoPlayFragment;

import app.base.archive.tk.presenter.main.TkVideoPlayPresenter;
import app.base.archive.tk.view.main.IArchiveView;

public class TkVideoPlayFragment extends VideoPlayFragment<TkVideoPlayPresenter> implements IArchiveView {

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_video_play_layout;
    }

    @Override
    public String getName() {
        return "TkVideoPlayFragment";
    }


}
