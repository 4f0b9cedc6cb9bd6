/*
 * Lists the recharge orders of one card, passed as a Parcelable "data" extra, page by page.
 * initView calls loadData. onRequestStart sends the card id, page and pageSize to getCardOrderList
 * under the same hasMore/totalPages gating as the card list. onDataResult fills or extends
 * dataList for reqID 16649 and sets the pull modes. A PriceBean event marks selectedOrder as paid
 * in place.
 */
package com.obderia.Control;


import com.obderia.R;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.event.PriceBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.BaseOilCardHasErrorAndLoadingViewActivity;
import com.obderia.Control.adapter.OilCardOrderAdapter;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.oilCard.OilCardListItemBaen;
import com.business.model.bean.oilCard.OilCardOrderListBean;
import com.business.model.bean.oilCard.OilCardOrderListItemBean;

import org.json.JSONException;

public class OilCardRechargeRecordsActivity extends BaseOilCardHasErrorAndLoadingViewActivity {
    OilCardListItemBaen cardItem;
    /**
     * The PriceBean handler writes this order's status and description.
     */
    OilCardOrderListItemBean selectedOrder;

    int pageSize = 10;
    /**
     * These paging defaults match OilCardMainActivity, so the first load-more request goes out.
     */
    int totalPages = 2;
    boolean hasMore = true;
    OilCardOrderAdapter listAdapter;

    @Override
    public String getPageTitle() {
        return "充值记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilcard_order;
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Read here because onRequestStart needs cardItem.cardId for every request.
        cardItem = getIntent().getParcelableExtra("data");
        listView.getRefreshableView().setOnItemClickListener(new RechargeRecordItemClickListener(this));
    }

    @Override
    public Object getAdapter() {
        if (listAdapter == null) {
            listAdapter = new OilCardOrderAdapter(this, dataList);
        }
        return listAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        // The first page is requested as soon as the view is set up, without waiting for a pull
        // gesture.
        loadData();
    }

    @Override
    public void onRequestStart() {
        try {
            requestParams.put("cardId", cardItem.cardId);
            if (isPullRefresh) {
                requestParams.put("page", 1);
            } else {
                // This uses integer division. With 10 orders loaded it requests page 2, and with
                // 15 orders it also requests page 2.
                requestParams.put("page", dataList.size() / pageSize + 1);
            }
            requestParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isPullRefresh) {
            hasMore = true;
            ApiRequests.getCardOrderList(requestParams, this);
        } else {
            // totalPages starts at 2, so the first load-more request goes out. Reaching totalPages
            // clears hasMore until a pull refresh, and later attempts only post the refresh runnable
            // after 200 ms.
            if (hasMore && totalPages != 1) {
                // For example, with totalPages 2 and 10 orders loaded, page 2 is the last, so
                // hasMore is cleared.
                if ((dataList.size() / pageSize + 1) == totalPages) {
                    hasMore = false;
                }
                ApiRequests.getCardOrderList(requestParams, this);
            } else {
                isRequesting = false;
                showContent();
                uiHandler.postDelayed(new RechargeRecordsRefreshRunnable(this), 200);
            }
        }
    }

    @Override
    public void onDataResult(int requestId, Object result) {
        BaseDataBean bean = (BaseDataBean) result;
        // Responses with any other reqID are ignored.
        if (bean.reqID == 16649) {
            OilCardOrderListBean list = (OilCardOrderListBean) result;
            // An empty page shows the empty view only when no orders are loaded. Otherwise the
            // existing rows stay.
            if (list.listData == null || list.listData.size() == 0) {
                if (dataList.size() == 0) {
                    showEmpty();
                }
            } else {
                showContent();
                // A pull refresh replaces the rows, while a load-more appends to them.
                if (isPullRefresh) {
                    dataList.clear();
                }
                ResourceUtil.appendAll(list.listData, dataList);
                notifyAdapterChanged();
            }

            // totalPage comes back as a string. A single page leaves only pull-from-start enabled,
            // more pages both ends.
            totalPages = Integer.parseInt(list.totalPage);
            if (totalPages == 1) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onDataError(int requestId, String msg) {
        showContent();
        showSnackbar(msg);
    }

    @Override
    public String getSignSalt() {
        return "getCardOrderList";
    }

    public void onEventMainThread(PriceBean event) {
        if (!isFinishingSafe()) {
            //充值成功
            selectedOrder.status = "2";
            selectedOrder.statusDesc = "已支付";
            notifyAdapterChanged();
        }
    }


}
