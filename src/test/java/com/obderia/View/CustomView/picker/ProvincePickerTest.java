/*
 * Tests the province picker on the real assets file. The file's JSON strings are parsed into
 * Province beans, and the picker opens through FragmentDialogManager with a callback that stores
 * the three picks. collect gathers every view of the dialog. shown reads a wheel's items from the
 * text its draw records on a Canvas, which needs the LEGACY graphics mode's canvas text history.
 * drag then turns the province wheel, and the test confirms and checks the places reported.
 */
package com.obderia.View.CustomView.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obderia.Bean.City;
import com.obderia.Bean.County;
import com.obderia.Bean.Province;
import com.obderia.Common.util.FragmentDialogManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The province / city / county picker on the places of assets/address.txt, as the oil-card forms show it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ProvincePickerTest {
    private final List<View> views = new ArrayList<>();

    @Test
    public void turningAWheelRefillsTheOnesRightOfItAndConfirmReportsThePlace() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As OilCardAddressLoadTask reads the file.
        ArrayList<Province> provinces = new ArrayList<>();
        try (InputStream in = activity.getAssets().open("address.txt")) {
            // The file is a JSON array of strings, each parsed again by Gson into a Province.
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                provinces.add(new Gson().fromJson(array.getString(i), Province.class));
            }
        }
        // An array, because the lambda can only write into effectively final locals.
        Object[] picked = new Object[3];
        FragmentDialogManager.getInstance().showProvincePicker(activity, provinces, (p, c, d) -> {
            picked[0] = p;
            picked[1] = c;
            picked[2] = d;
        });
        // Idling lets the dialog show before its views are gathered.
        shadowOf(Looper.getMainLooper()).idle();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The wheels come out in tree order (province, city, county), and the asserts depend on
        // it.
        WheelView[] wheels = views.stream().filter(v -> v instanceof WheelView).toArray(WheelView[]::new);
        // Three names of three characters plus a space each make 12 characters.
        assertEquals("北京市 上海市 广东省 ", shown(wheels[0]).substring(0, 12));
        assertEquals("北京市 ", shown(wheels[1]));
        assertEquals("东城区 西城区 朝阳区 海淀区 ", shown(wheels[2]));

        // Drag the province wheel up by two rows.
        drag(wheels[0], -2 * wheels[0].getResources().getDisplayMetrics().density * 40);
        assertTrue(shown(wheels[1]), shown(wheels[1]).startsWith("广州市 深圳市"));
        assertEquals("越秀区 天河区 白云区 ", shown(wheels[2]));

        // The confirm button is found by its text, since it has no other handle here.
        views.stream().filter(v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()))
                .findFirst().get().performClick();
        assertEquals("广东省 广州市 越秀区", ((Province) picked[0]).getAreaName() + " "
                + ((City) picked[1]).getAreaName() + " " + ((County) picked[2]).getAreaName());
        // Confirming also dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void collect(View view) {
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts the wheel draws, current item first, each followed by a space. */
    private static String shown(WheelView wheel) {
        // A new canvas, so its text history holds only this wheel's draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888));
        wheel.draw(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append(' ');
        }
        return texts.toString();
    }

    /** A slow drag by dy pixels, let go without a fling. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // At density 1, dy = -80 gives moves to y 180, 160, 140, 120. The moves are 400 ms apart,
        // and the release comes 400 ms after the last one, keeping the speed low. The 2 s idle
        // lets the wheel settle.
        float y = 200;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 400, MotionEvent.ACTION_MOVE, 50, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
