package app.fcm.testpage;

import com.dalbera.lib.fcm.bean.MsgTestItemBean;

import app.presenter.PagedListPresenter;

public interface MsgTestContract extends PagedListPresenter<MsgTestItemBean> {

}
