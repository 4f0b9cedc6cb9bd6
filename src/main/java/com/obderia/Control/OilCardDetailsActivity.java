/*
 * Shows a read-only detail page for one oil card as six fixed rows whose values start empty.
 * initView reads the card id from the "data" intent extra and calls loadData. onRequestStart puts
 * that id into requestParams and sends getCardView with this activity as the callback.
 * onDataResult copies the response fields into values and rebinds all six rows. Both result paths
 * call showContent.
 */
package com.obderia.Control;

import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.business.model.bean.oilCard.OilCardViewBean;

import java.util.ArrayList;

import org.json.JSONException;

public class OilCardDetailsActivity extends BaseOilCardActivity {
    /**
     * labels, values and colors are parallel arrays indexed by row. getViewOptions reads index i
     * from each, so all three must keep six entries.
     */
    String[] labels = {"姓名", "车牌号", "收卡地址", "推荐人手机", "申请时间", "油卡状态"};
    String[] values = {"", "", "", "", "", ""};
    String[] colors = {"#888888", "#888888", "#888888", "#888888", "#888888", "#888888"};
    int cardId = -1;

    @Override
    public int getLayoutId() {
        return 2130903077;
    }

    @Override
    public String getPageTitle() {
        return "油卡信息";
    }

    @Override
    public ArrayList<NormalViewOptionBean> getViewOptions() {
        ArrayList<NormalViewOptionBean> options = new ArrayList<>();
        // The loop bound is the literal 6 rather than labels.length, so adding a row also means
        // changing this count.
        for (int i = 0; i < 6; i++) {
            NormalViewOptionBean bean = new NormalViewOptionBean();
            bean.describeText = labels[i];
            // Rows take values as it stands when this runs. onDataResult later overwrites values
            // and rebinds the rows.
            bean.contentTvText = values[i];
            bean.describeColor = colors[i];
            bean.divHeight = 1;
            bean.divColor = "#f0f0f0";
            options.add(bean);
        }
        return options;
    }

    @Override
    public void initView() {
        super.initView();
        // The extra must be a decimal string. Integer.parseInt throws NumberFormatException on
        // null or non-numeric text.
        cardId = Integer.parseInt(getIntent().getStringExtra("data"));
        loadData();
    }

    @Override
    public String getSignSalt() {
        return "getCardView";
    }

    @Override
    public void onDataResult(int requestId, Object result) {
        showContent();
        OilCardViewBean data = (OilCardViewBean) result;
        values[0] = data.name;
        values[1] = data.truckNo;
        values[2] = data.address;
        values[3] = data.pmobile;
        values[4] = data.applyDate;
        values[5] = data.statusDesc;
        // Passing all six indices makes every row reread its text from values.
        headerItemView.bindItems(new int[]{0, 1, 2, 3, 4, 5});
    }

    @Override
    public void onRequestStart() {
        try {
            requestParams.put("cardId", cardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequests.getCardView(requestParams, this);
    }

    @Override
    public void onDataError(int requestId, String msg) {
        showContent();
        showSnackbar(msg);
    }
}
