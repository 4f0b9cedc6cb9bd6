/*
 * Shows the driver's personal-centre list. initListView builds one item per person_list entry with
 * a matching icon, requests the home view when a network is available, and adds a
 * PresonCenterHeader above the list. The 12548 response fills personInfo, chkStatus, chkMsg and
 * the header, and writes the message count into item 0. Main-thread EventBus handlers change this
 * state: TagBean lowers item 0, ConfigBean lowers item 4, TaskBean sets chkStatus to 0, and
 * ChatBean or RatingBean request the home view again. onResume resets item 4 to the size of the
 * application's notice list.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obderia.ObdeRiaApplication;
import com.obderia.Bean.PersonListItemBean;
import com.obderia.Bean.PresonInfoBean;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.ChatBean;
import com.obderia.Common.event.ConfigBean;
import com.obderia.Common.event.RatingBean;
import com.obderia.Common.event.TagBean;
import com.obderia.Common.event.TaskBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ListViewActivity;
import com.obderia.Control.adapter.PersonInfoAdapter;
import com.obderia.R;
import com.obderia.View.CustomView.PresonCenterHeader;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.driver.DriverIndexBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机个人中心
 */
public class PersonCenterActivity extends ListViewActivity implements View.OnClickListener, OnAsyncHttpResponse {

    /**
     * Holds the same ListView that initViews passes to setListView.
     */
    private ListView headerWrapListView;
    private RelativeLayout callLayout;

    /**
     * Created in initListView, which is why onResume checks it for null before notifying.
     */
    private PersonInfoAdapter listAdapter;

    PresonCenterHeader headerView;

    /**
     * Latest home-view response; its fields are copied into personInfo and the header.
     */
    DriverIndexBean driverInfo;

    //个人信息
    public PresonInfoBean personInfo;

    // 司机资质信息
    //消息数量
    String messageNum = "0";

    //审核状态
    public int chkStatus = -1;

    //审核信息
    public String chkMsg = "";

    /**
     * Runs last in onCreate, after listView has been set by initViews.
     */
    public void initListView() {

        setTitleText(getResources().getString(R.string.title_person));

        String[] tags = getResources().getStringArray(R.array.person_list);
        // Icons are matched to tags by index, so person_list must have no more than these six
        // entries.
        int listIcons[] = {R.mipmap.person_auth, R.mipmap.person_credit, R.mipmap.person_account, R.mipmap.person_bankcard, R.mipmap.person_setting, R.mipmap.person_help};

        int listLength = tags.length;
        for (int i = 0; i < listLength; i++) {
            PersonListItemBean itemBean = new PersonListItemBean();
            itemBean.res = listIcons[i];
            itemBean.tag = tags[i];

            // Item 4 gets a count only when notices exist. For example, three notices give "3".
            if (i == 4){
                if (ObdeRiaApplication.noticeList.size() > 0){
                    itemBean.message = "" + ObdeRiaApplication.noticeList.size();
                }
            }

            items.add(itemBean);
        }

        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            // The request body has the timestamp, the user id and a signature built from the user
            // id, the token, "getHomeView" and the same timestamp as a string.
            JSONObject jsonObject = new JSONObject();
            try {
                long timeStamp = System.currentTimeMillis();
                jsonObject.put("timestamp", timeStamp);
                jsonObject.put("uid", UserSession.getInstance().getUserId());
                jsonObject.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getHomeView", timeStamp + ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The indicator is hidden in onSuccess or onFailure.
            showLoading(true);
            ApiRequests.requestHomeView(jsonObject, this);
        } else {
            // Offline, no request is sent and the list shows its initial item values.
            showNetworkError();
        }

        listAdapter = new PersonInfoAdapter(this, items);

        headerView = new PresonCenterHeader(this);

        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);

