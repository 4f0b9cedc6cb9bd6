/*
 * Shows the user's oil cards as a paged pull-to-refresh list with per-row action buttons. onClick
 * takes the card from the button's tag and opens a screen chosen by button id and card status. For
 * status 3 it instead switches to confirm mode and calls loadData. onRequestStart sends either
 * confirmCard or a getCardList page, and getSignSalt follows the same isConfirming flag.
 * onDataResult tells the two responses apart by reqID. EventBus handlers change selectedCard, the
 * card last tapped, in place and refresh the adapter.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

import com.obderia.R;
import com.obderia.Bean.PresonInfoBean;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.event.HistoryBean;
import com.obderia.Common.event.PageBean;
import com.obderia.Common.event.PriceBean;
import com.obderia.Common.event.SignBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.BaseOilCardHasErrorAndLoadingViewActivity;
import com.obderia.Control.adapter.OilCardListAdapter;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.oilCard.OilCarListBean;
import com.business.model.bean.oilCard.OilCardListItemBaen;

import org.json.JSONException;

public class OilCardMainActivity extends BaseOilCardHasErrorAndLoadingViewActivity implements View.OnClickListener {
    /**
     * Read from the Serializable "data" extra in initAdapter.
     */
    public PresonInfoBean personInfo;
    OilCardListAdapter listAdapter;
    OilCardListItemBaen selectedCard;
    /**
     * This flag selects both the request sent in onRequestStart and the salt returned by
     * getSignSalt.
     */
    boolean isConfirming = false;
    String cardId = "";
    int pageSize = 10;
    /**
     * totalPages and hasMore together gate load-more requests. totalPages is reset from every list
     * response, and hasMore is reset on each pull refresh.
     */
    int totalPages = 2;
    boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilcard_main;
    }

    @Override
    public String getPageTitle() {
        return "我的油卡";
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        listView.getRefreshableView().setOnItemClickListener(new OilCardMainItemClickListener(this));
        personInfo = (PresonInfoBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public Object getAdapter() {
        // The adapter is created once and shares dataList, so changes to dataList show after
        // notifyAdapterChanged.
        if (listAdapter == null) {
            listAdapter = new OilCardListAdapter(this, dataList);
        }
        return listAdapter;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // Action buttons carry their card as the view tag. A view without a tag is ignored.
            selectedCard = (OilCardListItemBaen) v.getTag();
            // status must parse as an int, or a NumberFormatException is thrown.
            int status = Integer.parseInt(selectedCard.status);
            switch (v.getId()) {
                // The status values tested here do not overlap, so at most one branch runs. Any
                // other status, such as 8, does nothing on this button.
                case R.id.editStatus:
                    if (status == 4) {
                        Intent intent = new Intent(this, RechargeActivity.class);
                        intent.putExtra("data", selectedCard);
                        startIntent(intent);
                    }
                    if (status == 3) {
                        isConfirming = true;
                        cardId = selectedCard.cardId;
                        loadData();
                    }
                    if (status == 5 || status == 6 || status == 7) {
                        Intent intent = new Intent(this, OilCardRechargeRecordsActivity.class);
                        intent.putExtra("data", selectedCard);
                        startIntent(intent);
                    }
                    break;
                case R.id.cancel:
                    if (status == 4) {
                        Intent intent = new Intent(this, OilCardRechargeRecordsActivity.class);
                        intent.putExtra("data", selectedCard);
                        startIntent(intent);
                    }

                    break;
                case R.id.refound:
                    if (status == 4) {
                        Intent intent = new Intent(this, OilCardLossOrReissueActivity.class);
                        intent.putExtra("data", selectedCard);
                        startIntent(intent);
                    }

                    break;
                case R.id.replace:
                    // Status 4, 7 or 8 opens OilCardAbsentCardActivity. The other buttons act only
                    // on status 4.
                    if (status == 4 || status == 8 || status == 7) {
                        Intent intent = new Intent(this, OilCardAbsentCardActivity.class);
                        intent.putExtra("data", selectedCard);
                        startIntent(intent);
                    }

                    break;
            }
        }
    }

    @Override
    public void onRequestStart() {
        if (isConfirming) {
            try {
                requestParams.put("cardId", cardId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            isLoadingMore = true;
            ApiRequests.confirmCard(requestParams, this);
            // Sent and signed: the next request is a list page again, whether this one succeeds
            // or fails.
            isConfirming = false;
        } else {
            try {
                if (isPullRefresh) {
                    requestParams.put("page", 1);
                } else {
                    // This uses integer division. With 20 items loaded it requests page 20/10+1 =
                    // 3, and with 25 items it also requests page 3.
                    requestParams.put("page", dataList.size() / pageSize + 1);
                }
                requestParams.put("pageSize", pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isPullRefresh) {
                hasMore = true;
                ApiRequests.getCardList(requestParams, this);
            } else {
                // totalPages starts at 2, so the first load-more request always goes out. When the
                // requested page equals totalPages, hasMore is cleared and no further pages are
                // requested until a pull refresh. Otherwise a refresh runnable is posted after 200 ms.
                if (hasMore && totalPages != 1) {
                    // For example, with totalPages 3 and 20 items loaded, this request is for page
                    // 3, so hasMore becomes false.
                    if ((dataList.size() / pageSize + 1) == totalPages) {
                        hasMore = false;
                    }
                    ApiRequests.getCardList(requestParams, this);
                } else {
                    isRequesting = false;
                    showContent();
                    uiHandler.postDelayed(new OilCardMainRefreshRunnable(this), 200);
                }
            }
        }
    }

    @Override
    public void onDataResult(int requestId, Object result) {
        BaseDataBean bean = (BaseDataBean) result;
        // 16642 marks a list response and 16658 a confirm response. The two checks are
        // independent.
        if (bean.reqID == 16642) {
            OilCarListBean list = (OilCarListBean) result;
            // An empty page shows the empty view only when nothing is loaded yet. Otherwise the
            // current list stays.
            if (list.listData == null || list.listData.size() == 0) {
                if (dataList.size() == 0) {
                    showEmpty();
                }
            } else {
                showContent();
                if (isPullRefresh) {
                    // A pull refresh replaces the list, while a load-more appends to it.
                    dataList.clear();
                }
                ResourceUtil.appendAll(list.listData, dataList);
                notifyAdapterChanged();
            }

            // totalPage is parsed even when the page came back empty. A single page leaves only
            // pull-from-start enabled, more pages both ends.
            totalPages = Integer.parseInt(list.totalPage);
            if (totalPages == 1) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
        if (bean.reqID == 16658) {
            showContent();
            isConfirming = false;
            showSnackbar(bean.msg);
            // The card is updated locally without reloading the list. Its buttons then follow the
            // status-4 branches in onClick.
            selectedCard.status = "4";
            selectedCard.statusDesc = "已生效";
            notifyAdapterChanged();
        }
    }

    @Override
    public String getSignSalt() {
        return isConfirming ? "confirmCard" : "getCardList";
    }

    /**
     * Each handler does nothing while the activity is finishing. All handlers but this one write
     * to selectedCard.
     */
    public void onEventMainThread(HistoryBean event) {
        if (!isFinishingSafe()) {
            // The mode is set to pull-from-start before setRefreshing, so the refresh runs from
            // the top of the list.
            listView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.setRefreshing();
        }
    }

    public void onEventMainThread(PriceBean event) {
        if (!isFinishingSafe()) {
            // The amount is parsed as a float, the price is added, and the result is stored back
            // as text. For example, "100" plus 50 gives "150.0".
            selectedCard.amount = String.valueOf(Float.parseFloat(selectedCard.amount) + event.price);
            notifyAdapterChanged();
        }
    }

    public void onEventMainThread(SignBean event) {
        if (!isFinishingSafe()) {
            // Status "7" then routes editStatus to the recharge records and replace to
            // OilCardAbsentCardActivity.
            selectedCard.status = "7";
            selectedCard.statusDesc = "退卡中";
            notifyAdapterChanged();
        }
    }

    public void onEventMainThread(PageBean event) {
        if (!isFinishingSafe()) {
            // Any page value other than 1 or 2 leaves the card unchanged, but the adapter is still
            // refreshed.
            switch (event.page) {
                case 1:
                    //油卡挂失
                    selectedCard.status = "5";
                    selectedCard.statusDesc = "已挂失";
                    break;
                case 2:
                    //油卡补卡
                    selectedCard.status = "6";
                    selectedCard.statusDesc = "已补卡";
                    break;
            }
            notifyAdapterChanged();
        }
    }
}
