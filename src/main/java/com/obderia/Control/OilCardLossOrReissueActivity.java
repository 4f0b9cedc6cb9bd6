/*
 * Builds a form that submits a loss report or a reissue request for one card. Eight parallel
 * arrays describe the rows, and getViewOptions turns them into NormalViewOptionBean entries.
 * getCustomView picks each row's layout from its type. bindViews starts the address load task, and
 * row 5 opens the province picker only once provinces has entries. Typed text reaches inputValues
 * through onStatusChangedWithMessage. onRequestStart builds the reApplyCard request from those
 * values, the province, city and district fields, the card id and the checked radio. On success an
 * EventBus PageBean carries actionType to listeners and the page finishes with a delay.
 */
package com.obderia.Control;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Bean.Province;
import com.obderia.Common.event.PageBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.obderia.Model.validation.RuleType;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.oilCard.OilCardListItemBaen;

import java.util.ArrayList;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

public class OilCardLossOrReissueActivity extends BaseOilCardActivity {
    /**
     * All these per-row arrays are indexed by row position from 0 to 7. getViewOptions loops over
     * labels.length, so every other array must have at least as many entries.
     */
    String[] labels = {"手机号码", "", "", "", "", "选择收货地址", "", ""};
    String[] values = {"", "", "", "", "", " ", "", ""};
    String[] colors = {"#888888", "", "", "", "", "#888888", "", ""};
    /**
     * getCustomView maps type 1 to common_type_item and any other value to common_type_input_item.
     * So rows 1 and 7 use the first layout and the rest use the input layout.
     */
    int[] layoutTypes = {0, 1, 0, 0, 0, 0, 0, 1};
    String[] inputValues = {"", "", "", "", "", "", "", ""};
    String[] hints = {"", "", "原因", "收卡人姓名", "收卡人手机号码", "", "详细信息", ""};
    int[] rightIcons = {0, 0, 0, 0, 0, R.drawable.ic_arrow_right, 0, 0};
    /**
     * These values are copied into intputLenght and inputType unchanged. Only row 4 gets
     * TYPE_CLASS_NUMBER.
     */
    int[] inputLengths = {-1, -1, 50, 5, 11, -1, 50, -1};
    int[] inputTypes = {-1, -1, -1, -1, InputType.TYPE_CLASS_NUMBER, -1, -1, -1};
    int actionType = -1;
    /**
     * Rows 2, 3 and 6 are Nonempty and row 4 is Mobile. The other rows carry None.
     */
    RuleType[] validationTypes = {
            RuleType.None, RuleType.None, RuleType.Nonempty,
            RuleType.Nonempty, RuleType.Mobile,
            RuleType.None, RuleType.Nonempty, RuleType.None};
    /**
     * These start empty and are sent in onRequestStart exactly as they stand.
     */
    String province = "";
    String city = "";
    String district = "";
    ArrayList<Province> provinces;
    TextView submitButton;
    RadioButton lossRadio, reissueRadio;
    OilCardListItemBaen cardItem;

    @Override
    public String getPageTitle() {
        return "挂失/补卡";
    }

    @Override
    public int getLayoutId() {
        return 2130903078;
    }

    @Override
    public ArrayList<NormalViewOptionBean> getViewOptions() {
        ArrayList<NormalViewOptionBean> options = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            NormalViewOptionBean bean = new NormalViewOptionBean();
            bean.describeText = labels[i];
            bean.contentTvText = values[i];
            bean.describeColor = colors[i];
            bean.customViewLayout = layoutTypes[i];

            bean.hint = hints[i];
            bean.rightIco = rightIcons[i];
            bean.divHeight = 1;
            bean.divColor = "#f0f0f0";
            bean.contentEtText = inputValues[i];
            bean.intputLenght = inputLengths[i];
            bean.inputType = inputTypes[i];
            bean.validationType = validationTypes[i];

            options.add(bean);
        }
        return options;
    }

    @Override
    public View getCustomView(int type) {
        if (type == 1) {
            return LayoutInflater.from(ObdeRiaApplication.getInstance()).inflate(R.layout.common_type_item, null);
        } else {
            return LayoutInflater.from(ObdeRiaApplication.getInstance()).inflate(R.layout.common_type_input_item, null);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        submitButton = (TextView) findViewById(R.id.topright_tv);
        submitButton.setText("提交");
        lossRadio = (RadioButton) findViewById(R.id.loss_radio);
        reissueRadio = (RadioButton) findViewById(R.id.reissue_radio);

        provinces = new ArrayList<Province>();
        // provinces is empty when this task starts. onStatusChanged ignores taps on row 5 until
        // the list has entries.
        new LossOrReissueAddressLoadTask(this, this).execute(0);
    }

    @Override
    public void onStatusChanged(int position) {
        // Position 5 is the address row, the only one with the right-arrow icon.
        if (position == 5) {
            if (provinces.size() > 0) {
                showProvincePicker();
            }
        }
    }

    private void showProvincePicker() {
        FragmentDialogManager.getInstance().showProvincePicker(this, provinces, new LossOrReissueAddressPickListener(this));
    }

    @Override
    public void onStatusChangedWithMessage(int position, String message) {
        // position indexes inputValues directly, so it must be in the range 0 to 7.
        inputValues[position] = message;
    }

    @Override
    public void initView() {
        super.initView();
        // When the extra is missing, cardItem is null and the rows keep their defaults.
        cardItem = getIntent().getParcelableExtra("data");
        if (cardItem != null) {
            values[0] = cardItem.mobile;
            inputValues[3] = cardItem.name;
            inputValues[4] = cardItem.mobile;
            // Only rows 0, 3 and 4 changed, so only they are rebound.
            headerItemView.bindItems(new int[]{0, 3, 4});
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        submitButton.setOnClickListener(new LossOrReissueSubmitClickListener(this));
    }

    @Override
    public void onRequestStart() {
        try {
            // Row indices map to request keys as follows: 2 to demo, 3 to name, 4 to mobile and 6
            // to address.
            requestParams.put("demo", inputValues[2]);
            requestParams.put("name", inputValues[3]);
            requestParams.put("mobile", inputValues[4]);
            requestParams.put("prov", province);
            requestParams.put("city", city);
            requestParams.put("district", district);
            requestParams.put("address", inputValues[6]);
            requestParams.put("cardId", cardItem.cardId);
            // The reissue check runs second. If both radios were checked, its put would overwrite
            // "type" with "2". If neither is checked, "type" is not sent and actionType keeps its
            // earlier value.
            if (lossRadio.isChecked()) {
                requestParams.put("type", "1");
                actionType = 1;
            }
            if (reissueRadio.isChecked()) {
                requestParams.put("type", "2");
                actionType = 2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequests.reApplyCard(requestParams, this);
    }

    @Override
    public String getSignSalt() {
        return "reApplyCard";
    }

    @Override
    public void onDataResult(int requestId, Object result) {
        BaseDataBean bean = (BaseDataBean) result;
        showSnackbar(bean.msg);

        // OilCardMainActivity's PageBean handler maps page 1 to card status "5" and page 2 to "6".
        // A value of -1 matches neither case and only refreshes that list.
        PageBean pageBean = new PageBean(actionType);
        EventBus.getDefault().post(pageBean);
        finishDelayed();
    }

    @Override
    public void onDataError(int requestId, String msg) {
        showContent();
        showSnackbar(msg);
    }
}
