package app.search.ui;

/**
 * View of a part of a page that has no title bar of its own (HeaderlessPresenter), e.g. the hot
 * words of the search screen.
 */
public interface HeaderlessView {
}
