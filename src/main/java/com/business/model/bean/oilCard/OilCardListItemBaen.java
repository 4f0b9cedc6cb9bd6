/*
 * Describes one fuel card in a list as string fields that are filled from outside, and moves it
 * between Android components through Parcelable. All three translate forms return null, so parsing
 * happens in the list bean. The Parcel constructor and writeToParcel must read and write the
 * thirteen strings in the same order, or values land in the wrong fields.
 */
package com.business.model.bean.oilCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.business.model.bean.Base.BaseDataBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class OilCardListItemBaen extends BaseDataBean implements Parcelable {
    /**
     * Amounts, dates and rate are kept as strings with no numeric parsing or formatting. Each
     * defaults to "" until set.
     */
    public String cardId = "";
    public String name = "";
    public String mobile = "";
    public String truckNo = "";
    public String cardType = "";
    public String status = "";
    public String statusDesc = "";
    public String amount = "";
    public String payAmount = "";
    public String orderDate = "";
    public String applyDate = "";
    public String rate = "";
    public String cardNo = "";

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject json) {
        return null;
    }

    @Override
    public Object translate(JSONArray json) {
        return null;
    }

    /**
     * The public no-arg constructor sits alongside the Parcel one, so callers and Gson can still
     * build an empty bean with its defaults.
     */
    public OilCardListItemBaen() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    protected OilCardListItemBaen(Parcel in) {
        cardId = in.readString();
        name = in.readString();
        mobile = in.readString();
        truckNo = in.readString();
        cardType = in.readString();
        status = in.readString();
        statusDesc = in.readString();
        amount = in.readString();
        payAmount = in.readString();
        orderDate = in.readString();
        applyDate = in.readString();
        rate = in.readString();
        cardNo = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cardId);
        parcel.writeString(name);
        parcel.writeString(mobile);
        parcel.writeString(truckNo);
        parcel.writeString(cardType);
        parcel.writeString(status);
        parcel.writeString(statusDesc);
        parcel.writeString(amount);
        parcel.writeString(payAmount);
        parcel.writeString(orderDate);
        parcel.writeString(applyDate);
        parcel.writeString(rate);
        parcel.writeString(cardNo);
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field by name to rebuild single
     * instances and arrays.
     */
    public static final Creator<OilCardListItemBaen> CREATOR = new Creator<OilCardListItemBaen>() {
        @Override
        public OilCardListItemBaen createFromParcel(Parcel in) {
            return new OilCardListItemBaen(in);
        }

        @Override
        public OilCardListItemBaen[] newArray(int size) {
            return new OilCardListItemBaen[size];
        }
    };
}
