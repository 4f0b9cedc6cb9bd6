/*
 * Lets the driver edit the profile and submit it for review. onCreate builds the header and
 * footer, sets the item click listener, then initListView creates the rows, the adapter and the
 * empty lists and requests truck types. Six image slots are filled through a pick-or-capture
 * dialog, CropActivity and onActivityResult, and pickIndex tracks which slot is in progress. The
 * call_layout click validates the fields into submitJson, then uploads the images one at a time
 * through onSuccess, counting imageUploadType from 1 to 6. After the last upload,
 * uploadDoneHandler is signalled; submitUserInfo posts submitJson. onFailure reports errors
 * through errorHandler.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.obderia.R;
import com.obderia.Bean.MultipleListDialogBean;
import com.obderia.Bean.PersonListItemBean;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.BitmapUtil;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.IdCardValidator;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ItemSelectionCallback;
import com.obderia.Control.Base.ListViewActivity;
import com.obderia.Control.adapter.PersonEditAdapter;
import com.obderia.View.CustomView.PersonCenterDetailsFootView;
import com.obderia.View.CustomView.PersonCenterDetailsHeadView;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.TruckBrandBean;
import com.business.model.bean.TruckBrandItemBean;
import com.business.model.bean.TruckBrandListBean;
import com.business.model.bean.TruckTypeBean;
import com.business.model.bean.TruckTypeListBean;
import com.business.network.tools.NetworkTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonEditCenterActivity extends ListViewActivity implements
        View.OnClickListener, ItemSelectionCallback, OnAsyncHttpResponse {

    PersonEditAdapter adapter;
    PersonCenterDetailsHeadView headView;
    PersonCenterDetailsFootView footView;
    /**
     * Holds the path resolved from the last gallery pick; the same value is copied into
     * pickedPaths for the current slot.
     */
    String imagePath;
    TruckTypeListBean truckTypeList;
    TruckBrandListBean truckBrandList;
    ArrayList<String> typeNames;
    ArrayList<String> brandNames;
    ArrayList<String> brandTypeNames;
    ArrayList<ArrayList<String>> brandTypeLists;
    /**
     * The submit step reads isSelect and content of entries 3 and 5 only when this list is
     * non-empty.
     */
    ArrayList<MultipleListDialogBean> truckSpecItems;
    /**
     * imagePaths[i] is the cropped file for slot i. Submit refuses while any slot is still the
     * empty string, and upload type n sends imagePaths[n - 1].
     */
    String[] imagePaths;
    /**
     * pickedPaths[i] is the uncropped source for slot i. A gallery pick sets it in
     * onActivityResult; for a camera result (request 10) the entry already there is sent to
     * cropping unchanged.
     */
    String[] pickedPaths;
    /**
     * Built by the call_layout click and read later by submitUserInfo, so it carries the validated
     * form across the whole upload chain.
     */
    JSONObject submitJson;

    /**
     * Starts at -1; submit sends typeIndex + 1 as truckType, so index 2 is sent as 3 and an
     * unchanged -1 is sent as 0.
     */
    int typeIndex = -1;
    int brandIndex = 0;
    int specIndex = -1;
    int brandTypeIndex = 0;
    /**
     * The slot being picked. It must not change between the image click and the crop result
     * (request 11), because onActivityResult writes to whatever slot it names at that time.
     */
    int pickIndex = 0;
    /**
     * One-based counter of the image currently uploading; it is also sent as the request's type
     * field.
     */
    int imageUploadType = 1;

    /**
     * Both handlers are bound to the main looper, so the messages sent to them are handled on the
     * UI thread whichever thread calls onSuccess or onFailure.
     */
    Handler uploadDoneHandler = new PersonEditCenterSubmitHandler(this,
            Looper.getMainLooper());
    Handler errorHandler = new PersonEditCenterErrorHandler(this,
            Looper.getMainLooper());

    /**
     * The loop runs up to truckStrings.length but indexes truckImages, so User_About must have at
     * most five entries. Each row's tag starts as its User_About string, and submit compares rows
     * 1 to 3 against placeholder strings to detect rows that were never filled.
     */
    @Override
    public void initListView() {
        setTitleText(getResources().getString(R.string.user_edit_txt));
        String[] truckStrings = getResources().getStringArray(
                R.array.User_About);

        // Six slots each for cropped and picked images; the empty string means a slot has no image
        // yet.
        imagePaths = new String[]{"", "", "", "", "", ""};
        pickedPaths = new String[]{"", "", "", "", "", ""};

        int[] truckImages = {0, R.drawable.user_info_type,
                R.drawable.user_info_brands, R.drawable.user_info_brand,
                R.drawable.user_info_size};

        for (int i = 0, j = truckStrings.length; i < j; i++) {

            PersonListItemBean item = new PersonListItemBean();
            item.res = truckImages[i];
            item.tag = truckStrings[i];
            items.add(item);
        }

        adapter = new PersonEditAdapter(this, items, Constants.userEditInfoType,
                this);

        listView.setAdapter(adapter);

        typeNames = new ArrayList<String>();
        brandNames = new ArrayList<String>();
        brandTypeNames = new ArrayList<String>();
        brandTypeLists = new ArrayList<ArrayList<String>>();
        truckSpecItems = new ArrayList<MultipleListDialogBean>();
        // Sent last, once the lists exist; the response fills typeNames in onSuccess.
        requestTruckTypes();
    }

    @Override
    public void initViews() {

        this.setListView((ListView) this.findViewById(R.id.listView_List));
        headView = new PersonCenterDetailsHeadView(this,
                Constants.userEditInfoType);
        footView = new PersonCenterDetailsFootView(this,
                Constants.userEditInfoType, this);
        listView.addHeaderView(headView);
        listView.addFooterView(footView);

    }

    @Override
    public void initListeners() {
        // Row taps go to PersonEditCenterItemClickListener, which receives this activity.
        listView
                .setOnItemClickListener(new PersonEditCenterItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_listview_content);
        initViews();
        initListeners();
        initListView();

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        ((EditText) view.findViewById(R.id.itemName))
                .requestFocus();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Each image button stores its slot in pickIndex before the source dialog opens, so
            // the later activity results land in that slot.
            case R.id.face_image:

                pickIndex = 0;
                showImageSourceDialog();
                break;
            case R.id.idcard_image:
                pickIndex = 1;
                showImageSourceDialog();
                break;

            case R.id.driver_image:

                pickIndex = 2;
                showImageSourceDialog();
                break;

            case R.id.travel_image:
                pickIndex = 3;
                showImageSourceDialog();
                break;
            case R.id.truck_image:
                // truck_image fills slot 5 and opt_image fills slot 4, so slot order does not follow button
                // order. Slot 5 is uploaded with type 6.
                pickIndex = 5;
                showImageSourceDialog();
                break;

            case R.id.opt_image:
                pickIndex = 4;
                showImageSourceDialog();
                break;

            // Submit: each failed check shows one message and breaks, so only the first problem is
            // reported and nothing is uploaded.
            case R.id.call_layout:

                HashMap<String, String> map = headView.getValue();
                submitJson = new JSONObject();

                try {
                    // The same timestamp goes into the payload and the signature, which uses the
                    // action name reUserInfo.
                    long timestamp = System.currentTimeMillis();
                    submitJson.put("timestamp", timestamp);
                    submitJson.put("uid", UserSession.getInstance().getUserId());
                    submitJson.put("sign",
                            NetworkTool.getSign(UserSession.getInstance()
                                            .getUserId(), UserSession.getInstance()
                                            .getToken(), "reUserInfo",
                                    timestamp + ""));

                    //提交用户姓名  --> 姓名判断
                    if (map.get("name") == null
                            || "".equals(map.get("name").toString().trim())) {
                        // These breaks sit inside the try but leave the whole switch, so a failed
                        // check also skips the image check and the upload below.
                        showMessage("请填写名字", listView);
                        break;
                    }

                    // Whitespace is removed before the special-character and Chinese checks, but
                    // the name as entered is what goes into submitJson, so " 张 三 " is checked as
                    // "张三" and sent unchanged.
                    String userName = map.get("name").toString().replaceAll("\\s*", "");
                    if (ResourceUtil.hasSpecialChar(userName)) {
                        showMessage("账户名不能有特殊字符", listView);
                        break;
                    }
                    if (!ResourceUtil.isChinese(userName)) {
                        showMessage("账户名请输入中文", listView);
                        break;
                    }

                    submitJson.put("name", map.get("name"));

                    //===============================  身份证判断  ==========================================
                    if (null == map.get("idCard") || "".equals(map.get("idCard"))) {
                        showMessage("请填写身份证信息", listView);
                        break;
                    }

                    if (!IdCardValidator.isValidIdCard(map.get("idCard"))) {
                        showMessage("请填写正确身份证信息", listView);
                        break;
                    }
                    submitJson.put("idCardNo", map.get("idCard"));


                    //===============================  车牌  ==========================================
                    if ("车辆牌号".equals(((PersonListItemBean) items.get(1)).tag)) {
                        showMessage("请填写车辆牌号", listView);
                        break;
                    }
                    String plateStr = ((PersonListItemBean) items.get(1)).tag.toUpperCase();
                    // After upper-casing, the plate must be seven characters: first a Chinese
                    // character, underscore or capital letter, second a capital letter, then five
                    // capitals, digits or underscores. "京a12345" becomes "京A12345" and matches;
                    // the upper-cased form is what is sent.
                    Pattern p = Pattern
                            .compile("^[\\u4e00-\\u9fa5_A-Z]{1}[A-Z]{1}[A-Z_0-9]{5}$");
                    Matcher m = p.matcher(plateStr);
                    if (!m.matches()) {
                        showMessage("请填写正确车辆牌号", listView);
                        break;
                    }
                    submitJson.put("truckNo", plateStr);


                    //===============================  车辆类型  ==========================================
                    if ("类型".equals(((PersonListItemBean) items.get(2)).tag)) {
                        showMessage("请选择车辆类型", listView);
                        break;
                    }
                    // truckType is the one-based form of the zero-based typeIndex.
                    submitJson.put("truckType", typeIndex + 1);


                    //===============================  品牌  ==========================================
                    if ("品牌".equals(((PersonListItemBean) items.get(3)).tag)) {
                        showMessage("请选择车辆品牌", listView);
                        break;
                    }
                    // brandIndex defaults to 0, so the first brand name is sent if no other was
                    // chosen. brandType is the brand name itself when brandTypeIndex is -1,
                    // otherwise row 3's tag.
                    submitJson.put("brand", brandNames.get(brandIndex));
                    if (-1 == brandTypeIndex) {
                        submitJson.put("brandType", brandNames.get(brandIndex));
                    } else {
                        submitJson.put("brandType", ((PersonListItemBean) items.get(3)).tag);
                    }

                    //===============================  车身规格  ==========================================
                    if (truckSpecItems.size() > 0) {
                        if (truckSpecItems.get(3).isSelect) {
                            submitJson.put(
                                    "truckLength",
                                    truckSpecItems
                                            .get(3).content
                                            .substring(
                                                    2,
                                                    truckSpecItems
                                                            .get(3).content
                                                            .length() - 1));
                        }

                        if (truckSpecItems.get(5).isSelect) {

                            submitJson.put(
                                    "truckWeight",
                                    truckSpecItems
                                            .get(5).content
                                            .substring(
                                                    2,
                                                    truckSpecItems
                                                            .get(5).content
                                                            .length() - 1));
                        }
                    }


                } catch (JSONException e) {
                    // After a JSONException the flow still reaches the image check, with
                    // submitJson holding the fields put so far.
                    e.printStackTrace();
                }

                //===============================  图片判断  ==========================================
                for (int i = 0; i < imagePaths.length; i++) {
                    if ("".equals(imagePaths[i])) {
                        showMessage("请选择图片", listView);
                        return;
                    }
                }
                // Reset to 1 so every submit restarts the chain from the first slot.
                imageUploadType = 1;
                // Without network nothing happens here and no message is shown, because
                // uploadImage is not called.
                if (NetworkHelper.getInstance().isNetworkAvailable()) {
                    showLoading(true);
                    uploadImage();
                }
                break;

        }
    }

    /**
     * Dispatches on base.reqID and casts the response to the bean for that request; an ID not
     * matched below is ignored.
     */
    @Override
    public void onSuccess(int requestID, Object response) {

        // 如果Activity未结束就处理返回数据
        if (!isFinishingSafe()) {

            BaseDataBean base = (BaseDataBean) response;
            // 请求车辆类型成功
            if (base.reqID == 12596) {

                // Rebuilds typeNames from the response's listData in valueAt index order.
                showLoading(false);
                typeNames.clear();
                truckTypeList = (TruckTypeListBean) response;
                int size = truckTypeList.listData.size();
                for (int i = 0; i < size; i++) {
                    TruckTypeBean type = (TruckTypeBean) truckTypeList.listData.valueAt(i);
                    typeNames.add(type.name);
                }
            }

            // 请求车辆品牌信息成功
            if (base.reqID == 12608) {
                showLoading(false);
                truckBrandList = (TruckBrandListBean) response;
                brandNames.clear();
                brandTypeNames.clear();
                brandTypeLists.clear();
                int size = truckBrandList.listData.size();
                for (int i = 0; i < size; i++) {
                    TruckBrandBean truckBrand = (TruckBrandBean) truckBrandList.listData
                            .valueAt(i);
                    if (null != truckBrand.listData
                            && truckBrand.listData.size() > 0) {
                        ArrayList<String> datas = new ArrayList<String>();
                        for (int j = 0; j < truckBrand.listData.size(); j++) {
                            TruckBrandItemBean brandItem = (TruckBrandItemBean) truckBrand.listData
                                    .valueAt(j);
                            datas.add(brandItem.typeName);
                        }

                        brandTypeLists.add(datas);
                    } else {
                        ArrayList<String> datas = new ArrayList<String>();
                        brandTypeLists.add(datas);

                    }
                    brandNames.add(truckBrand.brandName);
                }
                if (brandNames.size() > 0) {
                    FragmentDialogManager.getInstance().setActivity(this);
                    if (brandTypeLists.size() > 0) {
                        brandTypeNames.addAll(brandTypeLists.get(0));
                    }
                    FragmentDialogManager.getInstance().showLinkedListDialog(
                            "请选择", brandNames, brandTypeNames,
                            new PersonEditCenterPickListener(this));
                }

            }

            // 上传图片成功
            if (base.reqID == 12568) {
                // Each successful upload starts the next. Types 1 to 6 send imagePaths[0] to
                // imagePaths[5]; after type 6 succeeds the counter is 7, which exceeds 6, so
                // uploadDoneHandler gets message 0. A failed upload ends the chain through
                // onFailure.
                imageUploadType++;
                if (imageUploadType <= imagePaths.length) {
                    uploadImage();
                } else {
                    uploadDoneHandler.sendEmptyMessage(0);
                }
            }

            // 提交用户数据
            if (base.reqID == 12569) {

                // Final submit accepted: hides loading and shows a one-button notice through
                // DialogManager, with the current activity set first.
                showLoading(false);
                AppManager.getInstance().setCurrentActivity(this);
                DialogManager.getInstance().showDialog("提示<br><br>您的资料提交成功" +
                                "，我们将尽快审核。请留意您的电话或者短信！",
                        "确定", false);
            }
        }
    }

    /**
     * Sends what 1 with the message when the error is unhandled and the activity is not finishing,
     * and what 2 when handleErrorCode handled it. Nothing is sent for an unhandled error while
     * finishing. handleErrorCode runs before the finishing check, so it is called either way.
     */
    @Override
    public void onFailure(int statusCode, String error_msg) {


        Message msg = Message.obtain();

        // 如果Activity未结束且错误码未被处理就显示提示
        boolean handled = handleErrorCode(statusCode);
        if (!isFinishingSafe() && !handled) {
            msg.what = 1;
            msg.obj = error_msg;
            errorHandler.sendMessage(msg);
        } else if (handled) {
            msg.what = 2;
            errorHandler.sendMessage(msg);
        }
    }

    /**
     * 获取返回图片的地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes chain here: 10 (camera) and 12 (gallery) both start CropActivity
        // with request 11, and 11 stores the cropped path and shows its bitmap in the footer slot.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("test", "onActivityResult pothosIndex" + pickIndex);
        // The camera branch crops pickedPaths[pickIndex] as it already stands; this branch does
        // not change that entry.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, CropActivity.class);
                intent.putExtra("path", pickedPaths[pickIndex]);
                startActivityForResult(intent, 11);
            }
        }

        // A gallery result whose data has a null Uri is dropped without a message.
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    imagePath = BitmapUtil.getImagePath(this,
                            selectedImage);

                    pickedPaths[pickIndex] = imagePath;
                    Intent intent = new Intent(this, CropActivity.class);
                    intent.putExtra("path", pickedPaths[pickIndex]);
                    startActivityForResult(intent, 11);
                }
            }
        }

        // The crop result's path extra becomes the final image for the slot, and setPotos shows it
        // at the same index.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                imagePaths[pickIndex] = data.getStringExtra("path");
                footView.setPotos(pickIndex,
                        BitmapUtil.loadBitmap(imagePaths[pickIndex]));
            }

        }
    }

    /**
     * Open system gallery to select image.
     */
    final void openGallery() {
        // Request code 12 routes the result to the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, 12);
    }

    /**
     * 请求车辆类型
     */
    public void requestTruckTypes() {
        // 判断是否有网络
        if (NetworkHelper.getInstance().isNetworkAvailable()) {

            // 将数据包装成json
            JSONObject json = new JSONObject();
            // Signed the same way as the other requests, with the action name getTruckType and one
            // shared timestamp.
            try {
                long timestamp = System.currentTimeMillis();
                json.put("timestamp", timestamp);
                json.put("uid", UserSession.getInstance().getUserId());
                json.put("sign", NetworkTool.getSign(UserSession.getInstance()
                                .getUserId(), UserSession.getInstance().getToken(),
                        "getTruckType", timestamp + ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 显示提示对话框并且请求网络
            showLoading(true);
            // Loading stays visible until the reqID 12596 branch of onSuccess hides it or
            // onFailure reports an error.
            ApiRequests.getTruckType(json, this);

        } else {
            showNetworkError();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {

        // Uploads the file for the current imageUploadType with action name uploadImg. There is no
        // loading toggle here; the indicator shown at submit stays up through the chain. Without
        // network the chain stops with showNetworkError.
        if (NetworkHelper.getInstance().isNetworkAvailable()) {

            // 将数据包装成json
            JSONObject json = new JSONObject();
            try {
                long timestamp = System.currentTimeMillis();
                json.put("timestamp", timestamp);
                json.put("type", imageUploadType);
                json.put("uid", UserSession.getInstance().getUserId());
                json.put("sign", NetworkTool.getSign(UserSession.getInstance()
                        .getUserId(), UserSession.getInstance().getToken(), "uploadImg",
                        timestamp + ""));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 请求网络上传图片
            ApiRequests.uploadImg(json, imagePaths[imageUploadType - 1], this);
        } else {
            showNetworkError();
        }
    }

    /**
     * 提交用户信息
     */
    public void submitUserInfo() {
        // Posts whatever submitJson the last call_layout click built, so a submit click must come
        // first.
        ApiRequests.updateUserInfo(submitJson, this);
    }

    /**
     * 显示选择图片来源的对话框
     */
    private void showImageSourceDialog() {
        // The dialog manager is pointed at this activity before showing a bottom list with gallery
        // first and camera second; PersonEditCenterImageChooser receives the choice.
        FragmentDialogManager.getInstance().setActivity(this);
        List<String> list = new ArrayList<String>();
        list.add("从相册中选择");
        list.add("拍照");
        FragmentDialogManager.getInstance().showBottomList(
                new PersonEditCenterImageChooser(this), list, "请选择");

    }

    /**
     * 显示提示消息
     */
    public void showMessage(String message) {
        // Anchors the message to listView so that callers outside this class need only the text.
        showMessage(message, listView);
    }

    @Override
    public void onNegativeClick(String popType, String input) {
        // The negative button leaves the edit screen for TradingFloorActivity.
        startIntent(new Intent(this, TradingFloorActivity.class));
        // finish removes the edit screen, so back from the next screen does not return to it.
        this.finish();
    }

}
