/*
 * Shows the fee breakdown for one cargo. initView reads the cargoId extra and starts loading.
 * onRequestStart adds that id to the inherited request parameters and sends the order-fee request
 * with this activity as callback. onDataResult stores the CargoFeeViewBean and fills the views
 * through showFeeDetails before revealing the content, while onDataError reveals the content and
 * shows the error in a snackbar. Which fee rows appear depends on the bean's priceType.
 */
package com.obderia.Control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.business.model.bean.CargoFeeViewBean;

import org.json.JSONException;

/**
 * 货单费用明细
 */
public class CheckdetailedActivity extends BaseOilCardActivity {

    private LinearLayout startFeeLayout;
    private LinearLayout mileageLayout;
    private TextView startFeeView;
    private TextView mileageFeeView;
    private TextView feeTotalView;
    private TextView totalView;
    private LinearLayout mileageFeeLayout;
    private TextView payableView; //应付金额
    private LinearLayout serviceFeeLayout;
    private TextView sumView;
    private TextView mileageView; //里程
    private TextView serviceFeeView;
    CargoFeeViewBean cargoFee;
    private LinearLayout shipperFeeLayout;
    String cargoId = "";
    private LinearLayout extraLayout;
    private TextView extraView;
    /**
     * Currency suffix, resolved once when the activity object is created and appended to each
     * amount shown.
     */
    private String currencyUnit = ResourceUtil.getString(R.string.BC2B_CAY);
    @Override
    public void findViews() {
        super.findViews();
        startFeeView = (TextView) findViewById(R.id.start_fee);
        mileageFeeView = (TextView) findViewById(R.id.price_transfor);
        feeTotalView = (TextView) findViewById(R.id.fee_total);
        totalView = (TextView) findViewById(R.id.teckfail_detaile_text_thirdtwo);
        startFeeLayout = (LinearLayout) findViewById(R.id.start_fee_layout);
        mileageLayout = (LinearLayout) findViewById(R.id.mileage_fee_layout);
        mileageFeeLayout = (LinearLayout) findViewById(R.id.mileage_fee_layout2);
        payableView = (TextView) findViewById(R.id.last_total_price);
        serviceFeeLayout = (LinearLayout) findViewById(R.id.service_fee_layout);
        sumView = (TextView) findViewById(R.id.the_sum_price);
        mileageView = (TextView) findViewById(R.id.mileage);
        shipperFeeLayout = (LinearLayout) findViewById(R.id.shipper_fee_layout);
        serviceFeeView = (TextView) findViewById(R.id.service_fee);
        extraLayout = (LinearLayout) findViewById(R.id.extra_fee_layout);
        extraView = (TextView) findViewById(R.id.extra_fee);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_fee;
    }

    @Override
    public String getPageTitle() {
        return ResourceUtil.getString(R.string.check_detail_title);
    }

    @Override
    public void initView() {
        super.initView();
        // Read before loadData so the id is set for onRequestStart; a missing extra replaces the
        // empty default with null.
        cargoId = getIntent().getStringExtra("cargoId");
        loadData();
    }

    @Override
    public void onRequestStart() {
        // A JSONException is only printed; the request is still sent, just without the cargo id.
        try {
            requestParams.put("cargoId", cargoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequests.getOrderFeeView(requestParams, this);
    }

    @Override
    public void onDataResult(int reqId, Object data) {
        // The cast assumes the fee request's bean; the views are filled before showContent so the
        // page appears complete.
        cargoFee = (CargoFeeViewBean)data;
        showFeeDetails();
        showContent();
    }

    @Override
    public void onDataError(int reqId, String errMsg) {
        showContent();
        showSnackbar(errMsg);
    }

    @Override
    public String getSignSalt() {
        return "getCargoFeeView";
    }

    /**
     * priceType is parsed with Integer.parseInt, so a null or non-numeric value throws
     * NumberFormatException; values other than 1 and 2 leave every row untouched. Empty string
     * fields are skipped, leaving that view's previous text.
     */
    public void showFeeDetails() {
        double serviceFee = 0;
        if (cargoFee != null) {
            switch (Integer.parseInt(cargoFee.priceType)) {
                // Type 1 shows the start fee, mileage, service fee and shipper rows, and takes the
                // payable base from total.
                case 1:
                    startFeeLayout.setVisibility(View.VISIBLE);
                    mileageLayout.setVisibility(View.VISIBLE);
                    serviceFeeLayout.setVisibility(View.VISIBLE);
                    shipperFeeLayout.setVisibility(View.VISIBLE);
                    if (!ResourceUtil.isEmpty(cargoFee.startFee)) {
                        startFeeView.setText(cargoFee.startFee + currencyUnit);
                    }
                    if (!ResourceUtil.isEmpty(cargoFee.mileage)) {
                        mileageView.setText("里程(" + cargoFee.mileage + "公里)");
                    }
                    // Stays 0 when serviceFee is empty, so the payable amount then equals the
                    // total.
                    double fee = 0;
                    if (!ResourceUtil.isEmpty(cargoFee.serviceFee)) {
                        fee = Double.parseDouble(cargoFee.serviceFee);
                        // A nonzero service fee is shown as a deduction with a leading minus; zero
                        // is shown without a sign.
                        if (fee != 0) {
                            serviceFeeView.setText("-" + cargoFee.serviceFee + currencyUnit);
                        } else {
                            serviceFeeView.setText(cargoFee.serviceFee + currencyUnit);
                        }
                    }
                    if (!ResourceUtil.isEmpty(cargoFee.total)) {
                        totalView.setText(cargoFee.total + "");
                    }
                    if (!ResourceUtil.isEmpty(cargoFee.total)) {
                        double shipperFee = Double.parseDouble(cargoFee.total);
                        // Example: total "500" and serviceFee "20" give 480.0, shown as "480.0"
                        // plus the currency suffix, because a double prints with a decimal part.
                        double payable = shipperFee - fee;
                        payableView.setText(payable + currencyUnit);
                    }
                    if (!ResourceUtil.isEmpty(cargoFee.mileageFee)) {
                        mileageFeeView.setText(cargoFee.mileageFee + currencyUnit);
                    }
                    break;
                // Type 2 shows only the service fee and shipper rows and uses shipperTotal instead
                // of total; start fee, mileage and mileage fee are not set.
                case 2:
                    serviceFeeLayout.setVisibility(View.VISIBLE);
                    shipperFeeLayout.setVisibility(View.VISIBLE);
                    if (!ResourceUtil.isEmpty(cargoFee.serviceFee)) {
                        serviceFee = Double.parseDouble(cargoFee.serviceFee);
                        if (serviceFee != 0) {
                            serviceFeeView.setText("-" + cargoFee.serviceFee + currencyUnit);
                        } else {
                            serviceFeeView.setText(cargoFee.serviceFee + currencyUnit);
                        }
                    }
                    if (!ResourceUtil.isEmpty(cargoFee.shipperTotal)) {
                        totalView.setText(cargoFee.shipperTotal);
                    }
                    if (!ResourceUtil.isEmpty(cargoFee.shipperTotal)) {
                        double shipperFee = Double.parseDouble(cargoFee.shipperTotal);
                        // Example: shipperTotal "300" with serviceFee "0" shows the fee as "0"
                        // without a minus and a payable of 300.0.
                        double payable = shipperFee - serviceFee;
                        payableView.setText(payable + currencyUnit);
                    }
                    break;
            }
        }
    }
}
