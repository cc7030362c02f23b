package app.main.client.view.game.tag;

/**
 * View of the package tag presenter (PackageTagList).
 */
public interface PackageTagView {
}
