package core.base.app.model.video;

import common.module.video.view.VideoPlayView;

/**
 * View of the video page of a game (GameVideoPlayPresenter).
 */
public interface GameVideoPlayModel extends VideoPlayView {
}
