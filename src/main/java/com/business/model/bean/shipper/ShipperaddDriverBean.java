/*
 * Holds one driver entry as strings, which Gson maps from a JSON object in translate(JSONObject);
 * the String and JSONArray variants return null. Gson binds fields by name here, so each field
 * name must match its JSON key exactly.
 */
package com.business.model.bean.shipper;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/*
   姓名，name,string
    手机号，mobile,string
    车长，truckType,string
    货货量，cargoNum,string
    Lng,string,坐标
    Lat,string,坐标
    车牌号,truckNo,string
    头像，face,string,司机头像
    评价，star,string,订单评分
 */
public class ShipperaddDriverBean extends BaseDataBean {
    public String name = "";

    public String mobile = "";

    public String truckType = "";

    public String cargoNum = "";

    public String lng = "";

    public String lat = "";

    /**
     * truckId is not in the key list above, and it is filled only when the JSON carries a truckId
     * key.
     */
    public String truckId = "";

    public String truckNo = "";

    public String face = "";

    public String star = "";

    @Override
    public Object translate(String dataStr) {
        return null;
    }

    @Override
    public Object translate(JSONObject jData) {
        Gson gson = new Gson();
        return gson.fromJson(jData.toString(), new TypeToken<ShipperaddDriverBean>() {
        }.getType());
    }

    @Override
    public Object translate(JSONArray jData) {
        return null;
    }
}
