/*
 * Callback from ProvincePicker on confirm, given the entries under its three wheels.
 */
package com.obderia.View.CustomView.picker;

import com.obderia.Bean.City;
import com.obderia.Bean.County;
import com.obderia.Bean.Province;

/**
 * Told the picked province, city and county; a level with no entries is null.
 */
public interface AddressPickerListener {
    void onAddressPicked(Province province, City city, County county);
}
