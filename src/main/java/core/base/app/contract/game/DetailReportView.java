package core.base.app.contract.game;

import com.dalbera.android.bean.game.DetailReportTypeBean;

import java.util.List;

/**
 * The report form (DetailReportFragment) as its presenter sees it.
 */
public interface DetailReportView {

    /**
     * The kinds of report, one row each; an empty list is a failed load.
     */
    void setReportTypeBeanList(List<DetailReportTypeBean> list);
}
