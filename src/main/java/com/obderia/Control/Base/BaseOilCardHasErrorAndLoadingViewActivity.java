/*
 * Extends the list base with a retry view, two-way pull-to-refresh and an automatic first load
 * from initView. Its loadData sets isRequesting first and shows the loading state only for a first
 * load, a load-more or a retry. A pull that arrives during a pending request just completes the
 * refresh 200 ms later. Results and failures post a runnable to uiHandler 200 ms later, clear the
 * flags and forward to onDataResult or onDataError.
 */
package com.obderia.Control.Base;

import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;

public class BaseOilCardHasErrorAndLoadingViewActivity extends BaseOilCardActivity {

    public TextView errorView;
    /**
     * Set by ErrorRetryClickListener so that the next loadData shows the loading state even though
     * isPullRefresh is true. Each result or failure clears it.
     */
    boolean isErrorShown = false;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public void initView() {
        super.initView();
        //开启第一加载的load数据
        loadData();
    }

    @Override
    public void findViews() {
        super.findViews();
        errorView = (TextView)findViewById(R.id.reconnectError);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        if (errorView != null) {
            errorView.setClickable(true);
            errorView.setOnClickListener(new ErrorRetryClickListener(this));
        }

        //pullToRefresh listener; both ends pull (the list pages), until a single page is known
        if (listView != null) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.setOnRefreshListener(new PullToRefreshListener(this));
        }
    }

    @Override
    public void loadData() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            if (!isRequesting) {
                // Unlike the base class, the flag is set before the loading state and the signing.
                isRequesting = true;
                //首次加载、加载更多或点击重试时显示加载状态
                if ((dataList != null && dataList.size() == 0 || isLoadingMore) && (!isPullRefresh || isErrorShown || isLoadingMore)) {
                    showLoadingState();
                }
                try {
                    long timeStamp = System.currentTimeMillis();
                    if (UserSession.getInstance().isLoggedIn()) {
                        requestParams.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), getSignSalt(), "" + timeStamp));
                        requestParams.put("uid", UserSession.getInstance().getUserId());
                    }
                    requestParams.put("timestamp", timeStamp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onRequestStart();
            }
            else {
                // A pull during a pending request only completes the refresh after 200 ms, so the
                // list does not stay in its refreshing state. The pending request carries on.
                if (listView != null)
                    uiHandler.postDelayed(new CompleteRefreshRunnable(this), 200);
            }
        } else {
            // When offline, an empty list switches to the empty state, a runnable is posted 200 ms
            // later only when a list exists, and the network error is shown. isRequesting is left
            // unchanged.
            if (dataList != null && dataList.size() == 0) {
                showEmpty();
            }
            if (listView != null) {
                uiHandler.postDelayed(new HideLoadingRunnable(this), 200);
            }
            showNetworkError();
        }
    }

    /**
     * Precondition: the subclass's getAdapter must return a BaseAdapter or null, because it is
     * cast here.
     */
    public void notifyAdapterChanged() {
        if (getAdapter() != null) {
            BaseAdapter adapter = (BaseAdapter)getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(int statusCode, Object value) {
        if (!isFinishingSafe()) {
            uiHandler.postDelayed(new StopLoadingRunnable(this), 200);
            isRequesting = false;
            isLoadingMore = false;
            // Success clears isErrorShown, so a later pull-down no longer forces the loading
            // state.
            isErrorShown = false;
            onDataResult(statusCode, value);
        }
    }

    @Override
    public void onDataResult(int statusCode, Object value) {

    }

    @Override
    public void onFailure(int statusCode, String value) {
        if (!isFinishingSafe()) {
            // Both branches clear the flags and show the empty state when no rows are loaded. Only
            // codes of 1000 and up, apart from 9004, also report a network error when offline and
            // reach onDataError.
            if (handleErrorCode(statusCode)) {
                isErrorShown = false;
                uiHandler.postDelayed(new RefreshStopRunnable(this), 200);
                isRequesting = false;
                isLoadingMore = false;
                if (dataList != null && dataList.size() == 0) {
                    showEmpty();
                }
            }
            else {
                uiHandler.postDelayed(new LoadStopRunnable(this), 200);
                isRequesting = false;
                isErrorShown = false;
                isLoadingMore = false;
                if (dataList != null && dataList.size() == 0) {
                    showEmpty();
                }
                if (!NetworkHelper.getInstance().isNetworkAvailable()) {
                    showNetworkError();
                }
                onDataError(statusCode, value);
            }
        }
    }

    @Override
    public void onDataError(int statusCode, String value) {

    }

    @Override
    public void onRequestStart() {

    }
}
