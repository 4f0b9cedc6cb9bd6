/*
 * Shows an oil card's details and takes a recharge amount, working out the discount and the
 * credited total as the user types. BaseOilCardActivity builds the rows from the parallel arrays
 * through getViewOptions. initView fills rows 0 to 3 from the card extra, and
 * onStatusChangedWithMessage recomputes rows 5 and 6 from row 4. onRequestStart posts the order,
 * and onDataResult opens AliPlayActivity with the order id.
 */
package com.obderia.Control;

import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Common.event.PriceBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.business.model.bean.oilCard.OilCardListItemBaen;
import com.business.model.bean.oilCard.OilPostCardOrderBean;

import java.util.ArrayList;

import org.json.JSONException;

public class RechargeActivity extends BaseOilCardActivity {
    /**
     * The eight arrays here are parallel, one entry per row. Row 4 is the numeric input, rows 5
     * and 6 hold the computed discount and total, and row 7 uses custom layout 1 from
     * getCustomView.
     */
    String[] contentValues = {"", "", "", "", "", "0", "0", ""};
    String[] describeColors = {"#888888", "#888888", "#888888", "#888888", "#888888", "#888888", "#888888", ""};
    String[] labels = {"司机姓名", "车牌号", "手机号", "油卡状态", "充值金额", "优惠", "实充值", ""};
    String [] hints={"","","","","金额","","",""};
    TextView chargeTitleView;
    OilCardListItemBaen oilCard;
    int[] inputTypes={-1,-1,-1,-1,InputType.TYPE_CLASS_NUMBER,-1,-1,-1};
    int[] customViewLayouts={0,0,0,0,0,0,0,1};

    String [] contentEtTexts={"","","","","","","",""};
    String discountRate = "";
    /**
     * Set to 1 minus the card's rate, and stays 0 when the card has no rate, so the discount is
     * zero.
     */
    float discountFactor = 0;
    float payAmount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recharge;
    }

    @Override
    public String getPageTitle() {
        return "充值";
    }

    @Override
    public ArrayList<NormalViewOptionBean> getViewOptions() {
        ArrayList<NormalViewOptionBean> optionBeens=new ArrayList<>();
        for (int i=0,l=labels.length;i<l;i++){
            NormalViewOptionBean viewOptionBean=new NormalViewOptionBean();
            viewOptionBean.describeText =labels[i];
            viewOptionBean.contentTvText=contentValues[i];
            viewOptionBean.hint=hints[i];
            viewOptionBean.describeColor=describeColors[i];
            viewOptionBean.inputType=inputTypes[i];
            viewOptionBean.divHeight=1;
            viewOptionBean.divColor="#f0f0f0";
            viewOptionBean.contentEtText=contentEtTexts[i];
            viewOptionBean.customViewLayout=customViewLayouts[i];
            optionBeens.add(viewOptionBean);
        }
        return optionBeens;
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        chargeTitleView= (TextView) findViewById(R.id.titleTv);
        chargeTitleView.setText("充值");
    }

    @Override
    public void setListeners() {
        super.setListeners();
        chargeTitleView.setOnClickListener(new RechargeClickListener(this));
    }

    @Override
    public View getCustomView(int position) {
        return LayoutInflater.from(ObdeRiaApplication.getContext()).inflate(R.layout.layout_recharge_custom_row, null);
    }

    @Override
    public void onStatusChangedWithMessage(int pos, String value) {
        if(pos==4){
            float amount = 0;
            // An empty or null input counts as 0.
            if(value!=null&&!"".equals(value)){
                amount = Float.parseFloat(value);
            }
            contentEtTexts[4]=value;
            // With rate 0.95 the factor is 0.05. Typing 200 then shows a discount of 10.00 and a
            // total of 210.00, and payAmount becomes 210.
            contentValues[5] =String.format("%.2f",discountFactor*amount);
            contentValues[6] =String.format("%.2f",discountFactor*amount+amount);
            payAmount = discountFactor*amount+amount;
            // Only rows 5 and 6 are redrawn, so the input row keeps its cursor.
            headerItemView.bindItems(new int[]{5,6});
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Without the data extra, rows 0 to 3 stay empty and oilCard stays null, which
        // onRequestStart reads.
        oilCard = getIntent().getParcelableExtra("data");
        if (oilCard != null) {
            contentValues[0] = oilCard.name;
            contentValues[1] = oilCard.truckNo;
            contentValues[2] = oilCard.mobile;
            contentValues[3] = oilCard.statusDesc;
            discountRate=oilCard.rate;
            if(discountRate!=null&&!"".equals(discountRate)){
                discountFactor = Float.parseFloat(discountRate);
                discountFactor = 1-discountFactor;
            }
            headerItemView.bindItems(new int[]{0,1,2,3});
        }
    }

    @Override
    public void onRequestStart() {
        try {
            requestParams.put("cardId",oilCard.cardId);
            // amount carries row 6's credited total, while payAmount carries the amount as typed.
            requestParams.put("amount",contentValues[6]);
            requestParams.put("payAmount",contentEtTexts[4]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequests.postCardOrder(requestParams,this);
    }

    @Override
    public String getSignSalt() {
        return "postCardOrder";
    }

    @Override
    public void onDataResult(int stateCode, Object response) {
        showContent();
        OilPostCardOrderBean result = (OilPostCardOrderBean) response;
        Intent intent = new Intent(this,AliPlayActivity.class);
        intent.putExtra("orderId",result.orderId);
        // count carries payAmount, which equals the credited total shown in row 6.
        intent.putExtra("count",payAmount);
        startIntent(intent);
    }

    @Override
    public void onDataError(int errorCode, String error) {
        showContent();
        showSnackbar(error);
    }

    /**
     * A PriceBean on EventBus closes this screen unless it is already finishing.
     */
    public void onEventMainThread(PriceBean priceBean){
        if (isFinishingSafe()) return;
        else finish();
    }
}
