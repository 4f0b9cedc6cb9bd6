/*
 * Carries the order id and code returned after applying for a new card. translate(JSONObject)
 * builds it from JSON with Gson, and it is passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the four fields in the same order: orderId,
 * orderCode, amount, payAmount.
 */
package com.business.model.bean.oilCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * 申请新卡的相关信息和订单号
 */
public class OilPostCardOrderBean extends BaseDataBean implements Parcelable {
    public String orderId = "";
    public String orderCode = "";//": "订单编号",
    /**
     * amount and payAmount are stored as strings; no arithmetic is done on them here.
     */
    public String amount = "";//": 1000.00,--这个不用管
    public String payAmount = "";//": 19.67---这个不用管


    public OilPostCardOrderBean() {
    }

    /**
     * Must read in writeToParcel's order. Because all four fields are strings, swapping two reads
     * would silently swap their values.
     */
    protected OilPostCardOrderBean(Parcel in) {
        orderId = in.readString();
        orderCode = in.readString();
        amount = in.readString();
        payAmount = in.readString();
    }

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject json) {
        Gson gson = new Gson();
        String strData = json.toString();
        Type type = new TypeToken<OilPostCardOrderBean>() {
        }.getType();
        OilPostCardOrderBean bean = gson.fromJson(strData, type);
        return bean;
    }

    @Override
    public Object translate(JSONArray json) {

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeString(orderCode);
        parcel.writeString(amount);
        parcel.writeString(payAmount);
    }

    /**
     * Android uses this to recreate the bean from a Parcel, such as when it is passed in an Intent
     * extra.
     */
    public static final Creator<OilPostCardOrderBean> CREATOR = new Creator<OilPostCardOrderBean>() {
        @Override
        public OilPostCardOrderBean createFromParcel(Parcel in) {
            return new OilPostCardOrderBean(in);
        }

        @Override
        public OilPostCardOrderBean[] newArray(int size) {
            return new OilPostCardOrderBean[size];
        }
    };
}
