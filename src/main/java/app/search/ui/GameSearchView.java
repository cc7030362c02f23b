package app.search.ui;

/**
 * View of the search screen (GameSearchPresenter); the screen runs its searches itself, so the
 * presenter asks nothing of it.
 */
public interface GameSearchView {
}
