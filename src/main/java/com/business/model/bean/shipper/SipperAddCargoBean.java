package com.business.model.bean.shipper;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;
import com.google.a.j;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response bean for request 8497 in OrderModel.shipper. Only JSON object input is handled; the
 * other forms return null.
 */
public class SipperAddCargoBean extends BaseDataBean {

    public String cargoId = "";

    public String cargoNo = "";

    public String indate = "";

    public String truckNum = "";

    @Override
    public Object translate(String dataStr) {
        return null;
    }

    @Override
    public Object translate(JSONObject jData) {
        j gson = new j();
        return gson.a(jData.toString(), new a_2<SipperAddCargoBean>() {
        }.getType());
    }

    @Override
    public Object translate(JSONArray jData) {
        return null;
    }
}
