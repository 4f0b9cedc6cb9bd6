/*
 * Holds one shipper's profile as strings, built from a JSON object through Gson and passed between
 * Android components as a Parcelable. Only translate(JSONObject) produces a bean; the String and
 * JSONArray variants return null. writeToParcel and the Parcel constructor must list the same nine
 * fields in the same order.
 */
package com.business.model.bean.shipper;

import android.os.Parcel;
import android.os.Parcelable;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 货主详情Bean
 */

public class ShipperInfoBean extends BaseDataBean implements Parcelable {

    /**
     * Each field starts as "", and Gson keeps that value for any key missing from the JSON because
     * it builds the bean through the no-arg constructor.
     */
    public String name = "";
    public String mobile = "";
    public String corpName = "";
    public String type = "";
    public String lng = "";
    public String lat = "";
    public String pmobile = "";
    public String cargoType = "";
    public String face = "";

    public ShipperInfoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding, removing or reordering a field
     * on one side alone shifts every later value. Inherited BaseDataBean fields such as reqID are
     * neither written nor read.
     */
    protected ShipperInfoBean(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        corpName = in.readString();
        type = in.readString();
        lng = in.readString();
        lat = in.readString();
        pmobile = in.readString();
        cargoType = in.readString();
        face = in.readString();
    }

    public static final Creator<ShipperInfoBean> CREATOR = new Creator<ShipperInfoBean>() {
        @Override
        public ShipperInfoBean createFromParcel(Parcel in) {
            return new ShipperInfoBean(in);
        }

        @Override
        public ShipperInfoBean[] newArray(int size) {
            return new ShipperInfoBean[size];
        }
    };

    @Override
    public Object translate(String dataStr) {
        return null;
    }

    @Override
    public Object translate(JSONObject jData) {
        Gson gson = new Gson();
        // Gson parses the object's text into a fresh instance and leaves the bean this is called
        // on untouched. The anonymous TypeToken names the same type as ShipperInfoBean.class.
        return gson.fromJson(jData.toString(), new TypeToken<ShipperInfoBean>() {
        }.getType());

    }

    @Override
    public Object translate(JSONArray jData) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(mobile);
        parcel.writeString(corpName);
        parcel.writeString(type);
        parcel.writeString(lng);
        parcel.writeString(lat);
        parcel.writeString(pmobile);
        parcel.writeString(cargoType);
        parcel.writeString(face);
    }
}
