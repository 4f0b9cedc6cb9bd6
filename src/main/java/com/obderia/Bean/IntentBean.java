package com.obderia.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Travels as the intent extra named by R.string.intentKey. pos picks the tab a screen opens on.
 */
public class IntentBean implements Parcelable {
   public int pos;

   public IntentBean() {
   }

   protected IntentBean(Parcel in) {
      pos = in.readInt();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(pos);
   }

   public static final Creator<IntentBean> CREATOR = new Creator<IntentBean>() {
      @Override
      public IntentBean createFromParcel(Parcel in) {
         return new IntentBean(in);
      }

      @Override
      public IntentBean[] newArray(int size) {
         return new IntentBean[size];
      }
   };
}
