/*
 * Base for list screens that load data from the server. onCreate sets the layout from getLayoutId,
 * finds the shared views by fixed ids, wires listeners, and builds the adapter and an empty
 * request JSON. loadData stamps that JSON with a timestamp and, for a logged-in user, uid and
 * sign, then sets isRequesting, shows loading and calls onRequestStart so the subclass can send
 * the request. onSuccess and onFailure clear the flags and forward to onDataResult or onDataError,
 * while stateView switches the visible state.
 */
package com.obderia.Control.Base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.obderia.R;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Control.AliPlayActivity;
import com.obderia.Control.TradingFloorActivity;
import com.obderia.Control.WaitRecvOrDeliveryActivity;
import com.obderia.View.CustomView.MultiStateView;
import com.obderia.View.CustomView.NormalItemView;
import com.business.model.OnAsyncHttpResponse;
import com.business.network.tools.NetworkTool;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseOilCardActivity extends BaseActivity implements View.OnClickListener, OnAsyncHttpResponse {
    public PullToRefreshListView listView;
    public NormalItemView headerItemView;
    public MultiStateView stateView;
    /**
     * Guards loadData against overlapping requests. It is set before onRequestStart and cleared in
     * both onSuccess and onFailure.
     */
    public boolean isRequesting = false;
    public boolean isPullRefresh = false;
    public boolean isLoadingMore = false;
    public int refreshMode = 0;
    /**
     * Created once in initView and reused, so keys put by subclasses persist across loads. sign,
     * uid and timestamp are overwritten on each load.
     */
    public JSONObject requestParams;
    /**
     * Created only when the layout has the list view, so it stays null on other screens. Every use
     * here checks for null.
     */
    public ArrayList dataList;

    public Handler uiHandler = new OilCardHandler(this, Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: findViews needs the layout, setListeners needs the found views, and
        // initView needs listView to attach the adapter.
        setContentView(getLayoutId());
        bindViews();
        setListeners();
        initView();
    }

    /**
     * Subclasses must override this with their layout resource, because setContentView needs a
     * valid id.
     */
    public int getLayoutId() {
        return 0;
    }

    public String getPageTitle() {
        return "";
    }

    public void initView() {
        setTitleText(getPageTitle());
        if (listView != null) {
            dataList = new ArrayList();
        }
        initAdapter();
        if (listView != null) {
            // Precondition: when the layout has the list, the subclass's getAdapter must return a
            // ListAdapter, since the value is cast here.
            listView.setAdapter((ListAdapter) getAdapter());
        }
        requestParams = new JSONObject();
    }

    public void initAdapter() {

    }

    public Object getAdapter() {
        return "";
    }

    public void bindViews() {
        findViews();
    }

    public void findViews() {
        // Views are looked up by fixed ids. An id missing from a layout leaves its field null, and
        // the show methods check for that.
        stateView = (MultiStateView)findViewById(R.id.stateView);
        listView = (PullToRefreshListView)findViewById(R.id.connectListView);
        headerItemView = (NormalItemView)findViewById(R.id.cashNeedApplyTime);
        RelativeLayout contactServerButton = (RelativeLayout)findViewById(R.id.contactServerButton);
        // The contact button is optional per layout.
        if (contactServerButton != null ) {
            contactServerButton.setOnClickListener(new OilCardClickListener(this));
        }
    }

    public void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Makes the list visible again in case showEmpty hid it.
     */
    public void showContent() {
        if (stateView != null) {
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
            stateView.setViewState(0);
        }
    }

    /**
     * Without a stateView, the shared progress dialog from showLoading is used instead.
     */
    public void showLoadingState() {
        if (stateView != null) {
            stateView.setViewState(3);
        }
        else {
            showLoading(true);
        }

    }

    public void showEmpty() {
        if (stateView != null) {
            stateView.setViewState(1);
            // The list is hidden only when it has no rows, so rows already loaded stay visible
            // behind the empty state.
            if (dataList != null && dataList.size() == 0) {
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void showPullRefresh() {
        if (stateView != null) {
            stateView.setViewState(2);
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
                listView.setMode(com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }

    public void loadData() {
        // When offline, no flag is set and only the network error is shown.
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            // A call made while a request is still pending is dropped.
            if (!isRequesting) {
                try {
                    long timeStamp = System.currentTimeMillis();
                    if (UserSession.getInstance().isLoggedIn()) {
                        // sign combines the user id, token, the subclass's getSignSalt and the
                        // same timestamp value sent under "timestamp", which is read once per
                        // load.
                        requestParams.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), getSignSalt(), "" + timeStamp));
                        requestParams.put("uid", UserSession.getInstance().getUserId());
                    }
                    requestParams.put("timestamp", timeStamp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Set before onRequestStart, so a loadData call made from inside onRequestStart is
                // ignored.
                isRequesting = true;
                showLoadingState();
                onRequestStart();
            }
        }
        else {
            showNetworkError();
        }
    }

    public String getSignSalt() {
        return "";
    }

    @Override
    public void onSuccess(int statusCode, Object value) {
        // A result that arrives after the screen started finishing is dropped and the flags are
        // left as they were.
        if (!isFinishingSafe()) {
            // WaitRecvOrDeliveryActivity keeps its progress dialog open here and has to dismiss it
            // itself.
            if (!(this instanceof WaitRecvOrDeliveryActivity)) {
                showLoading(false);
            }
            isRequesting = false;
            isLoadingMore = false;
            onDataResult(statusCode, value);
        }
    }

    public void onDataResult(int statusCode, Object value) {

    }

    @Override
    public void onFailure(int statusCode, String value) {
        // When finishing, only the flags are reset and no UI is touched.
        if (isFinishingSafe()) {
            isRequesting = false;
            isLoadingMore = false;
        }
        else {
            // If handleErrorCode returns true (codes below 1000, or 9004), content is shown and
            // only AliPlayActivity and TradingFloorActivity get onDataError. If it returns false,
            // every subclass gets onDataError. Example: statusCode 1003 takes the else branch.
            if (handleErrorCode(statusCode)) {
                showLoading(false);
                isLoadingMore = false;
                isRequesting = false;
                showContent();
                if (!NetworkHelper.getInstance().isNetworkAvailable()) {
                    showNetworkError();
                }
                if (this instanceof AliPlayActivity) {
                    onDataError(statusCode, value);
                }
                if (this instanceof TradingFloorActivity) {
                    onDataError(statusCode, value);
                }
            }
            else {
                showLoading(false);
                isLoadingMore = false;
                isRequesting = false;
                if (!NetworkHelper.getInstance().isNetworkAvailable()) {
                    showNetworkError();
                }
                onDataError(statusCode, value);
            }
        }
    }

    public void onDataError(int statusCode, String value) {

    }

    public void onRequestStart() {

    }

    /**
     * Uses the base handler, so ActivityMessageHandler case 2 closes the screen one second later
     * unless it is already finishing.
     */
    public void finishDelayed() {
        Message message = new Message();
        message.what = 2;
        handler.sendMessageDelayed(message, 1000);
    }
}
