/*
 * Builds the address dialog in code and keeps its three wheels chained. The province wheel's
 * changed listener reloads cities and the city wheel, and the city wheel's listener reloads
 * counties. show must run before any click, since it creates the dialog and the wheels. The cities
 * and counties fields always hold the lists behind the middle and right wheels, and pick reads
 * each wheel's current index against them. The picker is the click listener for both bar buttons:
 * either one closes the dialog, and only confirm reports.
 */
package com.obderia.View.CustomView.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.Bean.City;
import com.obderia.Bean.County;
import com.obderia.Bean.Province;
import com.obderia.Common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with three wheels, province / city / county. Turning a wheel refills the wheels
 * right of it; confirm reports the three entries under the wheels. The three names, when given,
 * are selected first.
 */
public class ProvincePicker implements View.OnClickListener {

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private final String provinceName;
    private final String cityName;
    private final String countyName;
    private final AddressPickerListener listener;
    private Dialog dialog;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countyWheel;
    private TextView confirmView;
    /**
     * Filled by onProvinceChanged and onCityChanged. They stay null when the level above has no
     * entry to pick.
     */
    private List<City> cities;
    private List<County> counties;

    public ProvincePicker(Activity activity, ArrayList<Province> provinces, String provinceName, String cityName,
            String countyName, AddressPickerListener listener) {
        this.activity = activity;
        this.provinces = provinces;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countyName = countyName;
        this.listener = listener;
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        // Width 0 with weight 1 gives each button half of the bar.
        bar.addView(button("取消"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmView = button("确定");
        confirmView.setGravity(Gravity.RIGHT);
        bar.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        provinceWheel = new WheelView(activity);
        cityWheel = new WheelView(activity);
        countyWheel = new WheelView(activity);
        // One LayoutParams is shared by all three wheels, so each gets a third of the width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(provinceWheel, lp);
        wheels.addView(cityWheel, lp);
        wheels.addView(countyWheel, lp);
        panel.addView(wheels);

        // setAdapter only resets the wheel and never runs a changed listener. The city wheel is
        // therefore filled by the setCurrentItem call below, not here.
        provinceWheel.setAdapter(names(provinces));
        provinceWheel.setChangedListener(new Runnable() {
            @Override
            public void run() {
                onProvinceChanged();
            }
        });
        cityWheel.setChangedListener(new Runnable() {
            @Override
            public void run() {
                onCityChanged();
            }
        });
        // Order matters. Selecting the province runs onProvinceChanged, which fills cities; only
        // then can indexOf find cityName. A name that is not found gives index 0. If provinces is
        // empty, setCurrentItem returns without the listener, cities stays null, and the other two
        // wheels stay empty.
        provinceWheel.setCurrentItem(indexOf(provinces, provinceName));
        // Runs onCityChanged again for the chosen city. For example, a cityName matching the third
        // city gives index 2, and counties becomes that city's list.
        cityWheel.setCurrentItem(indexOf(cities, cityName));
        // The county wheel has no changed listener, so this only moves the wheel.
        countyWheel.setCurrentItem(indexOf(counties, countyName));

        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width, pinned to the bottom, and as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void onProvinceChanged() {
        // pick returns null for an empty list, so a province with no entry leaves cities null and
        // both lower wheels empty.
        Province province = pick(provinces, provinceWheel);
        cities = province != null ? province.getCities() : null;
        // The new adapter resets the city wheel to its first item, so after a province change the
        // first city is selected.
        cityWheel.setAdapter(names(cities));
        // setAdapter does not call the listener, so the counties have to be refilled here by hand.
        onCityChanged();
    }

    private void onCityChanged() {
        City city = pick(cities, cityWheel);
        counties = city != null ? city.getCounties() : null;
        countyWheel.setAdapter(names(counties));
    }

    @Override
    public void onClick(View v) {
        // Both bar buttons close the dialog; only the confirm view goes on to report.
        dialog.dismiss();
        if (v == confirmView && listener != null) {
            // Each wheel's current index is read against the list last loaded into it, so the
            // three entries match what the wheels show.
            listener.onAddressPicked(pick(provinces, provinceWheel), pick(cities, cityWheel), pick(counties, countyWheel));
        }
    }

    private TextView button(String text) {
        TextView view = new TextView(activity);
        int pad = DisplayUtil.dpToPx(12);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#dd3e36"));
        view.setText(text);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Builds texts through nameOf, and a null list gives an empty adapter, which the wheel counts
     * as zero items. WheelView only calls getCount and getItem, so the layout id 0 is never
     * inflated.
     */
    private ArrayAdapter<String> names(List<?> areas) {
        ArrayList<String> names = new ArrayList<String>();
        if (areas != null) {
            for (Object area : areas) {
                names.add(nameOf(area));
            }
        }
        return new ArrayAdapter<String>(activity, 0, names);
    }

    /**
     * Anything that is neither a Province nor a City is cast to County, so any other type throws
     * ClassCastException.
     */
    private static String nameOf(Object area) {
        if (area instanceof Province) {
            return ((Province) area).getAreaName();
        }
        if (area instanceof City) {
            return ((City) area).getAreaName();
        }
        return ((County) area).getAreaName();
    }

    /**
     * Linear search by exact name. No match, a null list or a null name all give 0, the first
     * entry. For example, "B" in [A, B, C] gives 1.
     */
    private static int indexOf(List<?> areas, String name) {
        if (areas != null && name != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (name.equals(nameOf(areas.get(i)))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Returns null for a null or empty list, otherwise the entry at the wheel's index. The index
     * stays in range because setCurrentItem and scrollBy clamp it, and setAdapter resets it to 0.
     */
    private static <T> T pick(List<T> areas, WheelView wheel) {
        if (areas == null || areas.isEmpty()) {
            return null;
        }
        return areas.get(wheel.getCurrentItem());
    }
}
