/*
 * Shows the user's score history as a paged pull-to-refresh list, with a total taken from the
 * launching intent. onCreate looks up the views and attaches a pull-from-end listener, then
 * initData requests the first page. Each pull calls loadNextPage, which works out the next page
 * number from how many items scoreList already holds and sends a signed getScoreList request.
 * onSuccess appends the returned items, updates totalPage and ends the pull through
 * refreshHandler. onFailure sets hasMore back to true so the same page can be asked for again.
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
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Control.adapter.ScoreListAdapter;
import com.business.model.bean.ScoreListBean;
import com.business.model.bean.ScoreListItemBean;
import com.business.network.tools.NetworkTool;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralActivity extends ModelActivity {

    PullToRefreshListView listView;
    private TextView tipView;

    /**
     * Holds every item loaded so far, across all pages, and is the same list the adapter shows.
     * Its size decides which page is requested next.
     */
    ArrayList<ScoreListItemBean> scoreList;
    ScoreListAdapter scoreAdapter;
    private TextView grossLabelView;
    private TextView grossAmountView;
    private Button actionButton;
    private TextView hintView;

    /**
     * initData overwrites this with the "grossAmount" intent extra, which is null if the extra is
     * missing. It reaches the screen only after the first page arrives.
     */
    String grossAmount = "0";

    /**
     * totalPage starts at 2 so the first check in loadNextPage passes before the server has
     * reported a real count. hasMore turns false once the request for the last page has been sent.
     */
    int pageSize = 5;
    int pageIndex = 0;
    int totalPage = 2;
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        initViews();
        setListeners();
        initData();
    }


    @Override
    public void initData() {
        // The label and hint views are found again here by id; they are the same views that
        // findViews stored in fields.
        setTitleText(getResources().getString(R.string.app_my_integral));

        scoreList = new ArrayList<ScoreListItemBean>();

        grossAmount = getIntent().getStringExtra("grossAmount");

        actionButton.setVisibility(View.GONE);


        scoreAdapter = new ScoreListAdapter(this,scoreList);
        listView.setAdapter(scoreAdapter);
        TextView textView = (TextView) findViewById(R.id.grossLabel);
        textView.setText(getResources().getString(R.string.tip_my_gross_integral));
        textView = (TextView) findViewById(R.id.hintContent);
        textView.setText(getResources().getString(R.string.my_integral_how_to_earn));
        Button button = (Button) findViewById(R.id.btnAction);
        button.setVisibility(View.GONE);


        // Only the first page is requested here. When offline, nothing is requested until the user
        // pulls.
        if (NetworkHelper.getInstance().isNetworkAvailable()) {

            showLoading(true);
            loadNextPage();

        } else {
            showNetworkError();
        }

    }

    @Override
    public void initViews() {


        findViews();
    }

    @Override
    public void setListeners() {

        listView.setOnRefreshListener(new IntegralRefreshListener(this));
        // PULL_FROM_END means only pulling up at the bottom of the list fires the listener, so
        // this list loads more pages but cannot be reloaded from the top.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

    }


    private void findViews() {

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        tipView = (TextView) findViewById(R.id.emptyView);

        grossLabelView = (TextView) findViewById(R.id.grossLabel);
        grossAmountView = (TextView) findViewById(R.id.grossAmount);
        actionButton = (Button) findViewById(R.id.btnAction);
        hintView = (TextView) findViewById(R.id.hintContent);
        grossLabelView = (TextView) findViewById(R.id.grossLabel);

    }


    @Override
    public void onSuccess(int requestCode, Object model) {
        // A response that arrives while the activity is finishing is dropped, so no views or lists
        // are touched.
        if (!isFinishingSafe()) {

            // IntegralRefreshCompleteRunnable is queued to run 200 ms later on refreshHandler's
            // main-looper queue.
            refreshHandler.postDelayed(new IntegralRefreshCompleteRunnable(this), 200);
            showLoading(false);

            ScoreListBean info = (ScoreListBean) model;
            // The server sends the page count as a string. Integer.parseInt throws
            // NumberFormatException if it is null or not numeric.
            totalPage = Integer.parseInt(info.totalPage);
            refreshHandler.postDelayed(new IntegralRefreshCompleteRunnable(this), 200);
            // Items are read by position with valueAt, so they are appended in the container's
            // index order.
            int len = info.listData.size();
            for(int i = 0 ;i< len;i++){
                ScoreListItemBean listItem = (ScoreListItemBean) info.listData.valueAt(i);
                scoreList.add (listItem);
            }
            scoreAdapter.notifyDataSetChanged();

            // The total shown is the intent value kept in grossAmount; the info argument is not
            // read.
            showGrossAmount(info);
        }

    }

    /**
     * Bound to the main looper, so posted runnables always run on the UI thread.
     */
    Handler refreshHandler = new IntegralHandler(this, Looper.getMainLooper());


    /**
     * The next page is size / pageSize + 1 with integer division. For example, 10 items with
     * pageSize 5 gives page 3; if totalPage is 3, hasMore goes false before the request is sent,
     * and later pulls only end the refresh. Once totalPage is 1, no request is sent again.
     */
    final void loadNextPage(){

        if (NetworkHelper.getInstance().isNetworkAvailable()) {

            if ((scoreList.size() / pageSize + 1<= totalPage) && hasMore && totalPage != 1) {

                if (scoreList.size() / pageSize + 1 == totalPage) {
                    hasMore = false;
                }

                JSONObject json = new JSONObject();
                try {

                    long time = System.currentTimeMillis();

                    json.put("timestamp", time);
                    json.put("page",scoreList.size() / pageSize + 1);
                    json.put("pageSize", pageSize);
                    json.put("uid", UserSession.getInstance().getUserId());
                    // The sign is built from the uid, the token, the method name and the same
                    // timestamp string that goes in "timestamp", so the two values must come from
                    // the one time variable.
                    json.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getScoreList", "" + time));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequests.getScoreList(json, this);
            } else {
                // There is nothing left to fetch, so the pull indicator is only ended.
                refreshHandler.postDelayed(new IntegralRefreshCompleteRunnable(this), 200);

            }
        } else {
            showNetworkError();
            refreshHandler.postDelayed(new IntegralRefreshCompleteRunnable(this), 200);

        }

    }


    @Override
    public void onFailure(int errorType, String message) {
        // The page that failed may be the last one: the next pull asks for it again.
        hasMore = true;
        // When handleErrorCode returns true, only the loading indicator is hidden; no message is
        // shown and no refresh-complete runnable is posted.
        boolean handled = handleErrorCode(errorType);
        if (!isFinishingSafe() && !handled) {
            refreshHandler.postDelayed(new IntegralRefreshCompleteRunnable(this), 200);
            showLoading(false);
            showMessage(message, getCurrentFocus());
        } else if (handled) {
            showLoading(false);
        }
    }


    /**
     * Shows the grossAmount field; the info argument is not read.
     */
    private void showGrossAmount(ScoreListBean info) {
        grossAmountView.setText(grossAmount);
    }

}
