/*
 * Receives the picker's province, city and county and stores each name on
 * OilCardLossOrReissueActivity. It then writes their concatenation into values[5] and rebinds item
 * 5 of headerItemView so the form shows the new address.
 */
package com.obderia.Control;

import com.obderia.Bean.City;
import com.obderia.Bean.County;
import com.obderia.Bean.Province;
import com.obderia.View.CustomView.picker.AddressPickerListener;

class LossOrReissueAddressPickListener implements AddressPickerListener {


    LossOrReissueAddressPickListener(OilCardLossOrReissueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressPicked(Province province, City city, County county) {
        String str;
        // All three fields are cleared first, so a level missing from this pick does not keep a
        // name from an earlier pick.
        this.activity.province = "";
        this.activity.city = "";
        this.activity.district = "";
        if (province == null || province.getAreaName() == null) {
            str = "";
        } else {
            str = "" + province.getAreaName();
            this.activity.province = province.getAreaName();
        }
        if (!(city == null || city.getAreaName() == null)) {
            str = str + city.getAreaName();
            this.activity.city = city.getAreaName();
        }
        if (!(county == null || county.getAreaName() == null)) {
            str = str + county.getAreaName();
            this.activity.district = county.getAreaName();
        }
        // For example, names A, B and a null county give "AB", with district left empty. All nulls
        // give an empty string, which the submit listener rejects as no address.
        this.activity.values[5] = str;
        this.activity.headerItemView.bindItems(new int[]{5});
    }

    final OilCardLossOrReissueActivity activity;

}