        listView.setAdapter(listAdapter);
    }

    public void initViews() {

        // Must run before bindListeners, which uses listView for the item click listener.
        setListView((ListView) findViewById(R.id.header_wrap_list));

        bindViews();
    }

    private void bindViews() {
        headerWrapListView = (ListView) findViewById(R.id.header_wrap_list);
        callLayout = (RelativeLayout) findViewById(R.id.call_layout);
    }

    public void bindListeners() {

        // Item taps are handled by PersonCenterItemClickListener, which receives this activity.
        listView.setOnItemClickListener(new PersonCenterItemClickListener(this));

        callLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound first, then the listeners, and the list is filled last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);

        initViews();
        bindListeners();
        initListView();
    }

    @Override
    public void onSuccess(int tag, Object body) {

        if (isFinishingSafe()) return;

        BaseDataBean dataBean = (BaseDataBean) body;
        showLoading(false);
        // Only request id 12548 updates state; other ids only hide the loading indicator.
        switch (dataBean.reqID) {
            case 12548:

                driverInfo = (DriverIndexBean) body;
                // personInfo is created on the first response and then has its mobile, truck
                // number and name overwritten on each later one.
                if (personInfo == null) {
                    personInfo = new PresonInfoBean(driverInfo.truckNo, driverInfo.name, driverInfo.mobile);
                }
                personInfo.mobile = driverInfo.mobile;
                personInfo.truckNo = driverInfo.truckNo;
                personInfo.name = driverInfo.name;

                // The server's check status arrives as a string and is parsed into chkStatus.
                chkStatus = Integer.parseInt(driverInfo.chkStatus);
                chkMsg = driverInfo.chkMsg;
                headerView.bindData(driverInfo);
                this.messageNum = driverInfo.messageNum;
                ((PersonListItemBean) items.get(0)).message = messageNum;
                // Item 0 now shows the server's message count.
                listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int tag, String error) {

        // Handled error codes hide the indicator even while finishing, but show no message.
        boolean handled = handleErrorCode(tag);
        if (isFinishingSafe() || handled) {
            if (handled) showLoading(false);
            return;
        }

        showLoading(false);
        // The message is anchored to whichever view has focus.
        if (error != null)
            showMessage(error, getCurrentFocus());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_layout:
                // The dialog is tagged with Constants.PersonCenterActivity so onNegativeClick acts
                // only on its own dialog.
                DialogManager.getInstance().showDialogWithNegative(ResourceUtil.getString(R.string.app_callout_phone)
                        , "取消", "呼叫",Constants.PersonCenterActivity,true);
                // The dialog is tagged with Constants.PersonCenterActivity, and onNegativeClick
                // checks that tag.
                break;
        }
    }

    /**
     * 收到事件后将审核状态置为0并刷新头部
     */
    public void onEventMainThread(TaskBean bean) {

        // A TaskBean clears the header's red dot and sets chkStatus to 0.
        if (isFinishingSafe()) return;

        chkStatus = 0;
        headerView.hideRedDot();
    }

    public void onEventMainThread(TagBean bean) {

        if (isFinishingSafe()) return;

        // Decrements the stored count without going below zero; for example, "3" becomes "2", and
        // "0" stays unchanged.
        int number = Integer.parseInt(messageNum);
        if (number > 0) {
            number--;
            messageNum = number + "";
            ((PersonListItemBean) items.get(0)).message = messageNum;
            listAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(ChatBean bean) {

        // A ChatBean triggers a fresh home-view request.
        requestDriverInfo();
    }

    /**
     * Builds the same signed body as initListView but shows no loading indicator, and sends
     * nothing when offline.
     */
    public void requestDriverInfo() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                long timeStamp = System.currentTimeMillis();
                jsonObject.put("timestamp", timeStamp);
                jsonObject.put("uid", UserSession.getInstance().getUserId());
                jsonObject.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getHomeView", timeStamp + ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequests.requestHomeView(jsonObject, this);
        }
    }

    public void onEventMainThread(RatingBean bean) {

        // A RatingBean also refreshes the header and the counts from the server.
        requestDriverInfo();
    }

    @Override
    public void onNegativeClick(String popType, String input) {
        // Calls are placed only for the dialog tagged by this activity.
        if (Constants.PersonCenterActivity.equals(popType)){
            // ACTION_CALL dials the app_callout_phone number directly rather than opening the
            // dialer.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ResourceUtil.getString(R.string.app_callout_phone)));
            startActivity(intent);
        }
    }

    public void onEventMainThread(ConfigBean bean) {

        if (isFinishingSafe()) return;
        // Item 4's message is parsed as a number and lowered by one while positive; for example,
        // "2" becomes "1".
        int number = Integer.parseInt(((PersonListItemBean) items.get(4)).message);
        if (number > 0) {
            ((PersonListItemBean) items.get(4)).message = "" + (number - 1);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Item 4 is reset to the notice count on every resume, including "0", while initListView
        // leaves it untouched when there are no notices.
        if (items.size() > 0){
            ((PersonListItemBean) items.get(4)).message = "" + ObdeRiaApplication.noticeList.size();
        }
        // The adapter may not exist yet if onResume runs before initListView has created it.
        if(listAdapter != null)
            listAdapter.notifyDataSetChanged();
    }
}
