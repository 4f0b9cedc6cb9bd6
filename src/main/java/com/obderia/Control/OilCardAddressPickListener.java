/*
 * Receives the picked province, city and county, stores each name on the apply activity, and shows
 * the names joined together as the text of header item 3.
 */
package com.obderia.Control;

import com.obderia.Bean.City;
import com.obderia.Bean.County;
import com.obderia.Bean.Province;
import com.obderia.View.CustomView.picker.AddressPickerListener;

class OilCardAddressPickListener
    implements AddressPickerListener
{

    final OilCardApplyActivity activity;

    OilCardAddressPickListener(OilCardApplyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAddressPicked(Province province, City city, County county)
    {
        // All three fields are reset first, so a level that is null or has no name stays empty
        // rather than keeping an earlier pick.
        activity.province = "";
        activity.city = "";
        activity.district = "";
        String s = "";
        if(province != null && province.getAreaName() != null)
        {
            s = province.getAreaName();
            activity.province = province.getAreaName();
        }
        // Each level's name is appended only when present; for example, province A, a null city
        // and county C give the text AC.
        String s1 = s;
        if(city != null)
        {
            s1 = s;
            if(city.getAreaName() != null)
            {
                s1 = s + city.getAreaName();
                activity.city = city.getAreaName();
            }
        }
        s = s1;
        if(county != null)
        {
            s = s1;
            if(county.getAreaName() != null)
            {
                s = s1 + county.getAreaName();
                activity.district = county.getAreaName();
            }
        }
        // Slot 3 receives the joined text, and only item 3 is bound again to show it.
        activity.contentTexts[3] = s;
        activity.headerItemView.bindItems(new int[] {
            3
        });
    }
}
