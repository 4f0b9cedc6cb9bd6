/*
 * Handles taps on the truck rows of the profile edit list, where positions 3, 4 and 5 are the
 * truck type, brand and specification steps. Position 3 shows typeNames in a list dialog and hands
 * the choice to PersonTruckTypeSelectListener, which sets typeIndex. Position 4 needs that type
 * and requests its brands from the server. Position 5 builds a list of the chosen type's figures
 * and shows it in a multiple choice dialog. Without a chosen type, positions 4 and 5 show the same
 * resource message instead.
 */
package com.obderia.Control;

import android.view.View;
import android.widget.AdapterView;

import com.obderia.Bean.MultipleListDialogBean;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.business.model.bean.TruckTypeBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class PersonEditCenterItemClickListener implements AdapterView.OnItemClickListener
{

	@Override
	public void onItemClick(AdapterView adapterview, View view, int index, long l)
	{
		// The three checks are separate ifs, but a given index can match only one of them.
		if(index == 3)
		{
			FragmentDialogManager.getInstance().setActivity(activity);
			FragmentDialogManager.getInstance().showListDialog("\u8BF7\u9009\u62E9", activity.typeNames, new PersonTruckTypeSelectListener(this));
		}
		if(index == 4)
		{
			// typeIndex stays -1 until a type is picked at position 3, so a brand request is only
			// sent once a type exists to ask about.
			if(activity.typeNames != null && activity.typeNames.size() > 0 && activity.typeIndex != -1)
			{
				TruckTypeBean trucktypebean = (TruckTypeBean)activity.truckTypeList.listData.get(activity.typeIndex);
				JSONObject jsonobject = new JSONObject();
				try
				{
					long timestamp = System.currentTimeMillis();
					jsonobject.put("timestamp", timestamp);
					jsonobject.put("truckType", trucktypebean.type);
					jsonobject.put("uid", UserSession.getInstance().getUserId());
					// The sign is built from the user id, token, the action name getTruckBrand and
					// the same timestamp placed in the body.
					jsonobject.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getTruckBrand", "" + timestamp));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				// The loading indicator is shown before the request, and the activity is passed
				// along with the body.
				activity.showLoading(true);
				ApiRequests.getTruckBrand(jsonobject, activity);
			} else
			{
				activity.showMessage(ResourceUtil.getString(0x7f0500ec), activity.listView);
			}
		}
		if(index == 5)
			if(activity.truckTypeList != null && activity.typeIndex != -1)
			{
				// The list is cleared first so repeated taps do not pile up entries from earlier
				// types. It is rebuilt with six unselected entries, each a label with one of the
				// type's figures and its unit.
				activity.truckSpecItems.clear();
				TruckTypeBean trucktypebean = (TruckTypeBean)activity.truckTypeList.listData.valueAt(activity.typeIndex);
				activity.truckSpecItems.add(new MultipleListDialogBean(false, "\u8D77\u59CB\u4EF7\u683C" + trucktypebean.fromMileage + "\u5143"));
				activity.truckSpecItems.add(new MultipleListDialogBean(false, "\u8D77\u59CB\u91CC\u7A0B" + trucktypebean.fromMileage + "\u516C\u91CC"));
				activity.truckSpecItems.add(new MultipleListDialogBean(false, "\u8D85\u51FA\u91CC\u7A0B\u4EF7\u683C" + trucktypebean.overPrice + "\u5143"));
				activity.truckSpecItems.add(new MultipleListDialogBean(false, "\u8F66\u957F" + trucktypebean.truckSize + "\u7C73"));
				activity.truckSpecItems.add(new MultipleListDialogBean(false, "\u957F\u5BBD\u9AD8" + trucktypebean.truckVolume + "\u7C73"));
				activity.truckSpecItems.add(new MultipleListDialogBean(false, "\u8F7D\u91CD" + trucktypebean.truckWeight + "\u5428"));
				FragmentDialogManager.getInstance().setActivity(activity);
				FragmentDialogManager.getInstance().showMultipleListDialog("\u8BF7\u9009\u62E9", activity.truckSpecItems, new PersonTruckSpecSelectListener(this));
			} else
			{
				activity.showMessage(ResourceUtil.getString(0x7f0500ec), activity.listView);
			}
	}

	final PersonEditCenterActivity activity;

	 PersonEditCenterItemClickListener(PersonEditCenterActivity activity)
	{
		this.activity = activity;
	}
}
