package app.base.archive.tk.view.main;

import common.module.video.view.VideoPlayView;

/**
 * The intro video embedded in the in-game tool's page.
 */
public interface IArchiveView extends VideoPlayView {
}
