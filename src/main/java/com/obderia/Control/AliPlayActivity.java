/*
 * Drives an oil-card payment in two requests. First it fetches payment parameters and hands them
 * to PayHelper; then, once the payment reports success, it confirms the order. isRecharge decides
 * which request onRequestStart sends and which name getSignSalt returns, and onPaySuccess sets it
 * to true before reloading. A successful confirmation posts a PriceBean with the amount and closes
 * the screen, while a failed confirmation is saved as an OilCardCacheStatusEntity before closing.
 */
package com.obderia.Control;

import android.view.LayoutInflater;
import android.view.View;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Common.event.PriceBean;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DaoHelper;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.obderia.Model.Dao.OilCardCacheStatusEntity;
import com.obderia.Model.pay.PayCallback;
import com.obderia.Model.pay.PayHelper;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.oilCard.OIlAlipayParmBean;

import java.util.ArrayList;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

public class AliPlayActivity extends BaseOilCardActivity implements PayCallback{

    String orderId;
    OilCardCacheStatusEntity cachedOrder;
    /**
     * The five option arrays are parallel: entry i of each one describes row i in getViewOptions,
     * so all five must keep the same length.
     */
    String[] optionTexts = new String[] {"选择付款方式","",""};
    int[] optionIcons = new int[] {0,R.drawable.point_icon,0};
    int[] optionBackgrounds = new int[] {0,0,0};
    int[] optionLayouts = new int[] {0,0,1};
    boolean[] optionVisible = new boolean[] {true,true,true};
    PayHelper payHelper = null;
    boolean isRecharge = false;
    float amount = 0;
    long lastRequestId = -1;
    int selectedIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_card_aliplay;
    }

    @Override
    public String getPageTitle() {
        return "选择充值方式";
    }

    @Override
    public ArrayList<NormalViewOptionBean> getViewOptions() {


        ArrayList<NormalViewOptionBean> itemBeans = new ArrayList<>();
        for (int i=0;i<optionTexts.length;i++){
            NormalViewOptionBean optionBean = new NormalViewOptionBean();
            optionBean.contentTvText = optionTexts[i];
            optionBean.rightIco = optionIcons[i];
            optionBean.customViewLayout = optionLayouts[i];
            optionBean.divHeight = 1;
            optionBean.divColor = "";
            optionBean.itemIsVisable = optionVisible[i];
            optionBean.itemBg = optionBackgrounds[i];
            itemBeans.add(optionBean);
        }

        return itemBeans;
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the extras "isRecharg", "orderId" and "count"; missing extras leave false, null
        // and 0.
        isRecharge = getIntent().getBooleanExtra("isRecharg",false);
        orderId = getIntent().getStringExtra("orderId");
        amount = getIntent().getFloatExtra("count",0f);
        cachedOrder = new OilCardCacheStatusEntity();

    }

    @Override
    public void onStatusChanged(int index) {
        // Only the row at index 1 starts the request.
        if (index == 1){
            loadData();
        }
    }

    @Override
    public void onRequestStart() {
        if (isRecharge) {
            try {
                // In confirmation mode the order id and payType "2" go to payCardOrder; otherwise
                // only the order id goes to getCardAlipayParm. A JSONException is printed, and the
                // request still goes out.
                requestParams.put("orderId",orderId);
                requestParams.put("payType","2");
            } catch (JSONException jsone){
                jsone.printStackTrace();
            }
            ApiRequests.payCardOrder(requestParams, this);
        }else {
            try {
                requestParams.put("orderId",orderId);
            } catch (JSONException jsone){
                jsone.printStackTrace();
            }
            ApiRequests.getCardAlipayParm(requestParams, this);
        }
    }

    @Override
    public String getSignSalt() {
        // Must match the request chosen in onRequestStart, so both read isRecharge.
        return isRecharge?"payCardOrder":"getCardAlipayParm";
    }

    @Override
    public void onDataResult(int requestCode, Object response) {
        showContent();
        BaseDataBean dataBean = (BaseDataBean)response;
        // A response with reqID 16659 is read as payment parameters. The PayHelper is created on
        // first use and then reused, with this activity as its callback.
        if (dataBean.reqID == 16659){
            OIlAlipayParmBean parmBean = (OIlAlipayParmBean)response;
            if (payHelper == null) {
                payHelper = new PayHelper(this);
                payHelper.setCallback(this);
            }
            payHelper.pay(parmBean.orderCode,parmBean.subject,parmBean.subject,parmBean.total,parmBean.notifyUrl);
        }

        // A response with reqID 16657 is the confirmation: its message is shown and the amount is
        // posted on the EventBus before the delayed finish.
        if (dataBean.reqID == 16657){
            showSnackbar(dataBean.msg);
            PriceBean priceBean = new PriceBean();
            priceBean.price = amount;
            EventBus.getDefault().post(priceBean);
            finishDelayed();
        }
    }

    @Override
    public void onDataError(int code, String error) {
        showContent();
        // Only codes above 1000 show the error text.
        if (code > 1000){
            showSnackbar(error);
        }
        if (isRecharge) {
            // Paid, but the confirmation failed: kept for the oil-card cache screen to resubmit.
            cachedOrder.setOrderId(orderId);
            cachedOrder.setUser(UserSession.getInstance().getUid());
            // The content records the amount, so an amount of 100 reads "油卡充值 100.0元", and the
            // error text becomes the status.
            cachedOrder.setContent("油卡充值 " + amount + "元");
            cachedOrder.setStatus(error);
            cachedOrder.setTimestamp("" + System.currentTimeMillis());
            DaoHelper.getSession(ObdeRiaApplication.getAppContext()).insert(cachedOrder);
            finishDelayed();
        }
    }

    @Override
    public void onPaySuccess() {
        showSnackbar("");
        // Switching to confirmation mode before loadData makes the next request go to
        // payCardOrder.
        isRecharge = true;
        loadData();
    }

    @Override
    public void onPayPending() {

    }

    @Override
    public void onPayFailure() {
        showSnackbar("");
    }

    @Override
    public View getCustomView(int i) {
        // Every index gets the same layout, inflated from the application context with no parent.
        return LayoutInflater.from(ObdeRiaApplication.getInstance()).inflate(R.layout.view_oil_card_alipay_item,null);
    }
}
