/*
 * Holds a driver's identity, truck details and image references as strings, built from a
 * JSONObject with Gson and passed between Android components as a Parcelable. CREATOR rebuilds a
 * bean through the protected Parcel constructor, which reads the 16 strings in the order
 * writeToParcel wrote them.
 */
package com.business.model.bean.driver;

import android.os.Parcel;
import android.os.Parcelable;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverUserInfoBean extends BaseDataBean implements Parcelable {
    public String name = "";
    public String idcard = "";
    public String truckNo = "";
    public String brand = "";
    public String truckType = "";
    public String truckTypeName = "";
    public String truckLength = "";
    public String truckWeight = "";
    public String faceImg = "";
    public String idcardImg = "";
    public String driverImg = "";
    public String truckImg = "";
    public String travelImg = "";
    public String optImg = "";

    /**
     * Both fields come after the image fields in the parcel write and in the read, so any new
     * field has to be appended at the end of both.
     */
    public String pmobile="";
    public String brandType="";


    @Override
    public Object translate(String data) {
        return null;
    }

    /**
     * Gson creates a new bean through the public no-arg constructor. Fields missing from the JSON
     * keep their "" defaults, and this instance stays as it was.
     */
    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<DriverUserInfoBean>() {
        }.getType());
        return obj;
    }

    @Override
    public Object translate(JSONArray jsonArray) {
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
     * The order here must match the Parcel constructor read for read. reqID, code and msg are not
     * written, so after unparcelling they hold 0, "0" and "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(idcard);
        dest.writeString(truckNo);
        dest.writeString(brand);
        dest.writeString(truckType);
        dest.writeString(truckTypeName);
        dest.writeString(truckLength);
        dest.writeString(truckWeight);
        dest.writeString(faceImg);
        dest.writeString(idcardImg);
        dest.writeString(driverImg);
        dest.writeString(truckImg);
        dest.writeString(travelImg);
        dest.writeString(optImg);
        dest.writeString(pmobile);
        dest.writeString(brandType);
    }

    /**
     * Android calls createFromParcel to rebuild a bean and newArray to size arrays of this type.
     */
    public static final Creator<DriverUserInfoBean> CREATOR = new Creator<DriverUserInfoBean>() {
        @Override
        public DriverUserInfoBean createFromParcel(Parcel in) {
            return new DriverUserInfoBean(in);
        }

        @Override
        public DriverUserInfoBean[] newArray(int size) {
            return new DriverUserInfoBean[size];
        }
    };

    /**
     * A string written as null is read back as null, so after unparcelling a field keeps its ""
     * default only if it was non-null when written.
     */
    protected DriverUserInfoBean(Parcel in) {
        this.name = in.readString();
        this.idcard = in.readString();
        this.truckNo = in.readString();
        this.brand = in.readString();
        this.truckType = in.readString();
        this.truckTypeName = in.readString();
        this.truckLength = in.readString();
        this.truckWeight = in.readString();
        this.faceImg = in.readString();
        this.idcardImg = in.readString();
        this.driverImg = in.readString();
        this.truckImg = in.readString();
        this.travelImg = in.readString();
        this.optImg = in.readString();
        this.pmobile=in.readString();
        this.brandType=in.readString();
    }

    /**
     * Needed because the Parcel constructor removes Java's implicit default constructor, and both
     * Gson and callers build beans with no arguments.
     */
    public DriverUserInfoBean() {
    }
}
