package app.presenter.choice;

/**
 * A web page as its presenter (ChoicePresenter) sees it.
 */
public interface ChoiceViewActions extends ChoiceActions {
}
