package app.topic.ui;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.game.callback.GameListCallback;

/**
 * View of a topic page (TopicDetailPresenter): the topic's header, its paged games and whether
 * the user has collected it.
 */
public interface TopicDetailCallback extends GameListCallback {

    void showCompilation(CompilationsItem item);

    void setFollowed(boolean followed);
}
