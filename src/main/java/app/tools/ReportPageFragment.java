/*
 * Presenter typed to ReportView that adds no members of its own.
 */
package app.tools;

import app.paging.BasePresenter;
import app.view.ReportView;

public class ReportPageFragment extends BasePresenter<ReportView>
{
}
