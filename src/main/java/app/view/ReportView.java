package app.view;

/**
 * View of the report page presenter (ReportPageFragment).
 */
public interface ReportView {
}
