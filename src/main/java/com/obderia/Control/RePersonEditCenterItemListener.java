/*
 * Reacts to row taps on the re-edit person list by reading and writing the activity's truck
 * fields. Row 3 shows the truck type names in a list dialog. Row 4 requests the brands for the
 * chosen type with a signed request. Row 5 builds six spec entries for a multi-choice dialog that
 * MultiChoiceSelectCallback reads back. Rows 4 and 5 act only once selectedTruckTypeIndex is not
 * -1, and otherwise show the incomplete-information message.
 */
package com.obderia.Control;

import android.view.View;
import android.widget.AdapterView;

import com.obderia.Bean.MultipleListDialogBean;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.R;
import com.business.model.bean.TruckTypeBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class RePersonEditCenterItemListener implements AdapterView.OnItemClickListener {

    final RePersonEditCenterActivity activity;

    RePersonEditCenterItemListener(final RePersonEditCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {
        // Row 3 picks a truck type, and TruckTypeSelectCallback applies the choice.
        if (pos == 3) {
            // The singleton dialog manager is pointed at this activity before each dialog is
            // shown.
            FragmentDialogManager.getInstance().setActivity(activity);
            FragmentDialogManager.getInstance().showListDialog("请选择", activity.truckTypeNames, new TruckTypeSelectCallback(this));
        }

        if (pos == 4) {
            // An empty or missing name list or no chosen type (-1) ends at the message, and no
            // request is made.
            if (activity.truckTypeNames == null || activity.truckTypeNames.size() <= 0 || activity.selectedTruckTypeIndex == -1) {
                activity.showMessage(ResourceUtil.getString(R.string.information_incomplete), activity.listView);
            } else {
                final TruckTypeBean bean = (TruckTypeBean) activity.truckTypeList.listData.get(activity.selectedTruckTypeIndex);
                final JSONObject object = new JSONObject();
                try {
                    // One timestamp read feeds both the body and the sign, so the two stay equal.
                    final long timestamp = System.currentTimeMillis();
                    object.put("timestamp", timestamp);
                    object.put("truckType", bean.type);
                    object.put("uid", UserSession.getInstance().getUserId());
                    // The sign is built from user id, token, the action name "getTruckBrand" and
                    // the timestamp as a string.
                    object.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getTruckBrand", "" + timestamp));
                } catch (JSONException e) {
                    // A JSONException is only printed, and the request below still goes out with
                    // whatever fields were already put.
                    e.printStackTrace();
                }
                // Loading is shown before the request, and the activity is passed to ApiRequests
                // along with the body.
                activity.showLoading(true);
                ApiRequests.getTruckBrand(object, activity);
            }
        }

        if (pos == 5) {
            // Unlike row 4, this checks only the list object and the index, not the name list.
            if (activity.truckTypeList == null || activity.selectedTruckTypeIndex == -1) {
                activity.showMessage(ResourceUtil.getString(R.string.information_incomplete), activity.listView);
            } else {
                // Cleared first so repeated taps rebuild the six entries instead of appending, and
                // every entry starts unselected.
                activity.truckSpecs.clear();
                final TruckTypeBean bean = (TruckTypeBean) activity.truckTypeList.listData.valueAt(activity.selectedTruckTypeIndex);
                activity.truckSpecs.add(new MultipleListDialogBean(false, "起始价格" + bean.fromMileage + "元"));
                activity.truckSpecs.add(new MultipleListDialogBean(false, "起始里程" + bean.fromMileage + "公里"));
                activity.truckSpecs.add(new MultipleListDialogBean(false, "超出里程价格" + bean.overPrice + "元"));
                activity.truckSpecs.add(new MultipleListDialogBean(false, "车长" + bean.truckSize + "米"));
                activity.truckSpecs.add(new MultipleListDialogBean(false, "长宽高" + bean.truckVolume + "米"));
                activity.truckSpecs.add(new MultipleListDialogBean(false, "载重" + bean.truckWeight + "吨"));
                FragmentDialogManager.getInstance().setActivity(activity);
                // MultiChoiceSelectCallback later reads isSelect on these same objects in
                // truckSpecs to build row 4's text.
                FragmentDialogManager.getInstance().showMultipleListDialog("请选择", activity.truckSpecs, new MultiChoiceSelectCallback(this));
            }
        }

    }
}
