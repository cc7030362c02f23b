/*
 * ActionPresenter bound to ChoiceViewActions that declares no members of its own.
 */
package app.paging.choice;

import app.presenter.choice.ChoiceViewActions;

public class ChoicePresenter extends ActionPresenter<ChoiceViewActions>{

}
