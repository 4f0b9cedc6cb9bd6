/*
 * Checks the profile details screen against the stub backend. uploadPhotos() first puts a photo
 * into each of the six slots. The screen, opened with checkStatus 1, must then show the driver's
 * name, id number, truck rows and all six photos. A second test follows the hotline from the
 * footer's call row, through the confirm dialog, to the call intent.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Bean.PersonListItemBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Viewing the profile: getUserInfo with the six photos, and the hotline. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterDetailsTest {

    @Before
    public void setUp() throws Exception {
        // getUserInfo and uploadImg are signed with the logged-in driver's keys, so every test
        // starts logged in.
        AppTestSupport.loggedIn();
    }

    /** Uploads a photo into each of the six slots, as the edit screens do. */
    static void uploadPhotos() throws Exception {
        for (int type = 1; type <= 6; type++) {
            String photo = ScreenSteps.image("photo" + type + ".jpg").getPath();
            // The lambda binds this slot's file path into uploadImg, so succeed can call it like
            // the two-argument requests; the type, 1 to 6, picks the slot.
            AppTestSupport.succeed((json, response) -> ApiRequests.uploadImg(json, photo, response),
                    AppTestSupport.signed(new JSONObject().put("type", type), "uploadImg"));
        }
    }

    @Test
    public void profileShowsTheDriverTruckAndSixPhotos() throws Exception {
        uploadPhotos();
        PersonCenterDetailsActivity profile = Robolectric.buildActivity(PersonCenterDetailsActivity.class,
                new Intent().putExtra("checkStatus", 1)).setup().get();
        // The profile fields fill in only once the backend answer has set userInfo.
        waitFor(() -> profile.userInfo != null);
        EditText name = profile.headView.findViewById(R.id.person_center_name_edit);
        assertEquals("张建国", name.getText().toString());
        assertEquals("110101198001010010",
                ((TextView) profile.headView.findViewById(R.id.person_center_id_number_edit)).getText().toString());
        // Each item's tag is its row text; the tags are collected in order and compared as one
        // string.
        List<String> rows = new ArrayList<>();
        for (Object item : profile.items) {
            rows.add(((PersonListItemBean) item).tag);
        }
        assertEquals("[车辆信息, 京A12345, 凯运, 小型厢货, 车长3.8米   载重1.5吨]", rows.toString());
        // Scrolls to the last row, where the footer with the photos sits, before waiting on the
        // images.
        profile.listView.setSelection(profile.listView.getCount() - 1);
        ImageView[] photos = {profile.footView.faceImage, profile.footView.idcardImage, profile.footView.driverImage,
                profile.footView.travelImage, profile.footView.truckImage, profile.footView.optImage};
        for (ImageView photo : photos) {
            // Each image is waited for in turn until its drawable is set.
            waitFor(() -> photo.getDrawable() != null);
        }
        assertTrue(profile.userInfo.optImg.contains("/img/"));
    }

    @Test
    public void hotlineConfirmCallsTheNumber() {
        PersonCenterDetailsActivity profile = Robolectric.buildActivity(PersonCenterDetailsActivity.class).setup().get();
        waitFor(() -> profile.userInfo != null);
        profile.footView.findViewById(R.id.call_layout).performClick();
        // The confirm dialog is a fragment under the tag "df", and its views are taken from the
        // latest dialog Robolectric recorded.
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("df") != null);
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<TextView> texts = new ArrayList<>();
        ScreenSteps.collect(dialog.getWindow().getDecorView(), texts, TextView.class);
        for (TextView text : texts) {
            // Only the 呼叫 text is clicked; the call intent is then started by the profile screen
            // itself.
            if ("呼叫".equals(text.getText().toString())) {
                text.performClick();
            }
        }
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + profile.getString(R.string.app_callout_phone), call.getDataString());
    }
}
