/*
 * Base for tabbed order screens. initViewPager creates a full-size white ViewPager without adding
 * it to any layout, and setTabTitles fills it with one OrderListFragment per title through
 * TabFragmentAdapter, keeping them in tabPages. It replaces the base message and loading
 * behaviour: showMessage always builds a Snackbar, loading uses FragmentDialogManager's type
 * dialog, and failures are only logged. A subclass must call initViewPager before setTabTitles and
 * assign tabLayout before setting its colours.
 */
package com.obderia.Control.Base;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Bean.IntentBean;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Control.orderlist.OrderListFragment;
import com.business.model.OnAsyncHttpResponse;

import java.util.ArrayList;

public abstract class TabPageActivity extends BaseActivity implements OnAsyncHttpResponse {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    public ArrayList<OrderListFragment> tabPages;

    /**
     * The found view stays local, so BaseActivity's titleView remains null. showSnackbar then uses
     * a Toast, and showNetworkError anchors on the focused view.
     */
    @Override
    public void setTitleText(String title) {
        TextView titleView = (TextView)findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void initViewPager() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        // Built with the application context and LinearLayout params. The subclass must attach it
        // to its layout itself.
        viewPager = new ViewPager(getApplicationContext());
        viewPager.setLayoutParams(params);
        viewPager.setBackgroundColor(getResources().getColor(R.color.white));
    }

    protected void setTabTitles(String[] titles){
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        int index = 0;
        // Each call builds a new adapter and a new tabPages list, replacing all earlier tabs.
        tabPages = new ArrayList<>();
        // index follows the array order, so titles {A, B, C} give selectedIndex 0, 1 and 2.
        // tabPages keeps the fragments in the order they were added to the adapter.
        for (String title : titles) {
            OrderListFragment orderListFragment = new OrderListFragment();
            orderListFragment.setSelectedIndex(index);
            adapter.addFragment(orderListFragment, title);
            index++;
            tabPages.add(orderListFragment);
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Object getIntentBean() {
        IntentBean intentBean = getIntent().getParcelableExtra(getResources().getString(R.string.intentKey));
        return intentBean == null ? new IntentBean() : intentBean;
    }

    protected void setTabTextColor(int id) {
        // id must be a colour state list resource, so selected and unselected tabs can differ.
        // tabLayout must already be set.
        ColorStateList colorStateList = getResources().getColorStateList(id);
        tabLayout.setTabTextColors(colorStateList);
    }

    protected void setTabIndicatorColor(int id) {
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(id));
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showMessage(String message, View view) {
        // Precondition: view must be non-null, since this override has no Toast path.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.retryTitle),new TabPageClickListener(this));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            // The activity is set before both showing and dismissing, because
            // FragmentDialogManager is shared and another screen may have set itself last.
            FragmentDialogManager.getInstance().setActivity(this);
            FragmentDialogManager.getInstance().showTypeDialog(2);
        }
        else {
            FragmentDialogManager.getInstance().setActivity(this);
            FragmentDialogManager.getInstance().dismissTypeDialog();
        }
    }

    @Override
    public void onFailure(int statusCode, String value) {
        // Only logs the response text under the tag statusCode. Subclasses add any UI reaction.
        Log.d("statusCode", value);
    }
}
