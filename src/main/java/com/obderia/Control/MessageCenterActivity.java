/*
 * Lists the user's messages in a pull-to-refresh list that can reload from page 1 or add the next
 * page, and expands a message once its details arrive. Message-list pages (reqID 12593) and
 * single-message views (reqID 12594) both come back through onSuccess and are told apart by reqID.
 * Each list item is wrapped in an XBMessageListItemBean so that the detail bean and the expanded
 * flag can be attached to the same row. The refreshing flag decides whether a list response
 * replaces or extends messages, and the adapter's opened position tells which row a detail
 * response belongs to. The progress bar, the list and the empty view are switched on and off as
 * results arrive.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Bean.XBMessageListItemBean;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obderia.Common.event.TagBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Control.adapter.MessageListAdapter;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.MessageListBean;
import com.business.model.bean.MessageListItemBean;
import com.business.model.bean.MessageViewBean;
import com.business.network.tools.NetworkTool;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterActivity extends ModelActivity {


    PullToRefreshListView listView;
    private TextView emptyView;
    private MessageListAdapter messageAdapter;
    /**
     * The same list instance is handed to the adapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<XBMessageListItemBean> messages;
    private ProgressBar progressBar;

    /**
     * totalPage starts at 2 so the first loadNextPage call passes its check before the real count
     * is known.
     */
    int pageSize = 10;
    int pageIndex = 0;
    int totalPage = 2;
    boolean hasMore = true;
    /**
     * Starts true, so the first list response clears the list before adding; the list is still
     * empty at that point.
     */
    boolean refreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list);

        messages = new ArrayList<XBMessageListItemBean>();
        initViews();
        setListeners();
        initData();
    }


    @Override
    public void initData() {
        setTitleText("消息中心");

        // When offline, no data will arrive, so the list is shown at once. When online, the
        // progress bar stays up until the first response.
        if (!NetworkHelper.getInstance().isNetworkAvailable()) {
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        // messages is empty here, so loadNextPage asks for page 1.
        loadData();
    }

    @Override
    public void initViews() {

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        emptyView = (TextView) findViewById(R.id.emptyView);
        // This adapter takes the list first and the activity second.
        messageAdapter = new MessageListAdapter(messages, this);
        listView.setAdapter(messageAdapter);
        // Pull down reloads, pull up loads the next page (the layout can't set the mode).
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void setListeners() {
        listView.setOnRefreshListener(new MessageCenterRefreshListener(this));
    }


    @Override
    public void onSuccess(int requestCode, Object model) {
        if (!isFinishingSafe()) {
            showLoading(false);
            refreshHandler.postDelayed(new MessageCenterRefreshCompleteRunnable(this), 200);
            progressBar.setVisibility(View.GONE);
            BaseDataBean baseDataBean = (BaseDataBean) model;
            // Integer.parseInt throws NumberFormatException if totalPage is null or not numeric.
            if (baseDataBean.reqID == 12593) {
                MessageListBean info = (MessageListBean) model;
                totalPage = Integer.parseInt(info.totalPage);
                // When refreshing, the response replaces the list. For example, 25 loaded messages
                // followed by a refresh returning 10 leaves 10.
                if (refreshing)
                    messages.clear();


                int len = info.listData.size();
                for(int i = 0 ;i< len;i++){
                    MessageListItemBean listItem = (MessageListItemBean) info.listData.valueAt(i);
                    XBMessageListItemBean xBMessageListItemBean = new XBMessageListItemBean();
                    xBMessageListItemBean.messageListItemBean = listItem;
                    messages.add(xBMessageListItemBean);
                }
            }
            // This is a separate if, not an else, so both reqID checks are made for every
            // response.
            if (baseDataBean.reqID == 12594) {
                MessageViewBean info = (MessageViewBean) model;
                // The person center counts its unread badge down once per message read for the first time.
                if (messages.get(messageAdapter.getOpenedPosition()).messageViewBean == null && "0".equals(messages.get(messageAdapter.getOpenedPosition()).messageListItemBean.viewStatus))
                    EventBus.getDefault().post(new TagBean());
                // The detail bean and the expanded flag go on the row at the adapter's opened
                // position, so that position must still be a valid index into messages when the
                // response arrives.
                messages.get(messageAdapter.getOpenedPosition()).messageViewBean = info;
                messages.get(messageAdapter.getOpenedPosition()).isExpand=true;
            }

            // The empty view is chosen after both branches, so it also reflects a list that a
            // refresh has just cleared.
            if (messages.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int errorType, String message) {
        // The base class handles the failure first; handleErrorCode is then called again below.
        super.onFailure(errorType, message);
        // The page that failed may be the last one: the next pull asks for it again.
        hasMore = true;
        boolean handled = handleErrorCode(errorType);
        if (!isFinishingSafe() && !handled) {
            showLoading(false);
            refreshHandler.postDelayed(new MessageCenterRefreshCompleteRunnable(this), 200);
            // The empty view is shown only when nothing has been loaded yet; rows already shown
            // stay visible after a failure.
            if (messages.size() == 0) {
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (handled) {
            showLoading(false);
        }
    }

    private void loadData() {
        loadNextPage();
    }

    /**
     * Bound to the main looper, so the refresh-complete runnables always run on the UI thread.
     */
    Handler refreshHandler = new MessageCenterHandler(this, Looper.getMainLooper());


    /**
     * The next page is messages.size() / pageSize + 1. For example, 20 messages gives page 3; if
     * totalPage is 3, hasMore goes false before sending, and later calls only end the pull.
     */
    final void loadNextPage() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            if ((messages.size() / pageSize + 1 <= totalPage) && totalPage != 1 && hasMore) {

                if (messages.size() / pageSize + 1 == totalPage) {
                    hasMore = false;
                }

                JSONObject json = new JSONObject();
                try {
                    long time = System.currentTimeMillis();

                    json.put("timestamp", time);
                    json.put("page",messages.size() / pageSize + 1);
                    json.put("pageSize",pageSize);
                    json.put("uid", UserSession.getInstance().getUserId());
                    // The sign uses the method name "getMessageList" and the same timestamp string
                    // that is put under "timestamp".
                    json.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getMessageList", "" + time));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequests.getMessageList(json, this);
            } else {
                refreshHandler.postDelayed(new MessageCenterRefreshCompleteRunnable(this), 200);
            }
        } else {
            showNetworkError();
        }
    }

    /**
     * Always asks for page 1 and ignores totalPage and hasMore, leaving both unchanged. Whether
     * the response replaces the list depends on refreshing being true when it arrives.
     */
    final void requestFirstPage() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {

            JSONObject json = new JSONObject();
            try {
                long time = System.currentTimeMillis();

                json.put("timestamp", time);
                json.put("page", 1);
                json.put("pageSize", pageSize);
                json.put("uid", UserSession.getInstance().getUserId());
                json.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getMessageList", "" + time));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiRequests.getMessageList(json, this);
        } else {
            showNetworkError();
        }
    }

}
