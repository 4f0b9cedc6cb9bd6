/*
 * Lets a user revise and resubmit their profile: name, ID card number, plate, truck type, brand
 * and up to six photos. onCreate builds the header and footer, then the rows, then requests the
 * user info; that response fills the rows and then requests the truck types. Tapping a photo view
 * stores its slot in photoIndex and opens a source dialog, and onActivityResult passes the image
 * through CropActivity into photoPaths. Tapping call_layout checks the fields into requestJson,
 * uploads each non-empty photo in turn through uploadIndex, and after the last slot sends message
 * 0 to uploadHandler. All responses come back to onSuccess and are told apart by reqID.
 */
package com.obderia.Control;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Bean.MultipleListDialogBean;
import com.obderia.Bean.PersonListItemBean;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.TaskBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.BitmapUtil;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.IdCardValidator;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ItemSelectionCallback;
import com.obderia.Control.Base.ListViewActivity;
import com.obderia.Control.adapter.RePersonEditAdapter;
import com.obderia.View.CustomView.PersonCenterDetailsFootView;
import com.obderia.View.CustomView.PersonCenterDetailsHeadView;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.TruckBrandBean;
import com.business.model.bean.TruckBrandItemBean;
import com.business.model.bean.TruckBrandListBean;
import com.business.model.bean.TruckTypeBean;
import com.business.model.bean.TruckTypeListBean;
import com.business.model.bean.driver.DriverUserInfoBean;
import com.business.network.tools.NetworkTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 备案页面
 */

