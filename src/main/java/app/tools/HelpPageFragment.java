/*
 * Presenter typed to HelpPageView that adds no members of its own.
 */
package app.tools;

import app.paging.BasePresenter;
import app.view.HelpPageView;

public class HelpPageFragment extends BasePresenter<HelpPageView>
{
}
