package app.view;

/**
 * View of the help page presenter (HelpPageFragment).
 */
public interface HelpPageView {
}
