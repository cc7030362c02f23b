/*
 * Shows a form for reporting a game. The presenter supplies report types, and each one becomes a
 * selectable text view in a row. setReportTypeBeanList builds one child view per type, gives each
 * a ReportTypeClickListener holding its index, and selects the first type. setReportTypeSelect
 * stores the chosen bean and moves the selected state by index. The commit button sends the chosen
 * type together with the typed content and the extra input. If no type list has arrived,
 * mSelectTypeBean is still null when a report is sent.
 */
package com.dalbera.android.fragment.game.detail;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.game.DetailReportTypeBean;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import core.base.app.contract.game.DetailReportView;
import core.base.app.presenter.game.DetailReportPresenter;
import app.crypto.EventTracker;
import app.crypto.ContextUtils;

import generated.databinding.layout.FragmentReportBinding;

import java.util.List;

import ken.android.view.ViewClick;

public class DetailReportFragment extends TitleNewFragment<DetailReportPresenter, FragmentReportBinding> implements DetailReportView {


    @Override
    public boolean hasLoadingView() {
        return true;
    }

    /**
     * Type sent with a report; it stays null until a non-empty type list arrives.
     */
    public DetailReportTypeBean mSelectTypeBean;

    @Override
    public String getName() {
        return "DetailReportFragment";
    }

    @ViewClick(R.id.fragment_report_commit)
    public void onCommitReport(View view) {
        // Wrapped in a Runnable so checkLogin decides whether and when the submission runs.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String content = mViewBinding.reportContentInput.getText().toString();
                // Content of 14 characters or fewer is refused with a toast and nothing is sent;
                // exactly 15 characters passes.
                if (content.length() < 15) {
                    EventTracker.getInstance().showToast(R.string.toast_report_length);
                    return;
                }

                String picture = mViewBinding.reportExtraInput.getText().toString();
                ((DetailReportPresenter) mIPresenterImp).commitReport(mSelectTypeBean, content, "", picture);
            }
        };
        DalberaApplication.instance.checkLogin(runnable);
    }

    @Override
    public void setReportTypeBeanList(List<DetailReportTypeBean> list) {
        // An empty list shows the load-failure state and leaves no type selected.
        if (list.isEmpty()) {
            showLoadFail();
            return;
        }

        hideLoadingLayout();

        int size = list.size();
        for (int i = 0; i < size; i++) {
            DetailReportTypeBean typeBean = list.get(i);
            TextView typeTv = (TextView) ContextUtils.inflate(mContext, R.layout.fragment_report_type_item);
            typeTv.setText(typeBean.name);
            // The index i matches this view's child position only while the layout started with no
            // children, because setReportTypeSelect looks views up by that index.
            typeTv.setOnClickListener(new ReportTypeClickListener(this, typeBean, i));
            mViewBinding.reportTypeLayout.addView(typeTv);
        }

        // The first type starts selected, so a commit without any tap still carries a type.
        setReportTypeSelect(list.get(0), 0);
    }

    public void setReportTypeSelect(DetailReportTypeBean reportTypeBean, int index) {
        mSelectTypeBean = reportTypeBean;

        for (int i = 0; i < this.mViewBinding.reportTypeLayout.getChildCount(); i++) {
            // Every child is cleared first, so after the next line exactly one is selected.
            this.mViewBinding.reportTypeLayout.getChildAt(i).setSelected(false);
        }

        // An index outside the child count makes getChildAt return null, and the call then fails.
        this.mViewBinding.reportTypeLayout.getChildAt(index).setSelected(true);
    }
}
