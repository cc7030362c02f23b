package common.module.video.view;

/**
 * View side of a video page (VideoPresenter); the page's fragment implements it.
 */
public interface VideoPlayView {
}
