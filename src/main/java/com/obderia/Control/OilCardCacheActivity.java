/*
 * Shows the current user's locally stored card orders and lets one be paid again. getAdapter loads
 * the rows matching the user's uid from the cache table into the shared
 * ObdeRiaApplication.cachedCardOrders and into dataList. onRequestStart sends currentOrder, so
 * currentOrder and selectedIndex must point at the same row before loadData. A success reply, or
 * an error with reqId 1008, goes through onPaySucceeded, which removes the order from the
 * database, the shared list and dataList.
 */
package com.obderia.Control;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DaoHelper;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.obderia.Control.adapter.RecordListAdapter;
import com.obderia.Model.Dao.OilCardCacheStatusEntity;
import com.obderia.Model.Dao.OilCardCacheStatusEntityDao;

import org.json.JSONException;

/**
 * Lists cached card orders from ObdeRiaApplication.cachedCardOrders and pays the tapped one with
 * payType "2".
 */
public class OilCardCacheActivity extends BaseOilCardActivity {

	RecordListAdapter adapter;

	OilCardCacheStatusEntity currentOrder;

	DaoHelper<OilCardCacheStatusEntity> cacheManager;

	/**
	 * Stays -1 until a row is chosen; onPaySucceeded indexes dataList with it.
	 */
	int selectedIndex = -1;

	@Override
	public int getLayoutId() {
		return 2130903076;
	}

	@Override
	public void bindViews() {
		super.bindViews();
		cacheManager = DaoHelper.create(ObdeRiaApplication.getAppContext(),
				Constants.TAB_OILCARDCACHE);
	}

	@Override
	public void initView() {
		super.initView();
	}

	@Override
	public void setListeners() {
		super.setListeners();
		listView.setOnItemClickListener(new OilCardCacheItemClickListener(this));
	}

	@Override
	public String getPageTitle() {
		return "任务列表";
	}

	@Override
	public Object getAdapter() {
		if (null == adapter) {
			// The driver's cached rows are read again from the database, then copied into dataList
			// only when the adapter is first created.
			ObdeRiaApplication.cachedCardOrders.clear();
			ObdeRiaApplication.cachedCardOrders.addAll(cacheManager.getQueryBuilder().where(OilCardCacheStatusEntityDao.Properties.user.eq(UserSession.getInstance().getUid())).list());
			dataList.addAll(ObdeRiaApplication.cachedCardOrders);
			adapter = new RecordListAdapter(this, dataList);
			// An empty result shows the pull-refresh state instead of the list.
			if (dataList.size() == 0) {
				showPullRefresh();
			}
		}
		return adapter;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRequestStart() {
		try {
			requestParams.put("orderId", currentOrder.getOrderId());
			requestParams.put("payType", "2");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiRequests.payCardOrder(requestParams, this);
	}

	@Override
	public String getSignSalt() {
		return "payCardOrder";
	}

	@Override
	public void onDataResult(int reqId, Object result) {
		onPaySucceeded();
	}

	@Override
	public void onDataError(int reqId, String error) {
		showLoading(false);
		// An error with reqId 1008 is handled like success; other errors show their message only
		// when reqId is above 1000.
		if (reqId == 1008) {
			onPaySucceeded();
		} else {
			showContent();
			if (reqId > 1000) {
				showSnackbar(error);
			}
		}
	}

	/**
	 * The dialog's confirm button (its negative one) resubmits the selected order.
	 */
	@Override
	public void onNegativeClick(String popType, String input) {
		loadData();
	}

	public void onPaySucceeded() {
		showSnackbar("处理成功");
		try {
			// Deletes the selected record from the database, and any exception is ignored.
			cacheManager.delete(currentOrder);
		} catch (Exception e) {
		}
		OilCardCacheStatusEntity currentBean = (OilCardCacheStatusEntity) dataList.get(selectedIndex);
		// Only the first shared entry with the same orderId is removed.
		for (int i = 0; i < ObdeRiaApplication.cachedCardOrders.size(); i++) {
			if (ObdeRiaApplication.cachedCardOrders.get(i).getOrderId()
					.equals(currentBean.getOrderId())) {
				ObdeRiaApplication.cachedCardOrders.remove(i);
				break;
			}
		}
		// Removal is by position, so selectedIndex must still match the chosen row.
		dataList.remove(selectedIndex);
		adapter.notifyDataSetChanged();
		showLoading(false);
		// Once the last order is gone, the page returns to the pull-refresh state.
		if (dataList.size() != 0) {
			showContent();
		} else {
			showPullRefresh();
		}
	}
}
