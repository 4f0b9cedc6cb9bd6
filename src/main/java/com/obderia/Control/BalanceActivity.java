/*
 * Lists balance records page by page, with pull-up loading, and shows the total amount from the
 * latest response. onCreate finds the views, binds the listeners and requests the first page.
 * loadNextPage works out the page number from how many items are held. onSuccess appends the
 * returned items, updates totalPages and the total, and switches between the list and the empty
 * view. refreshList, reached from ChatBean and RatingBean events, clears the list and resets the
 * paging state so loading starts again from page 1.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obderia.Common.event.ChatBean;
import com.obderia.Common.event.RatingBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Control.adapter.BalanceListAdapter;
import com.business.model.bean.BalanceListBean;
import com.business.model.bean.BalanceListItemBean;
import com.business.network.tools.NetworkTool;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceActivity extends ModelActivity {

    PullToRefreshListView listView;
    BalanceListAdapter balanceAdapter;
    ArrayList<BalanceListItemBean> balanceItems;
    private TextView emptyText;

    private TextView grossAmountLabel;
    private TextView grossAmountText;
    private Button queryButton;
    private TextView hintText;

    String grossAmount = "0";

    /**
     * Paging state. The next page is balanceItems.size() / pageSize + 1. totalPages starts at 2 so
     * that page 1 can be requested before the server reports the real count, and hasMore turns
     * false once the last page has been requested.
     */
    int pageSize = 5;
    int totalPages = 2;
    boolean hasMore = true;

    /**
     * Bound to the main looper, so the delayed runnables run on the UI thread.
     */
    Handler refreshHandler = new BalanceMessageHandler(this , Looper.getMainLooper());

    private void findViews() {
        listView = (PullToRefreshListView) findViewById(R.id.balance_list);
        emptyText = (TextView) findViewById(R.id.list_empty);
        grossAmountLabel = (TextView) findViewById(R.id.balance_top_amount_label);
        grossAmountText = (TextView) findViewById(R.id.balance_top_amount_text);
        queryButton = (Button) findViewById(R.id.balance_top_tips_button);
        hintText = (TextView) findViewById(R.id.balance_top_tips);

    }

    public void initView() {

        setTitleText(getResources().getString(R.string.top_in_balance_page_title));

        balanceItems = new ArrayList<BalanceListItemBean>();

        balanceAdapter = new BalanceListAdapter(this, balanceItems);
        listView.setAdapter(balanceAdapter);

        grossAmountLabel.setText(getResources().getString(R.string.top_amount_text));

        hintText.setText(getResources().getString(R.string.top_tips_text));
        queryButton.setVisibility(View.VISIBLE);

        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            showLoading(true);
            loadNextPage();
        } else {
            showNetworkError();
        }

    }

    public void readIntentExtras() {

        // A missing extra leaves grossAmount null. findViews runs here, so the views exist before
        // bindListeners and initView use them.
        grossAmount = getIntent().getStringExtra("grossAmount");
        findViews();

    }

    public void bindListeners() {
        queryButton.setOnClickListener(new OpenWithdrawListener(this));

        listView.setOnRefreshListener(new BalancePullRefreshListener(this));
        // Only a pull from the end of the list triggers loading.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_balance);

        readIntentExtras();

        bindListeners();

        initView();

    }

    @Override
    public void onFailure(int errorCode, String message) {
        super.onFailure(errorCode, message);
        // The page that failed may be the last one: the next pull asks for it again.
        hasMore = true;
        // When handleErrorCode deals with the code itself, only the loading state is cleared.
        // Otherwise, unless the activity is finishing, the refresh runnable is posted, an empty
        // list swaps to the empty view, and the message is shown.
        boolean handled = handleErrorCode(errorCode);
        if (!isFinishingSafe() && !handled) {
            refreshHandler.postDelayed(new BalanceRefreshCompleteRunnable(this), 200);
            if (balanceItems.size() == 0) {
                listView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
            showMessage(message, getCurrentFocus());
            showLoading(false);
            refreshHandler.postDelayed(new BalanceRefreshCompleteRunnable(this), 200);
        } else if (handled) {
            showLoading(false);
        }

    }

    /**
     * 提现列表数据网络请求回调
     */
    @Override
    public void onSuccess(int requestCode, Object response) {
        if (isFinishingSafe()) {
            return;
        }

        showLoading(false);
        handleErrorCode(requestCode);
        refreshHandler.postDelayed(new BalanceRefreshCompleteRunnable(this), 200);
        BalanceListBean balanceListBean = (BalanceListBean) response;

        // totalPage arrives as a string and replaces the starting value of 2, which changes what
        // loadNextPage allows next.
        totalPages = Integer.parseInt(balanceListBean.totalPage);
        grossAmount = balanceListBean.total;

        // Items are appended after those already held, in listData index order.
        int size = balanceListBean.listData.size();
        for (int i = 0; i < size; i++) {
            BalanceListItemBean item = (BalanceListItemBean) balanceListBean.listData.valueAt(i);
            balanceItems.add(item);
        }
        balanceAdapter.notifyDataSetChanged();
        showGrossAmount();

        // 显示空界面
        if (balanceItems.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

    }

    /**
     * <p>
     * 提现列表具体业务逻辑
     * </p>
     */
    final void loadNextPage() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            // With pageSize 5 and totalPages 3: 0 items ask for page 1, 5 items for page 2, and 10
            // items for page 3, which equals totalPages and clears hasMore. At 15 items the
            // condition fails. A server count of 1 stops any request after page 1.
            if ((balanceItems.size() / pageSize + 1 <= totalPages) && hasMore && totalPages != 1) {
                // load more, isEnd or not, pullToRefresh
                if (balanceItems.size() / pageSize + 1 == totalPages) {
                    hasMore = false;

                }
                JSONObject requestObject = new JSONObject();
                try {
                    long timestamp = System.currentTimeMillis();
                    requestObject.put("timestamp", timestamp);
                    // The sign combines the user id, the token, the method name "getBalanceList"
                    // and the same timestamp as the body.
                    requestObject.put("page", balanceItems.size() / pageSize + 1);
                    requestObject.put("pageSize", pageSize);
                    requestObject.put("uid", UserSession.getInstance().getUserId());
                    requestObject.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession
                            .getInstance().getToken(), "getBalanceList", "" + timestamp));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequests.getBalanceList(requestObject, this);
            } else {
                // no more pages
                refreshHandler.postDelayed(new BalanceRefreshCompleteRunnable(this), 200);
            }
        } else {
            // Without a network, the refresh runnable is still posted before the error is shown.
            refreshHandler.postDelayed(new BalanceRefreshCompleteRunnable(this), 200);
            showNetworkError();
        }

    }

    /**
     * 显示总金额
     */
    private void showGrossAmount() {
        grossAmountText.setText(grossAmount);
    }

    public void onEventMainThread(ChatBean chatBean) {

        refreshList();

    }

    public void refreshList() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            balanceItems.clear();
            balanceAdapter.notifyDataSetChanged();

            // Restores the starting paging state so loadNextPage requests page 1 again. The total
            // shown stays at the last known value until the response arrives.
            totalPages = 2;
            hasMore = true;
            grossAmountText.setText(grossAmount);
            loadNextPage();
        } else {
            showNetworkError();
        }

    }

    public void onEventMainThread(RatingBean rateBean) {
        refreshList();
    }

}
