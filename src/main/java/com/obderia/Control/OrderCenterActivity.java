/*
 * Hosts the order center as a TabLayout bound to a ViewPager. onCreate sets the layout and runs
 * initViewPager, initViews and then checkLogin in that order. initViews takes the tab titles from
 * a string array and opens the tab given by the IntentBean's pos. onNegativeClick forwards a
 * dialog's text to the page of the current tab, chosen by the dialog tag. selectedCargo is a
 * shared slot that callers set and read through the getter and setter.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.IntentBean;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Control.Base.TabPageActivity;
import com.business.model.bean.shipper.ShipperCargoListItemBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends TabPageActivity {
    protected List<Object> pages;
    private LinearLayout container;

    ShipperCargoListItemBean selectedCargo;

    /**
     * Sets the title and calls showNetworkError when offline. That override has an empty body in
     * this class.
     */
    public void checkLogin() {
        setTitleText(getResources().getString(R.string.tab_bar_order));
        if (!NetworkHelper.getInstance().isNetworkAvailable()) {
            showNetworkError();
        }
    }

    public void initViews() {
        container = (LinearLayout) findViewById(R.id.orderCenterView);
        tabLayout = (TabLayout) findViewById(R.id.align_top_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.align_top_viewpager);
        String[] titles = getResources().getStringArray(R.array.order_tab_title);
        pages = new ArrayList<Object>();
        setTabTitles(titles);
        setTabTextColor(R.color.white);
        setTabIndicatorColor(R.color.bule_4);
        // Tab titles and colours are set before the tabs are linked to the pager.
        tabLayout.setupWithViewPager(viewPager);
        // getIntentBean must return an IntentBean. Its pos chooses the opening tab.
        IntentBean intentBean = (IntentBean) getIntentBean();
        viewPager.setCurrentItem(intentBean.pos);
        // Up to five pages on each side of the current one are kept, so the tab pages are not
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        // initViewPager runs before initViews, and checkLogin runs last so the title is set after
        // the views exist.
        initViewPager();
        initViews();
        checkLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(int requestId, Object result) {

    }

    @Override
    public void showNetworkError() {
    }

    public int currentTabIndex() {
        return viewPager.getCurrentItem();
    }

    public ShipperCargoListItemBean getSelectedCargo() {
        return selectedCargo;
    }

    public void setSelectedCargo(ShipperCargoListItemBean cargo) {
        selectedCargo = cargo;
    }

    @Override
    public void onNegativeClick(String tag, String msg) {
        // The tags are checked separately. A matching tag passes msg to the current tab's page,
        // and any other tag is ignored.
        if (Constants.OrderCenterFrament.equals(tag))
            tabPages.get(currentTabIndex()).onArriveCode(msg);
        if (Constants.OrderCenterRec.equals(tag))
            tabPages.get(currentTabIndex()).onReceiveCode(msg);
    }

    @Override
    public void showSnackbar(String msg) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            // Snackbar needs an anchor view. Before initViews sets tabLayout, the message falls
            // back to a short Toast through the application context.
            if (tabLayout != null) {
                // The retry action is handled by OrderCenterClickListener, which holds this
                // activity.
                Snackbar snackbar = Snackbar.make(tabLayout, msg, Snackbar.LENGTH_LONG)
                        .setAction(getResources().getString(R.string.retry), new OrderCenterClickListener(this));

                View view = snackbar.getView();
                TextView tv_message = (TextView) view.findViewById(R.id.snackbar_text);
                tv_message.setTextColor(getResources().getColor(R.color.yellow_1));
                snackbar.show();
            } else {
                Toast.makeText(ObdeRiaApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
