/*
 * Drives a paged list whose results come back through two callbacks: one for page-shaped results,
 * and one for plain lists that it rewraps as pages. Both end in the page callback, which keeps the
 * shared counters currentPage, totalPage and totalCount. It then hands the result to modelImp
 * through requestPage or requestRefresh, and each of those is followed by requestMore.
 */
package app.paging;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.presenter.PagedListPresenter;

import com.dalbera.lib.bean.ArrayDataBean;

import java.util.List;

public class PagedPresenter<IModelImp extends PagedListPresenter,T> extends BasePresenter<IModelImp> implements PagedListPresenter<T> {
 
  /**
   * Empty page result that the list callback reuses on its error and finish paths; an error
   * overwrites its data.
   */
  public ResultBean<ArrayDataBean<T>> dataCache = new ResultBean.PageResultBuilder<T>().build();

  public int currentPage = 1; //当前页数
  public int totalPage = 1; //总页数
  public int totalCount = 0; //数据总条数
  public boolean loadMoreEnabled = true;

  public RequestCallback<ArrayDataBean<T>> pageCallback = new RequestCallback<ArrayDataBean<T>>() {


    @Override
    public void onError(ResultBean<ArrayDataBean<T>> result) {
      // A failed result gets fresh empty page data carrying the last known counters, so the view's
      // paging state is not reset.
      result.data = new ArrayDataBean<>();
      ((ArrayDataBean) result.data).currentPage = currentPage;
      ((ArrayDataBean) result.data).totalPage = totalPage;
      ((ArrayDataBean) result.data).totalCount = totalCount;
      requestRefresh(result);
    }


    @Override
    public void onSuccess(ResultBean<ArrayDataBean<T>> result) {
      super.onSuccess(result);

      // Counters are copied before forwarding, so getCurrentPage and hasNextPage already reflect
      // this page when modelImp sees it.
      currentPage = result.data.currentPage;
      totalPage = result.data.totalPage;
      totalCount = result.data.totalCount;
      // The current requesting value is passed as the update flag; requestMore clears it
      // afterwards.
      requestPage(result, requesting);
    }

    @Override
    public void onFinish(ResultBean<ArrayDataBean<T>> result) {
      super.onFinish(result);

      requesting = false;
    }

    @Override
    public void onStart() {
      super.onStart();
      onRequestStart();
    }
  };

  public RequestCallback<List<T>> listCallback = new RequestCallback<List<T>>() {

    @Override
    public void onError(ResultBean<List<T>> result) {
      // List failures reuse the cached page result so they take the same error path as page
      // failures.
      pageCallback.onError(dataCache);
    }

    @Override
    public void onSuccess(ResultBean<List<T>> result) {
      super.onSuccess(result);
      onListResult(result);
    }

    @Override
    public void onFinish(ResultBean<List<T>> result) {
      // Forwarding the finish clears requesting just as a page request's finish does.
      pageCallback.onFinish(dataCache);
    }

    @Override
    public void onStart() {
      super.onStart();
      onRequestStart();
    }
  };

  public int getCurrentPage() {
    return currentPage;
  }

  public int getTotalCount() {
    return totalCount;
  }


  public int getTotalPage() {
    // A zero count is stored back as 1, so an empty result still reports one page.
    if (totalPage == 0) {
      totalPage = 1;
    }
    return totalPage;
  }


  public boolean hasNextPage() {

    // Example: currentPage 2 with totalPage 3 gives true; 3 and 3 give false.
    return currentPage < totalPage;
  }

  public boolean isLoadMoreEnabled() {
    return loadMoreEnabled;
  }


  public void loadPage(int page) {
    // Nothing is loaded while no view is attached.
    if (isViewAttached()) {
      loadData();
    }
  }



  @Override
  public void loadNextPage() {
    loadPage(currentPage + 1);
  }




  @Override
  public void reload() {
    try {
      loadPage(1);
    } catch (Exception e) {
      // Any exception while starting the load goes down the page error path with an empty message.
      showError("");
    }
  }


  public void showError(String msg) {
    ResultBean<ArrayDataBean<T>> result = new ResultBean<>();
    result.msg = msg;
    pageCallback.onError(result);
  }


  public void onListResult(ResultBean<List<T>> result) {
    showList(result.data);
  }

  public void showList(List<T> items) {
    // Items are wrapped so plain lists reach the page success path, whose counters then come from
    // what the builder set.
    ResultBean<ArrayDataBean<T>> result = new ResultBean.PageResultBuilder<T>().setItems(items).build();
    pageCallback.onSuccess(result);
  }

  public void refreshList(List<T> items){
    ResultBean<ArrayDataBean<T>> result = new ResultBean.PageResultBuilder<T>().setItems(items).build();
    pageCallback.onSuccess(result);
  }


  @Override
  public void requestPage(ResultBean<ArrayDataBean<T>> result, boolean update) {
    // Results that arrive after the activity is gone or finishing are dropped.
    if (activity != null && !activity.isFinishing()) {
      modelImp.requestPage(result, update);
      requestMore(result);
    }
  }


  @Override
  public void requestRefresh(ResultBean<ArrayDataBean<T>> result) {
    if (activity != null && !activity.isFinishing()) {
      // Any incoming data is replaced; only the stored counters reach the refresh.
      result.data = new ArrayDataBean<>();
      result.data.currentPage = currentPage;
      result.data.totalPage = totalPage;
      result.data.totalCount = totalCount;
      modelImp.requestRefresh(result);
      requestMore(result);
    }
  }

  @Override
  public void requestMore(ResultBean<ArrayDataBean<T>> result) {
    if (activity != null && !activity.isFinishing()) {
      modelImp.requestMore(result);
      // Clears requesting before the callback's onFinish runs.
      requesting = false;
    }
  }

  @Override
  public void onRequestStart() {
    modelImp.onRequestStart();
  }

  @Override
  public void reset() {
    modelImp.reset();
  }


  @Override
  public List<T> getItems() {
    return modelImp.getItems();
  }
}
