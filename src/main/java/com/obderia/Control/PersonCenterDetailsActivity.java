/*
 * Shows the signed-in driver's profile read-only: a header view with name and ID card, five list
 * rows for truck details, and a footer with review status and a call button. onCreate runs
 * initViews, initListeners and initListView in that order, so the list view, adapter and footer
 * exist before initListView fills items and starts the user-info request. The response reaches
 * onSuccess, which fills the header and footer and then overwrites row tags through
 * updateTruckInfo. onFailure lets handleErrorCode deal with the error first. A tap on the footer's
 * call layout opens a confirm dialog.
 */
package com.obderia.Control;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Bean.PersonListItemBean;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ItemSelectionCallback;
import com.obderia.Control.Base.ListViewActivity;
import com.obderia.Control.adapter.PersonEditAdapter;
import com.obderia.View.CustomView.PersonCenterDetailsFootView;
import com.obderia.View.CustomView.PersonCenterDetailsHeadView;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.driver.DriverUserInfoBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonCenterDetailsActivity extends ListViewActivity
        implements View.OnClickListener, ItemSelectionCallback, OnAsyncHttpResponse {

    private PersonEditAdapter adapter;
    /**
     * Stays null until onSuccess assigns it; updateTruckInfo reads it, so that method may only run
     * after a successful response.
     */
    DriverUserInfoBean userInfo;
    TextView statusText;
    RelativeLayout callLayout;
    PersonCenterDetailsHeadView headView;
    PersonCenterDetailsFootView footView;
    ImageView statusIcon;

    @Override
    public void initListView() {
        setTitleText(getResources().getString(R.string.User_Title));

        String[] truckStrings = getResources().getStringArray(
                R.array.User_About);

        // Row 0 has no icon (resource 0) and keeps the first User_About string as its tag. Rows 1
        // to 4 get an icon and an empty tag that updateTruckInfo fills later. The loop bound is
        // truckImages.length, so five items are added and only truckStrings[0] is read.
        int[] truckImages = {0, R.drawable.user_info_type,
                R.drawable.user_info_brand, R.drawable.user_info_brands,
                R.drawable.user_info_size};

        for (int i = 0; i < truckImages.length; i++) {

            PersonListItemBean item = new PersonListItemBean();

            if (i == 0) {
                item.res = 0;
                item.tag = truckStrings[i];
            } else {
                item.res = truckImages[i];
                item.tag = "";
            }

            items.add(item);
        }
        // The request goes out after the five items exist, so the fixed indices 1 to 4 used by
        // updateTruckInfo are valid when the response arrives.
        requestUserInfo();
    }

    @Override
    public void initViews() {

        this.setListView((ListView) this.findViewById(R.id.listView_List));

        headView = new PersonCenterDetailsHeadView(this,
                Constants.userInfoType);
        footView = new PersonCenterDetailsFootView(this,
                Constants.userInfoType, this);
        // The adapter is given items while it is still empty; initListView adds the rows
        // afterwards, and updateTruckInfo calls notifyDataSetChanged on this adapter once the data
        // is in.
        adapter = new PersonEditAdapter(this, items,
                Constants.userInfoType, null);
        // Header and footer are added before setAdapter, because ListView on older Android
        // versions accepts header views only before an adapter is set.
        listView.addHeaderView(headView);
        listView.addFooterView(footView);
        listView.setAdapter(adapter);

        statusText = (TextView) footView.findViewById(R.id.status_text);
        callLayout = (RelativeLayout) footView.findViewById(R.id.call_layout);
        statusIcon = (ImageView) footView.findViewById(R.id.status_icon);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        // checkStatus defaults to 2 when the extra is absent. Only the value 0 replaces the status
        // text with the under-review message; any other value leaves the footer's own text.
        if (getIntent().getIntExtra("checkStatus", 2) == 0) {
            statusText.setText("正在审核中");
        }

        // The footer's action text is set to a fixed number string in red, and the call layout
        // gets the half-right button background.
        footView.actionText.setText("4000-000-000");
        footView.actionText.setTextColor(Color.parseColor("#dd3e36"));
        callLayout.setBackgroundResource(R.drawable.btn_sd_half_right);

    }

    /**
     * No listeners are set here; this activity is passed to the footer view's constructor instead,
     * and onClick checks for the call_layout id.
     */
    @Override
    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_listview_content);
        initViews();
        initListeners();
        initListView();

    }

    /**
     * Expects every selected row view to contain an EditText with id itemName and moves focus to
     * it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        ((EditText) view.findViewById(R.id.itemName))
                .requestFocus();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds a signed request from timestamp, uid and a sign made by NetworkTool.getSign from user
     * id, token, the action name getUserInfo and the timestamp as a string. A JSONException is
     * only printed, and the request is still sent with the fields added so far. Without network,
     * only showNetworkError runs and no loading indicator is shown.
     */
    private void requestUserInfo() {

        // 判断是否有网络
        if (NetworkHelper.getInstance().isNetworkAvailable()) {

            // 将数据包装成json
            JSONObject json = new JSONObject();
            try {
                // One timestamp value is used both in the payload and in the signature, so the two
                // match.
                long timestamp = System.currentTimeMillis();
                json.put("timestamp", timestamp);
                json.put("uid", UserSession.getInstance().getUserId());
                json.put("sign", NetworkTool.getSign(UserSession.getInstance()
                                .getUserId(), UserSession.getInstance().getToken(),
                        "getUserInfo", timestamp + ""));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 显示提示对话框并且请求网络
            showLoading(true);
            // The result comes back to this activity through onSuccess or onFailure, since it is
            // passed as the OnAsyncHttpResponse.
            ApiRequests.getUserInfo(json, this);
        }

        // 没有网络显示提示
        else {
            showNetworkError();
        }
    }

    @Override
    public void onSuccess(int requestID, Object json) {

        // 如果Activity未结束就关闭等待动画并显示数据
        if (!isFinishingSafe()) {
            showLoading(false);
            // requestID is not checked and the response is cast straight to DriverUserInfoBean,
            // because getUserInfo is the only request this screen sends.
            userInfo = (DriverUserInfoBean) json;
            headView.setView(userInfo.name, userInfo.idcard);
            footView.setView(userInfo);
            updateTruckInfo();
        }

    }

    /**
     * When handleErrorCode returns true, the error is left to it entirely and the loading
     * indicator is not turned off here.
     */
    @Override
    public void onFailure(int statusCode, String error_msg) {

        // 如果Activity未结束
        if (!isFinishingSafe()) {

            // 尝试处理错误码
            if (!handleErrorCode(statusCode)) {

                // 显示提示
                showLoading(false);
                showMessage(error_msg, this.getCurrentFocus());
            }
        }

    }

    /**
     * Maps response fields onto rows: 1 gets truckNo, 2 gets brandType, 3 gets truckTypeName and 4
     * gets a combined string. For example, truckLength 9.6 and truckWeight 30 give "车长9.6米
     * 载重30吨". notifyDataSetChanged then redraws the list.
     */
    private void updateTruckInfo() {

        ((PersonListItemBean) items.get(1)).tag = userInfo.truckNo;
        ((PersonListItemBean) items.get(2)).tag = userInfo.brandType;
        String truckType = userInfo.truckTypeName;
        ((PersonListItemBean) items.get(3)).tag = truckType;
        ((PersonListItemBean) items.get(4)).tag = "车长" + userInfo.truckLength
                + "米   载重" + userInfo.truckWeight + "吨";
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Points the dialog manager at this activity first, then shows a confirm dialog with
            // cancel and call buttons; PersonCenterCallListener receives the choice.
            case R.id.call_layout:

                FragmentDialogManager.getInstance().setActivity(this);
                FragmentDialogManager.getInstance().showConfirmWithButtons(
                        ResourceUtil.getString(R.string.order_detail_call), "取消", "呼叫",
                        new PersonCenterCallListener(this), true);
                break;

        }
    }

}
