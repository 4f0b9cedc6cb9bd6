/*
 * Builds a shipper-side appraisal view. Gson fills the cargo, driver, truck and star fields of a
 * new ShipperAppraiseViewBean. Then the nested "driverAppraise" and "shipperAppraise" objects are
 * each turned back into text and parsed by translate(String) into AppraiseBean instances.
 * translate(String) therefore acts as a helper that yields an AppraiseBean rather than this class;
 * the array form returns null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//由货主给予司机的评价内容
public class ShipperAppraiseViewBean extends BaseDataBean {
    public String cargoId             = "";//货单编号
    public String driverName           = "";//司机姓名
    public String driverMobile       = "";//手机号
    public String driverFace           = "";//头像
    public String truckNo        = "";//车牌号
    public String truckType      = "";//车辆类型
    public String appraiseStar       = "";//星级评价
    
    public AppraiseBean    driverAppraiseBean;//	司机对货主评价 （详见 AppraiseBean）
    public AppraiseBean    shipperAppraiseBean;//	货主对司机评价 （详见 AppraiseBean）
    
    
    @Override
    public Object translate(String value) {
        // The input must be a JSON object's text in the AppraiseBean layout. The JSONObject form
        // below calls this with each nested appraisal.
        AppraiseBean bean = null;
        Gson gson = new Gson();
        bean = gson.fromJson(value,
                new TypeToken<AppraiseBean>() {
                }.getType());
        return bean;
    }
    
    @Override
    public Object translate(JSONArray value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        Gson gson = new Gson();
        // Gson does not fill driverAppraiseBean or shipperAppraiseBean from the nested objects,
        // because the keys read below, "driverAppraise" and "shipperAppraise", do not match those
        // field names.
        ShipperAppraiseViewBean bean = gson.fromJson(value.toString(),
                new TypeToken<ShipperAppraiseViewBean>() {
                }.getType());
        // A missing or non-object "driverAppraise" is caught; driverAppraiseJson stays null and
        // driverAppraiseBean is not set here.
        JSONObject driverAppraiseJson = null;
        try {
            driverAppraiseJson = value.getJSONObject("driverAppraise");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject shipperAppraiseJson = null;
        try {
            // Handled like "driverAppraise": if it is absent or not an object, shipperAppraiseJson
            // stays null.
            shipperAppraiseJson = value.getJSONObject("shipperAppraise");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each nested bean is set only when its object was found. A response with just one of the
        // two leaves the other field as Gson left it.
        if(driverAppraiseJson != null){
            bean.driverAppraiseBean = (AppraiseBean) translate(
                    driverAppraiseJson.toString());
        }
        if(shipperAppraiseJson != null){
            // The nested object is converted back to a string because translate(String) is the
            // overload that parses into AppraiseBean.
            bean.shipperAppraiseBean = (AppraiseBean) translate(
                    shipperAppraiseJson.toString());
        }
        return bean;
    }
}