public class RePersonEditCenterActivity extends ListViewActivity implements View.OnClickListener, ItemSelectionCallback,
        OnAsyncHttpResponse {
    /**
     * Position in truckTypeNames of the current truck type, and -1 until a loaded type name
     * matches row 2. It is submitted plus one, so index 0 goes out as truckType 1.
     */
    int selectedTruckTypeIndex = -1;
    /**
     * Index into brandNames, and together with selectedBrandTypeIndex it picks the brand and
     * brandType sent on submit.
     */
    int selectedBrandIndex = -1;
    int selectedSpecIndex = -1;
    /**
     * Starts at 0, so once a brand is chosen the entry at brandTypeNames[0] is sent as brandType.
     * A value of -1 sends the brand name as brandType instead.
     */
    int selectedBrandTypeIndex = 0;
    /**
     * Slot in photoPaths and cropPaths that the current pick and crop writes to. onActivityResult
     * reads it on every leg, so it must not change between showPhotoDialog and the crop result.
     */
    int photoIndex = 0;
    /**
     * One-based upload position: photoPaths[uploadIndex - 1] is the file and uploadIndex itself is
     * sent as type, so slot 0 goes out as type 1 and slot 5 as type 6.
     */
    int uploadIndex = 1;
    PersonCenterDetailsHeadView headView;
    PersonCenterDetailsFootView footView;
    RePersonEditAdapter personAdapter;
    TruckTypeListBean truckTypeList;
    TruckBrandListBean truckBrandList;
    ArrayList<String> truckTypeNames;
    ArrayList<String> brandNames;
    ArrayList<String> brandTypeNames;
    /**
     * Kept parallel to brandNames, with entry i holding brand i's type names or an empty list, so
     * the same index works in both lists.
     */
    ArrayList<ArrayList<String>> brandTypeNameLists;
    /**
     * When non-empty, entries 3 and 5 supply the truck length and weight on submit.
     */
    ArrayList<MultipleListDialogBean> truckSpecs;
    String currentPhotoPath;
    /**
     * Rows 1, 3, 2 and 4 joined as they were last loaded or submitted. onClick compares against it
     * to detect row edits.
     */
    String savedSummary = "";
    JSONObject requestJson;
    DriverUserInfoBean driverInfo = new DriverUserInfoBean();
    /**
     * Cropped file per photo slot. An empty string means there is no new photo, and uploadPhoto
     * skips that slot.
     */
    String[] photoPaths;
    /**
     * Source image per slot that is handed to CropActivity.
     */
    String[] cropPaths;
    /**
     * Set when a crop returns and cleared after a successful submit, so a change of photos alone
     * still allows submitting.
     */
    boolean dirty = false;
    String chkMsg = "";
    TextView rejectReasonView;
    /**
     * Both handlers are bound to the main looper, so messages sent from network callbacks are
     * handled on the UI thread.
     */
    Handler uploadHandler = new RePersonEditCenterSubmitHandler(this, Looper.getMainLooper());
    Handler errorHandler = new RePersonEditCenterErrorHandler(this, Looper.getMainLooper());

    public void initListView() {
        setTitleText(getResources().getString(R.string.rephotoinfo));
        String[] strs = getResources().getStringArray(R.array.person_tips_inf);
        photoPaths = new String[]{"", "", "", "", "", ""};
        cropPaths = new String[]{"", "", "", "", "", ""};
        // Row i takes rowIcons[i], so this array needs at least as many entries as person_tips_inf
        // has strings.
        int[] rowIcons = new int[]{0, 2130837656, 2130837657, 2130837652, 2130837654};
        for (int i = 0, len = strs.length; i < len; i++) {
            PersonListItemBean item = new PersonListItemBean();
            item.res = rowIcons[i];
            item.tag = strs[i];
            items.add(item);
        }
        truckTypeNames = new ArrayList<>();
        brandNames = new ArrayList<>();
        brandTypeNames = new ArrayList<>();
        brandTypeNameLists = new ArrayList<>();
        truckSpecs = new ArrayList<>();
        personAdapter = new RePersonEditAdapter(this, items, Constants.userEditInfoType, this);
        listView.setAdapter(personAdapter);
        // A non-empty chkMsg extra shows the rejection reason in the footer. rejectReasonView
        // exists at this point only because onCreate runs initViews first.
        chkMsg = getIntent().getStringExtra("chkMsg");
        if (chkMsg != null && !"".equals(chkMsg)) {
            rejectReasonView.setTextColor(Color.parseColor("#000000"));
            rejectReasonView.setVisibility(View.VISIBLE);
            rejectReasonView.setText(Html.fromHtml("审核未通过原因：" +
                    chkMsg));
        }
        // Starts the load chain: the user-info response fills the rows and then requests the truck
        // types.
        loadUserInfo();
    }

    /**
     * The header supplies the name and idCard inputs read through getValue, and the footer holds
     * the photo views and the reject-reason text.
     */
    public void initViews() {
        setListView((ListView) findViewById(R.id.listview));
        headView = new PersonCenterDetailsHeadView(this, Constants.userEditInfoType);
        footView = new PersonCenterDetailsFootView(this, Constants.userEditInfoType, this);
        listView.addHeaderView(headView);
        listView.addFooterView(footView);
        rejectReasonView = (TextView) footView.findViewById(R.id.rejectreason);
    }

    public void initListeners() {
        listView.setOnItemClickListener(new RePersonEditCenterItemListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        // The order matters: initViews creates listView and rejectReasonView, which initListeners
        // and initListView then use.
        initViews();
        initListeners();
        initListView();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((EditText) view.findViewById(R.id.itemName)).requestFocus();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.face_image:
                photoIndex = 0;
                showPhotoDialog();
                break;
            case R.id.idcard_image:
                photoIndex = 1;
                showPhotoDialog();
                break;
            case R.id.driver_image:
                photoIndex = 2;
                showPhotoDialog();
                break;
            case R.id.travel_image:
                photoIndex = 3;
                showPhotoDialog();
                break;
            // truck_image maps to slot 5 and opt_image to slot 4. The slot fixes the uploaded type
            // (slot + 1), so keep this mapping in step with it.
            case R.id.truck_image:
                photoIndex = 5;
                showPhotoDialog();
                break;
            case R.id.opt_image:
                photoIndex = 4;
                showPhotoDialog();
                break;
            case R.id.call_layout:
                HashMap<String, String> map = headView.getValue();
                // Rows are joined in the same order as savedSummary (1, 3, 2, 4), so an unchanged
                // form yields an equal string.
                String chkStr = ((PersonListItemBean) items.get(1)).tag + ((PersonListItemBean) items.get(3)).tag + ((PersonListItemBean) items.get(2)).tag + ((PersonListItemBean) items.get(4)).tag;
                // Submitting goes ahead only if the name or ID card differs from the loaded
                // values, a photo was cropped, or any row text changed. Otherwise the user is
                // asked to edit something.
                if ((map.get("name") != null && !map.get("name").equals(driverInfo.name))
                        || (map.get("idCard") != null && !map.get("idCard").equals(driverInfo.idcard))
                        || dirty
                        || !savedSummary.equals(chkStr)) {
                    requestJson = new JSONObject();
                    try {
                        long timestamp = System.currentTimeMillis();
                        requestJson.put("timestamp", timestamp);
                        requestJson.put("uid", UserSession.getInstance().getUserId());
                        // The sign is built from the user id, the token, the action name
                        // reUserInfo and the same timestamp that goes in the body.
                        requestJson.put("sign", NetworkTool.getSign(UserSession.getInstance()
                                .getUserId(), UserSession.getInstance().getToken(), "reUserInfo", "" + timestamp));
                        if (map.get("name") == null || "".equals(map.get("name").toString().trim())) {
                            showMessage("请填写名字",listView);
                            // Each break leaves the switch, so a failed check shows its message
                            // and skips both the uploads and the submit. The next tap rebuilds
                            // requestJson from scratch.
                            break;
                        }
                        // All whitespace is stripped before the character checks, but the
                        // unstripped name is what gets put in requestJson.
                        String nickname = map.get("name").toString().replaceAll("\\s*", "");
                        if (ResourceUtil.containsSpecialChars(nickname)) {
                            showMessage("账户名不能有特殊字符",listView);
                            break;
                        }
                        if (!ResourceUtil.isChinese(nickname)) {
                            showMessage("账户名请输入中文",listView);
                            break;
                        }
                        requestJson.put("name", map.get("name"));
                        if (map.get("idCard") == null || "".equals(map.get("idCard"))) {
                            showMessage("请填写身份证信息",listView);
                            break;
                        }
                        if (!IdCardValidator.isValidIdCard(map.get("idCard"))) {
                            showMessage("请填写正确身份证信息",listView);
                            break;
                        }
                        requestJson.put("idCardNo", map.get("idCard"));
                        // A row tag still equal to its placeholder label counts as not filled in.
                        // The type and brand checks below work the same way.
                        if ("车辆牌号".equals(((PersonListItemBean) items.get(1)).tag)) {
                            showMessage("请填写车辆牌号",listView);
                            break;
                        }
                        String truckNo = ((PersonListItemBean) items.get(1)).tag.toUpperCase();
                        // After upper-casing, exactly seven characters are required: a Chinese
                        // character, letter or underscore, then a letter, then five letters,
                        // digits or underscores. So 京A12345 passes and a six-character plate
                        // fails.
                        Pattern platePattern = Pattern.compile("^[\\u4e00-\\u9fa5_A-Z]{1}[A-Z]{1}[A-Z_0-9]{5}$");
                        if (!platePattern.matcher(truckNo).matches()) {
                            showMessage("请填写正确车辆牌号",listView);
                            break;
                        }
                        requestJson.put("truckNo", truckNo);

                        if ("类型".equals(((PersonListItemBean) items.get(2)).tag)) {
                            showMessage("请选择车辆类型",listView);
                            break;
                        }
                        requestJson.put("truckType", selectedTruckTypeIndex + 1);

                        if ("品牌".equals(((PersonListItemBean) items.get(3)).tag)) {
                            showMessage("请选择车辆品牌",listView);
                            break;
                        }
                        // Index -1 means no brand was picked in the dialog this session, so the
                        // values fall back to the loaded brand and the displayed brand type.
                        if (selectedBrandIndex != -1) {
                            requestJson.put("brand", brandNames.get(selectedBrandIndex));
                            if (-1 == selectedBrandTypeIndex)
                                requestJson.put("brandType", brandNames.get(selectedBrandIndex));
                            else
                                requestJson.put("brandType", brandTypeNames.get(selectedBrandTypeIndex));
                        } else {
                            requestJson.put("brand", driverInfo.brand);
                            requestJson.put("brandType", ((PersonListItemBean) items.get(3)).tag);
                        }
                        if (truckSpecs.size() > 0) {
                            if (truckSpecs.get(3).isSelect)
                                requestJson.put("truckLength", truckSpecs.get(3).content
                                        .substring(2, truckSpecs.get(3).content.length() - 1));
                            if (truckSpecs.get(5).isSelect)
                                requestJson.put("truckWeight", truckSpecs.get(5).content
                                        .substring(2, truckSpecs.get(5).content.length() - 1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The upload chain restarts at slot one on every submit.
                    uploadIndex = 1;
                    // Without a network nothing is uploaded and no message is shown here.
                    if (NetworkHelper.getInstance().isNetworkAvailable()) {
                        showLoading(true);
                        uploadPhoto();
                    }
                } else {
                    showMessage("请修改相关信息",listView);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int stateCode, Object response) {
        // Responses that arrive after the activity starts finishing are dropped.
        if (isFinishingSafe()) return;
        BaseDataBean data = (BaseDataBean) response;
        // Response read as TruckTypeListBean: truckTypeNames is rebuilt in listData order, and the
        // index whose name equals row 2 is recorded. With no match, selectedTruckTypeIndex keeps
        // its previous value.
        if (data.reqID == 12596) {
            showLoading(false);
            truckTypeNames.clear();
            truckTypeList = (TruckTypeListBean) response;
            int size = truckTypeList.listData.size();
            for (int i = 0; i < size; i++) {
                TruckTypeBean truckTypeBean = (TruckTypeBean) truckTypeList.listData.valueAt(i);
                if (truckTypeBean.name.equals(((PersonListItemBean) items.get(2)).tag)) {
                    selectedTruckTypeIndex = i;
                }
                truckTypeNames.add(truckTypeBean.name);
            }
        }


        // Response read as TruckBrandListBean: the brand names and per-brand type lists are
        // rebuilt in step. A two-column linked dialog then opens, with the second column starting
        // on the first brand's types. If there are no brands, no dialog opens.
        if (data.reqID == 12608) {
            showLoading(false);
            truckBrandList = (TruckBrandListBean) response;
            brandNames.clear();
            brandTypeNames.clear();
            brandTypeNameLists.clear();
            int size = truckBrandList.listData.size();
            for (int i = 0; i < size; i++) {
                TruckBrandBean truckBrandBean = (TruckBrandBean) truckBrandList.listData.valueAt(i);
                if (truckBrandBean.listData != null && truckBrandBean.listData.size() > 0) {
                    ArrayList<String> typeNameList = new ArrayList<>();
                    for (int j = 0; j < truckBrandBean.listData.size(); j++) {
                        TruckBrandItemBean item = (TruckBrandItemBean) truckBrandBean.listData.valueAt(j);
                        typeNameList.add(item.typeName);
                    }
                    brandTypeNameLists.add(typeNameList);
                } else {
                    ArrayList<String> typeNameList = new ArrayList<>();
                    brandTypeNameLists.add(typeNameList);
                }

                brandNames.add(truckBrandBean.brandName);
            }
            if (brandNames.size() > 0) {
                FragmentDialogManager.getInstance().setActivity(this);
                if (brandTypeNameLists.size() > 0)
                    brandTypeNames.addAll(brandTypeNameLists.get(0));
                FragmentDialogManager.getInstance().showLinkedListDialog("请选择", brandNames, brandTypeNames,
                        new CascadePickCallback(this));
            }
        }

        // One upload finished: the chain moves to the next slot. After slot six, uploadIndex
        // becomes 7, which is past photoPaths.length, so message 0 goes to uploadHandler.
        if (data.reqID == 12568) {
            uploadIndex++;
            if (uploadIndex <= photoPaths.length) {
                uploadPhoto();
            } else {
                uploadHandler.sendEmptyMessage(0);
            }
        }
        // Submit accepted: the sent name and ID card become the new baseline, dirty is cleared and
        // savedSummary is refreshed, so an immediate second tap reports that nothing changed. A
        // TaskBean is then posted on EventBus and a confirmation is shown.
        if (data.reqID == 12569) {
            showLoading(false);
            HashMap<String, String> map = headView.getValue();
            driverInfo.name = map.get("name");
            driverInfo.idcard = map.get("idCard");
            dirty = false;
            TaskBean taskBean = new TaskBean();
            de.greenrobot.event.EventBus.getDefault().post(taskBean);
            savedSummary = ((PersonListItemBean) items.get(1)).tag + ((PersonListItemBean) items.get(3)).tag + ((PersonListItemBean) items.get(2)).tag + ((PersonListItemBean) items.get(4)).tag;
            FragmentDialogManager.getInstance().setActivity(this);
            FragmentDialogManager.getInstance().showConfirm("提示<br><br>您的资料提交成功，我们将尽快审核。请留意您的电话或者短信！",
                    new RePersonEditCenterDialogListener(this), false);
        }
        // User info loaded: the header, footer and rows are filled before the truck types are
        // requested. The type-index match in the 12596 branch compares against row 2, which is set
        // here.
        if (data.reqID == 12595) {
            driverInfo = (DriverUserInfoBean) response;
            headView.setView(driverInfo.name, driverInfo.idcard);
            footView.setView(driverInfo);
            fillUserInfo();
            loadTruckTypes();
        }
    }

    @Override
    public void onFailure(int errorCode, final String error) {
        // Errors are handed to errorHandler. It gets what 2 when handleErrorCode consumed the code
        // (even while finishing) and what 1 with the text otherwise. An unhandled error while
        // finishing is dropped.
        Message msg = Message.obtain();
        boolean handled = handleErrorCode(errorCode);
        if (isFinishingSafe() || handled) {
            if (handled) {
                msg.what = 2;
                errorHandler.sendMessage(msg);
            }
            return;
        }
        msg.what = 1;
        msg.obj = error;
        errorHandler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 crops the file already stored in cropPaths[photoIndex], 12 first
        // resolves the gallery URI to a path, and both start CropActivity with request 11.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("path", cropPaths[photoIndex]);
            startActivityForResult(intent, 11);
        }
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // A gallery result without a URI ends the flow with no crop.
            if (uri != null) {
                currentPhotoPath = BitmapUtil.getImagePath(this, uri);
                cropPaths[photoIndex] = currentPhotoPath;
                Intent intent = new Intent(this, CropActivity.class);
                intent.putExtra("path", cropPaths[photoIndex]);
                startActivityForResult(intent, 11);
            }
        }
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // Storing the cropped path and setting dirty puts the photo into the next upload and
            // lets submit go ahead even if no text changed.
            photoPaths[photoIndex] = data.getStringExtra("path");
            dirty = true;
            footView.setPotos(photoIndex, BitmapUtil.loadBitmap(photoPaths[photoIndex]));
        }
    }

    /**
     * Gallery picks come back as request 12 in onActivityResult.
     */
    final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 12);
    }

    public void loadTruckTypes() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            JSONObject json = new JSONObject();
            try {
                long timestamp = System.currentTimeMillis();
                json.put("timestamp", timestamp);
                json.put("uid", UserSession.getInstance().getUserId());
                json.put("sign", NetworkTool.getSign(UserSession.getInstance()
                        .getUserId(), UserSession.getInstance().getToken(), "getTruckType", "" + timestamp));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequests.getTruckType(json, this);
        } else {
            showNetworkError();
        }
    }


    /**
     * Empty slots are skipped by recursion with no request sent. With only photoPaths[2] set,
     * uploadIndex goes 1, 2, 3 and uploads type 3; onSuccess then moves it 4, 5, 6, 7 and sends
     * message 0.
     */
    private void uploadPhoto() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            if ("".equals(photoPaths[uploadIndex - 1])) {
                uploadIndex++;
                if (uploadIndex > photoPaths.length) {
                    uploadHandler.sendEmptyMessage(0);
                } else {
                    uploadPhoto();
                }
            } else {
                JSONObject json = new JSONObject();
                try {
                    long timestamp = System.currentTimeMillis();
                    json.put("timestamp", timestamp);
                    json.put("type", uploadIndex);
                    json.put("uid", UserSession.getInstance().getUserId());
                    json.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(),
                            UserSession.getInstance().getToken(), "uploadImg", "" + timestamp));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequests.uploadImg(json, photoPaths[uploadIndex - 1], this);
            }
        } else {
            showLoading(false);
            showNetworkError();
        }
    }

    /**
     * Sends requestJson as the last call_layout tap built it, so it relies on onClick having
     * filled it first.
     */
    public void submitUserInfo() {
        ApiRequests.updateUserInfo(requestJson, this);
    }

    /**
     * 选择照片来源：相册或拍照
     */
    private void showPhotoDialog() {
        FragmentDialogManager.getInstance().setActivity(this);
        List<String> dataSource = new ArrayList<>();
        dataSource.add("从相册中选择");
        dataSource.add("拍照");
        Log.e("test","pothosIndex"+photoIndex);
        FragmentDialogManager.getInstance().showBottomList(new RePersonEditCenterPhotoListener(this), dataSource, "请选择");
    }

    private void loadUserInfo() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            JSONObject json = new JSONObject();
            try {
                long timestamp = System.currentTimeMillis();
                json.put("timestamp", timestamp);
                json.put("uid", UserSession.getInstance().getUserId());
                // Signed the same way as the other requests, with the action name getUserInfo.
                json.put("sign", NetworkTool.getSign(UserSession.getInstance()
                        .getUserId(), UserSession.getInstance().getToken(), "getUserInfo", "" + timestamp));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showLoading(true);
            ApiRequests.getUserInfo(json, this);
        } else {
            showNetworkError();
        }
    }

    // 填充用户的信息
    private void fillUserInfo() {
        // Returns early if initListView has not added the rows yet.
        if (items.size() == 0) return;
        ((PersonListItemBean) items.get(1)).tag = driverInfo.truckNo;
        ((PersonListItemBean) items.get(3)).tag = driverInfo.brandType;
        String truckType = driverInfo.truckTypeName;
        ((PersonListItemBean) items.get(2)).tag = truckType;

        ((PersonListItemBean) items.get(4)).tag = "车长" + driverInfo.truckLength + "米   载重"
                + driverInfo.truckWeight + "吨";
        // This new baseline is what onClick compares against to decide whether anything changed.
        savedSummary = ((PersonListItemBean) items.get(1)).tag + ((PersonListItemBean) items.get(3)).tag + ((PersonListItemBean) items.get(2)).tag + ((PersonListItemBean) items.get(4)).tag;
        personAdapter.notifyDataSetChanged();
    }

}
