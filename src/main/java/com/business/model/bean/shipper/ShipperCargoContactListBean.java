/*
 * Holds one contact entry of a cargo and carries it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel move the ten string fields in one fixed order, and
 * CREATOR connects that constructor to Android's unparceling. translate(JSONObject) builds a fresh
 * instance from JSON through Gson, while the String and JSONArray forms return null.
 */
package com.business.model.bean.shipper;

import android.os.Parcel;
import android.os.Parcelable;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class ShipperCargoContactListBean extends BaseDataBean implements Parcelable {
	
	public String name = "";
	public String mobile = "";
	public String address = "";
	public String type = "";
	public String lat = "";
	public String lng = "";
	public String billno = "";
	public String arriveStatus = "";
	public String isMessageSign = "";//是否短信签收
	public String contractId = "";

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
	 * means changing both methods, or the values land in the wrong fields.
	 */
	protected ShipperCargoContactListBean(Parcel in) {
		name = in.readString();
		mobile = in.readString();
		address = in.readString();
		type = in.readString();
		lat = in.readString();
		lng = in.readString();
		billno = in.readString();
		arriveStatus = in.readString();
		isMessageSign = in.readString();
		contractId = in.readString();
	}

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		Type type = new TypeToken<ShipperCargoContactListBean>() {
		}.getType();
		// Returns a new object; the receiver's fields are left unchanged.
		return new Gson().fromJson(json.toString(), type);
	}

	@Override
	public Object translate(JSONArray jsonArray) {
		return null;
	}

	@Override
	public int describeContents() {
		// Zero, because only strings are written and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(mobile);
		dest.writeString(address);
		dest.writeString(type);
		dest.writeString(lat);
		dest.writeString(lng);
		dest.writeString(billno);
		dest.writeString(arriveStatus);
		dest.writeString(isMessageSign);
		dest.writeString(contractId);
	}

	/**
	 * Android uses this to rebuild instances and typed arrays when unparceling.
	 */
	public static final Creator<ShipperCargoContactListBean> CREATOR = new Creator<ShipperCargoContactListBean>() {
		@Override
		public ShipperCargoContactListBean createFromParcel(Parcel in) {
			return new ShipperCargoContactListBean(in);
		}

		@Override
		public ShipperCargoContactListBean[] newArray(int size) {
			return new ShipperCargoContactListBean[size];
		}
	};

}
