/*
 * A contact entry type for cargo views that reuses the fields and Parcel reading of
 * ShipperCargoContactListBean and overrides every translate form to return null.
 */
package com.business.model.bean.shipper;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONObject;

public class CargoViewItemBean extends ShipperCargoContactListBean {
	
   protected CargoViewItemBean(Parcel in) {
		super(in);
	}

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		return null;
	}

	@Override
	public Object translate(JSONArray jsonArray) {
		return null;
	}

}
