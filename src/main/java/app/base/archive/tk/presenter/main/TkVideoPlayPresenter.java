package app.base.archive.tk.presenter.main;

import common.module.video.presenter.VideoPresenter;

/**
 * The intro video in the header of the in-game tool's page: the address comes in the argument
 * "video_url" and the page is not a full-screen player ("flag" false), as VideoPresenter reads
 * them.
 */
public class TkVideoPlayPresenter extends VideoPresenter {
}
