/*
 * Shows one order-center tab as a pull-to-refresh list of cargo items loaded page by page.
 * requestList sends a signed JSON request, with the status taken from tabType and the page set to
 * 1 or derived from the item count. onSuccess and onFailure fill or empty the list and post
 * delayed runnables that end the pull indicator. A row click picks a cargo and its first unarrived
 * contact, then confirms receipt or arrival, optionally through an SMS-code dialog. EventBus
 * events move the selected cargo between tab lists or start reloads.
 */
package com.obderia.Control.orderlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obderia.Common.event.AcceptOrderEvent;
import com.obderia.Common.event.AddressBean;
import com.obderia.Common.event.CarBean;
import com.obderia.Common.event.DeliverOrderEvent;
import com.obderia.Common.event.LengthBean;
import com.obderia.Common.event.LevelBean;
import com.obderia.Common.event.OffsetBean;
import com.obderia.Common.event.SpeedBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.OrderCenterActivity;
import com.obderia.Control.adapter.OrderCenterAdapter;
import com.obderia.Control.orderlist.base.BaseOrderFragment;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.shipper.ShipperCargoContactListBean;
import com.business.model.bean.shipper.ShipperCargoListBean;
import com.business.model.bean.shipper.ShipperCargoListItemBean;
import com.business.network.tools.NetworkTool;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseOrderFragment
        implements View.OnClickListener, OnAsyncHttpResponse {
    private OrderCenterAdapter adapter;
    /**
     * Contact picked by the last row click; the confirm requests read its contractId and onSuccess
     * sets its arriveStatus, so it stays null until a row with contacts is clicked.
     */
    ShipperCargoContactListBean contactInfo = null;
    /**
     * Main-looper handler used to post the 200 ms delayed runnables that end the pull indicator.
     */
    Handler handler = new OrderListHandler(this, Looper.getMainLooper());
    public List<ShipperCargoListItemBean> items;
    /**
     * False until the first successful list response; while false, a success clears items first,
     * and a refresh on tab 0 goes through postCargoList instead of fetchCargoList.
     */
    boolean loaded = false;
    OrderCenterActivity orderCenter;
    /**
     * Sent to the server and used to derive the next page: with 10 per page and 25 items loaded,
     * page = 25/10 + 1 = 3.
     */
    int pageSize = 10;
    View footerLoadMore;
    PullToRefreshListView pullListView;
    /**
     * True for a reload from page 1; onSuccess clears it, empties items and sets hasMore back to
     * true.
     */
    boolean refreshing = false;
    /**
     * Row position parsed from the clicked view's tag; confirmArrive and confirmReceive read the
     * cargoId at this index.
     */
    int selectedIndex = 0;
    View footerView;
    /**
     * Set before a refresh starts and cleared by any list success or failure; setUserVisibleHint
     * starts no first load while it is true.
     */
    boolean requesting = false;
    private TextView emptyText;
    private ProgressBar progressBar;
    /**
     * Turns false once the request for the last page is sent, which blocks further load-more until
     * a refresh succeeds.
     */
    boolean hasMore = true;
    /**
     * Starts at 2 so that one load-more is allowed before any response; each list response
     * overwrites it with the server's count.
     */
    int totalPage = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created here, before onViewCreated hands it to the adapter in initList.
        this.items = new ArrayList<>();
    }

    private void bindViews(View view) {
        this.progressBar = (ProgressBar) view.findViewById(2131493069);
        this.emptyText = (TextView) view.findViewById(2131492998);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView, so event handlers run only while the view
        // exists.
        EventBus.getDefault().register(this);

        return inflater.inflate(2130903132, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before initList, because updateLoadingState inside it sets the
        // visibility of progressBar and emptyText.
        bindViews(view);

        this.pullListView = (PullToRefreshListView) view.findViewById(2131493152);
        initList();
        // The host activity must be an OrderCenterActivity, or this cast throws; click, response
        // and event handlers all use it.
        this.orderCenter = (OrderCenterActivity) getActivity();
    }

    @Override
    protected void initList() {
        this.adapter = new OrderCenterAdapter(this.items, getActivity(), this, this);
        this.footerView = LayoutInflater.from(ObdeRiaApplication.getContext()).inflate(2130903170, null);
        // The footer is added before setAdapter, which ListView required before API 19.
        this.pullListView.getRefreshableView().addFooterView(this.footerView);
        this.pullListView.setAdapter(this.adapter);
        this.pullListView.setOnRefreshListener(new PullRefreshListener(this));
        // OrderListRefreshRunnable shows or hides this footer part, depending on whether more
        // pages remain.
        this.footerLoadMore = this.footerView.findViewById(2131493307);
        updateLoadingState();
    }

    private void updateLoadingState() {

        // The list is hidden in both cases until a response arrives: online shows the progress
        // bar, offline shows the empty text.
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            this.pullListView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
        } else {

            this.pullListView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
        }
    }

    final void requestList() {
        int status;
        // tabType 0 to 4 maps to the server statuses 0, 2, 3, 8 and 9; any other tab falls back to
        // 0.
        switch (this.tabType) {
            case 0:
                status = 0;
                break;
            case 1:
                status = 2;
                break;
            case 2:
                status = 3;
                break;
            case 3:
                status = 8;
                break;
            case 4:
                status = 9;
                break;
            default:
                status = 0;
                break;
        }
        JSONObject json = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            json.put("timestamp", timestamp);
            json.put("uid", UserSession.getInstance().getUserId());
            // The sign combines user id, token, the method name and the same timestamp sent in the
            // body, so both must come from one clock read.
            json.put("sign", NetworkTool.getSign(new String[]{
                    UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(),
                    "getCargoList", timestamp + ""
            }));
            json.put("status", status);
            json.put("lat", ObdeRiaApplication.getLatitude());
            json.put("lng", ObdeRiaApplication.getLongitude());
            if (this.refreshing) {
                json.put("page", 1);
            } else {
                json.put("page", (this.items.size() / this.pageSize) + 1);
            }
            json.put("pageSize", this.pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (this.emptyText != null) {
            this.emptyText.setVisibility(View.GONE);
        }
        if (!this.refreshing) {
            // Load-more is sent only when online, hasMore is true and the server reported more
            // than one page; otherwise only the indicator is stopped after 200 ms.
            if (NetworkHelper.getInstance().isNetworkAvailable() && this.hasMore &&
                    this.totalPage != 1) {
                // Example: 10 per page, totalPage 3, 20 items gives 20/10 + 1 = 3, so this request
                // fetches the last page and hasMore turns false.
                if ((this.items.size() / this.pageSize) + 1 == this.totalPage) {
                    this.hasMore = false;
                }
                ApiRequests.fetchCargoList(json, this);
            } else {
                this.handler.postDelayed(new OrderListStopRunnable(this), 200);
            }
        } else if (this.loaded || this.tabType != 0) {
            ApiRequests.fetchCargoList(json, this);
        } else {
            ApiRequests.postCargoList(json, this);
        }
    }

    @Override
    public void onSuccess(int code, Object bean) {
        // Responses that arrive after the fragment is detached are ignored.
        if (!isDetached()) {
            BaseDataBean returnObj = (BaseDataBean) bean;
            if (returnObj.reqID == 12549) { //请求货源列表成功
                // Before the first successful load, items is cleared so that no stale rows remain;
                // a refresh also clears it and enables load-more again.
                if (!this.loaded) {
                    this.items.clear();
                }
                if (this.refreshing) {
                    this.refreshing = false;
                    this.hasMore = true;
                    this.items.clear();
                }
                // The runnable reads totalPage and hasMore 200 ms from now, so it sees the
                // totalPage parsed just below.
                this.handler.postDelayed(new OrderListRefreshRunnable(this), 200);
                ShipperCargoListBean obj = (ShipperCargoListBean) bean;
                // totalPage arrives as a string; a value that is not numeric throws
                // NumberFormatException here.
                this.totalPage = Integer.parseInt(obj.totalPage);
                // The list is shown if this page has rows or earlier rows remain; only a result
                // that is empty overall shows the empty text.
                if (obj.listData.size() != 0 || this.items.size() != 0) {
                    this.pullListView.setVisibility(View.VISIBLE);
                    this.progressBar.setVisibility(View.GONE);
                    this.emptyText.setVisibility(View.GONE);
                    int length = obj.listData.size();
                    for (int i = 0; i < length; i++) {
                        ShipperCargoListItemBean item = (ShipperCargoListItemBean) obj.listData.valueAt(i);
                        this.items.add(item);
                    }
                    this.adapter.notifyDataSetChanged();
                } else {
                    this.pullListView.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.GONE);
                    this.emptyText.setVisibility(View.VISIBLE);
                }
                // loaded and requesting change only for list responses, not for confirm replies.
                this.loaded = true;
                this.requesting = false;
            }
            if (returnObj.reqID == 12565 || returnObj.reqID == 12564) { //确认到货/确认收货
                // Both confirm replies act on the activity's selected cargo and on contactInfo
                // from the last click, and mark that contact as arrived with "1".
                ObdeRiaApplication.onCargoConfirmed(this.orderCenter.getSelectedCargo().cargoId);
                this.orderCenter.showLoading(false);
                this.orderCenter.showMessage(returnObj.msg, this.pullListView);
                this.contactInfo.arriveStatus = "1";
                boolean allChecked = true;
                // Status code 2, whose click path calls confirmReceive, posts SpeedBean and
                // AcceptOrderEvent at once. Code 3, the confirmArrive path, posts OffsetBean and
                // DeliverOrderEvent only when no contact still has arriveStatus "0".
                switch (ResourceUtil.getStatusCode(this.orderCenter.getSelectedCargo().status)) {
                    case 2:
                        EventBus.getDefault().post(new SpeedBean(1));
                        EventBus.getDefault().post(new AcceptOrderEvent(1));
                        return;
                    case 3:
                        int i = 0;
                        // contactInfo is one of these contacts, so the "1" set above already
                        // counts; with two contacts, the first just confirmed and the second at
                        // "0", allChecked turns false and no events are posted.
                        while (i < this.orderCenter.getSelectedCargo().listData.size()) {
                            if (!"0".equals(((ShipperCargoContactListBean) this.orderCenter.getSelectedCargo().listData.valueAt(i)).arriveStatus)) {
                                i++;
                            } else {
                                allChecked = false;
                                break;
                            }
                        }
                        if (allChecked) {
                            EventBus.getDefault().post(new OffsetBean(1));
                            EventBus.getDefault().post(new DeliverOrderEvent(1));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String obj) {
        // Only codes of 1000 and above show their text in a snackbar; every failure hides the
        // loading view and clears requesting.
        if (code >= 1000) {
            this.orderCenter.showSnackbar(obj);
        }
        this.orderCenter.showLoading(false);
        this.requesting = false;
        // An empty list after a failure shows the empty text in place of the list.
        if (this.items.size() == 0) {
            this.pullListView.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
        }
        this.handler.postDelayed(new LoadFailedRunnable(this), 200);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tabs 0 and 3 drop the selected cargo if they hold it, and tab 4 sets a new status on it and
     * puts it at the top; other tabs only recheck the empty state.
     */
    public void onEventMainThread(LengthBean event) {
        switch (this.tabType) {
            case 0:
                if (this.findCurrentIndex() != -1) {
                    this.items.remove(this.findCurrentIndex());
                    break;
                }
                break;
            case 3:
                if (this.findCurrentIndex() != -1) {
                    this.items.remove(this.findCurrentIndex());
                    break;
                }
                break;
            case 4:
                this.orderCenter.getSelectedCargo().status = ResourceUtil.getResourceString(2131034249);
                this.items.add(0, this.orderCenter.getSelectedCargo());
                break;
        }
        updateEmptyState();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Tab 0 moves the selected cargo to the top with a new status, tab 1 removes it, and tab 2
     * inserts it at the top.
     */
    public void onEventMainThread(SpeedBean event) {
        switch (this.tabType) {
            case 0:
                if (this.findCurrentIndex() != -1) {
                    ShipperCargoListItemBean bean = this.orderCenter.getSelectedCargo();
                    bean.status = ResourceUtil.getResourceString(2131034277);
                    this.items.remove(this.findCurrentIndex());
                    this.items.add(0, bean);
                }
                break;
            case 1:
                if (this.findCurrentIndex() != -1) {
                    this.items.remove(this.findCurrentIndex());
                    break;
                }
                break;
            case 2:
                ShipperCargoListItemBean bean = this.orderCenter.getSelectedCargo();
                bean.status = ResourceUtil.getResourceString(2131034277);
                this.items.add(0, bean);
                break;
        }
        updateEmptyState();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Linear search comparing each item's cargoId with the activity's selected cargo; returns the
     * first match or -1. Each item's cargoId must be non-null, since equals is called on it.
     */
    private int findCurrentIndex() {
        for (int i = 0; i < this.items.size(); i++) {
            if ((this.items.get(i).cargoId).equals(this.orderCenter.getSelectedCargo().cargoId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tab 0 moves the selected cargo to the top with a new status, tab 2 removes it, and tab 3
     * inserts it at the top and hides the empty text.
     */
    public void onEventMainThread(OffsetBean event) {
        switch (this.tabType) {
            case 0:
                if (this.findCurrentIndex() != -1) {
                    ShipperCargoListItemBean bean = this.orderCenter.getSelectedCargo();
                    bean.status = ResourceUtil.getResourceString(2131034278);
                    this.items.remove(this.findCurrentIndex());
                    this.items.add(0, bean);
                    break;
                }
                break;
            case 2:
                if (this.findCurrentIndex() != -1) {
                    this.items.remove(this.findCurrentIndex());
                    break;
                }
                break;
            case 3:
                ShipperCargoListItemBean bean = this.orderCenter.getSelectedCargo();
                bean.status = ResourceUtil.getResourceString(2131034278);
                this.emptyText.setVisibility(View.GONE);
                this.items.add(0, bean);
                break;
        }
        updateEmptyState();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * One visibility rule after event changes: zero items shows the empty text and hides the list,
     * and otherwise the reverse.
     */
    private void updateEmptyState() {
        if (this.items.size() == 0) {
            this.emptyText.setVisibility(View.VISIBLE);
            this.pullListView.setVisibility(View.GONE);
            return;
        }
        this.emptyText.setVisibility(View.GONE);
        this.pullListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        boolean showCode = false;
        boolean hasPending = false;
        // Counts contacts of type "2" or "3" up to and including the pending one; the count
        // becomes the ticket number in the arrival SMS dialog.
        int ticketCount = 0;
        switch (v.getId()) {
            case 2131493163:
                // Only clicks on this view that carry a position tag act; the tag is parsed as the
                // row index, so a tag that is not numeric throws NumberFormatException.
                if (v.getTag(2131492877) != null) {
                    this.selectedIndex = 0;
                    if (v.getTag(2131492877) != null) {
                        this.selectedIndex = Integer.parseInt(v.getTag(2131492877).toString());
                    }
                    this.orderCenter.setSelectedCargo(this.items.get(this.selectedIndex));
                    ShipperCargoListItemBean bean = this.orderCenter.getSelectedCargo();
                    if (bean != null) {
                        // find the first contact that has not arrived yet
                        int i = 0;
                        // Example: contacts of types 2, 3 and 2 where only the third is pending
                        // give ticketCount 3 and leave contactInfo on the third.
                        while (i < bean.listData.size()) {
                            this.contactInfo = (ShipperCargoContactListBean) bean.listData.valueAt(i);
                            if ("2".equals(this.contactInfo.type) || "3".equals(this.contactInfo.type)) {
                                ticketCount++;
                            }
                            if (!"0".equals(this.contactInfo.arriveStatus)) {
                                i++;
                            } else {
                                // hasPending is set only when a contact with arriveStatus "0" is
                                // found. contactInfo stays on that contact, or on the last one if
                                // none matches.
                                hasPending = true;
                                // An isMessageSign of "1" or "2" sends the confirm through the
                                // SMS-code dialog instead of straight away with an empty code.
                                if (!"1".equals(this.contactInfo.isMessageSign) && !"2".equals(this.contactInfo.isMessageSign)) {
                                    break;
                                }
                                showCode = true;
                                break;
                            }
                        }
                    }
                    // Code 2 leads to confirmReceive and code 3 to confirmArrive, and both act
                    // only when a pending contact exists; only the code-2 branch checks the
                    // network here, while each confirm method also checks it.
                    switch (ResourceUtil.getStatusCode(this.orderCenter.getSelectedCargo().status)) {
                        case 2:
                            if (NetworkHelper.getInstance().isNetworkAvailable()) {
                                if (hasPending) {
                                    if (showCode) {
                                        // The two dialogs carry different Constants tags,
                                        // OrderCenterRec here and OrderCenterFrament for arrival.
                                        DialogManager.getInstance().showEditDialog("请输入短信验证码，并确认", null, null, "确认", Constants.OrderCenterRec, true, true);
                                        return;
                                    } else {
                                        confirmReceive("");
                                        return;
                                    }
                                }
                                return;
                            }
                            this.orderCenter.showNetworkError();
                            return;
                        case 3:
                            if (hasPending) {
                                if (showCode) {
                                    DialogManager.getInstance().showEditDialog("请输入第" + ticketCount + "票短信验证码，并确认", null, null, "确认", Constants.OrderCenterFrament, true, true);
                                    return;
                                } else {
                                    confirmArrive("");
                                    return;
                                }
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load starts when the tab becomes visible, as a refresh from page 1; requesting
        // blocks a second start while one is in flight, and loaded blocks it once a page has
        // arrived.
        if (isVisibleToUser && !this.loaded && !this.requesting) {
            this.requesting = true;
            this.refreshing = true;
            requestList();
        }
    }

    public void confirmArrive(String smsCode) { //确认到货
        JSONObject dataObj = new JSONObject();
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            try {
                long timestamp = System.currentTimeMillis();
                dataObj.put("timestamp", timestamp);
                dataObj.put("uid", UserSession.getInstance().getUserId());
                dataObj.put("sign", NetworkTool.getSign(new String[]{
                        UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(),
                        "confirmArrive", timestamp + ""
                }));
                // cargoId comes from the row at selectedIndex and contractId from contactInfo,
                // both set by the last row click.
                dataObj.put("cargoId", this.items.get(this.selectedIndex).cargoId);
                dataObj.put("smsCode", smsCode);
                dataObj.put("contractId", this.contactInfo.contractId);
                dataObj.put("lat", ObdeRiaApplication.getLatitude());
                dataObj.put("lng", ObdeRiaApplication.getLongitude());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The confirm reply in onSuccess, or onFailure, hides this loading view again.
            this.orderCenter.showLoading(true);
            ApiRequests.confirmArrive(dataObj, this);
            return;
        }
        this.orderCenter.showNetworkError();
    }

    public void confirmReceive(String smsCode) { //确认收货
        JSONObject dataObj = new JSONObject();
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            try {
                long timestamp = System.currentTimeMillis();
                dataObj.put("timestamp", timestamp);
                dataObj.put("uid", UserSession.getInstance().getUserId());
                dataObj.put("sign", NetworkTool.getSign(new String[]{
                        UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(),
                        "confirmReceive", timestamp + ""
                }));
                // Same inputs as confirmArrive, but the sign uses the confirmReceive method name.
                dataObj.put("cargoId", this.items.get(this.selectedIndex).cargoId);
                dataObj.put("contractId", this.contactInfo.contractId);
                dataObj.put("smsCode", smsCode);
                dataObj.put("lat", ObdeRiaApplication.getLatitude());
                dataObj.put("lng", ObdeRiaApplication.getLongitude());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.orderCenter.showLoading(true);
            ApiRequests.confirmReceive(dataObj, this);
            return;
        }
        this.orderCenter.showNetworkError();
    }

    public void onEventMainThread(LevelBean event) {
        // Level 2 reloads tabs 0 and 2 and level 1 reloads tabs 0 and 1, each as a refresh from
        // page 1.
        if (event.level == 2) {
            switch (this.tabType) {
                case 0:
                case 2:
                    this.requesting = true;
                    this.refreshing = true;
                    requestList();
                    break;
            }
        }
        if (event.level == 1) {
            switch (this.tabType) {
                case 0:
                case 1:
                    this.requesting = true;
                    this.refreshing = true;
                    requestList();
                    break;
            }
        }
    }

    public void onEventMainThread(CarBean event) {
        // CarBean enables the adapter and AddressBean disables it; each redraws the rows.
        this.adapter.enabled = true;
        this.adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(AddressBean event) {
        this.adapter.enabled = false;
        this.adapter.notifyDataSetChanged();
    }
}
