/*
 * Holds a driver's profile, counters and check status as strings, built from a JSONObject with
 * Gson and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor are a pair: each string written is read back at the same position, and CREATOR calls
 * that constructor.
 */
package com.business.model.bean.driver;

import android.os.Parcel;
import android.os.Parcelable;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverIndexBean extends BaseDataBean implements Parcelable {
    public String name = "";
    public String truckNo = "";
    public String face = "";
    public String todayOnlineTime = "";
    public String level = "";
    public String status = "";
    public String messageNum = "";
    public String score = "";
    public String balance = "";
    public String cargoNum = "";
    public String todayCargoNum = "";
    public String todayIncome = "";
    public String waitReceiveNum = "";
    public String waitDeliverNum = "";
    public String waitAppraiseNum = "";
    public String chkMsg = "";
    public String chkStatus = "";
    public String mobile = "";


    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<DriverIndexBean>() {
        }.getType());
        return obj;
    }

    /**
     * Narrows the base method's Object return type to BaseDataBean, which Java allows for an
     * override.
     */
    @Override
    public BaseDataBean translate(JSONArray jsonArray) {
        return null;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * chkMsg is written last, after chkStatus and mobile, not in declaration order, and the
     * constructor reads it last too. reqID, code and msg are not written, so an unparcelled bean
     * has 0, "0" and "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(truckNo);
        dest.writeString(face);
        dest.writeString(todayOnlineTime);
        dest.writeString(level);
        dest.writeString(status);
        dest.writeString(messageNum);
        dest.writeString(score);
        dest.writeString(balance);
        dest.writeString(cargoNum);
        dest.writeString(todayCargoNum);
        dest.writeString(todayIncome);
        dest.writeString(waitReceiveNum);
        dest.writeString(waitDeliverNum);
        dest.writeString(waitAppraiseNum);
        dest.writeString(chkStatus);
        dest.writeString(mobile);
        dest.writeString(chkMsg);

    }

    /**
     * Android calls createFromParcel to rebuild a bean and newArray to allocate arrays of this
     * type.
     */
    public static final Creator<DriverIndexBean> CREATOR = new Creator<DriverIndexBean>() {
        @Override
        public DriverIndexBean createFromParcel(Parcel in) {

            return new DriverIndexBean(in);
        }

        @Override
        public DriverIndexBean[] newArray(int size) {
            return new DriverIndexBean[size];
        }
    };

    /**
     * Reads the 18 strings in the order writeToParcel wrote them. A mismatch would put values into
     * the wrong fields without any error.
     */
    protected DriverIndexBean(Parcel in) {
        this.name = in.readString();
        this.truckNo = in.readString();
        this.face = in.readString();
        this.todayOnlineTime = in.readString();
        this.level = in.readString();
        this.status = in.readString();
        this.messageNum = in.readString();
        this.score = in.readString();
        this.balance = in.readString();
        this.cargoNum = in.readString();
        this.todayCargoNum = in.readString();
        this.todayIncome = in.readString();
        this.waitReceiveNum = in.readString();
        this.waitDeliverNum = in.readString();
        this.waitAppraiseNum = in.readString();
        this.chkStatus = in.readString();
        this.mobile = in.readString();
        this.chkMsg = in.readString();
    }

    /**
     * Gson uses this no-arg constructor, so fields absent from the JSON keep their "" defaults.
     */
    public DriverIndexBean() {
    }
}
