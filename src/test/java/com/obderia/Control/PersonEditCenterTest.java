/*
 * Drives the two profile-editing screens through Robolectric and the shared test backend. The
 * first-time form is filled with text fields, a truck type, brand and model chosen in dialog
 * fragments, and six photos passed through the crop screen, then submitted. The edit-again form
 * opens prefilled from the stored profile. Each save is checked by reading the stored profile back
 * through a fresh profile screen. The validation tests fix one failing field after each tap,
 * because the form reports only the first failure.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.ScreenSteps.image;
import static com.obderia.Control.ScreenSteps.message;
import static com.obderia.Control.ScreenSteps.photoFromCamera;
import static com.obderia.Control.ScreenSteps.photoFromGallery;
import static com.obderia.Control.ScreenSteps.pick;
import static com.obderia.Control.ScreenSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Bean.PersonListItemBean;
import com.obderia.R;
import com.obderia.View.CustomView.PersonCenterDetailsFootView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Completing the profile and editing it again: pickers, six photos through the crop screen, checks and submit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonEditCenterTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        // Without this, a snackbar left by an earlier test in the same JVM still holds the static
        // manager's queue, and the first message() here could read an old text or none at all.
        ScreenSteps.forgetMessages();
    }

    /**
     * Sets the text directly rather than typing keys, so text watchers on the field fire but no
     * focus or keyboard logic runs.
     */
    static void type(View header, int id, String text) {
        ((EditText) header.findViewById(id)).setText(text);
    }

    /** The plate field: the EditText row of the list. */
    static EditText plate(ListView list) {
        // Scans only the list's attached children, so the rows must already be laid out when this
        // runs.
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.itemName) instanceof EditText) {
                fields.add((EditText) list.getChildAt(i).findViewById(R.id.itemName));
            }
        }
        // Fails the test if no row, or more than one, holds an EditText under itemName.
        assertEquals(1, fields.size());
        return fields.get(0);
    }

    /**
     * items holds plain Objects, so a row of another kind at this index fails with a cast error;
     * index 2 is the type row and index 3 the model row.
     */
    static String tag(ArrayList<Object> items, int index) {
        return ((PersonListItemBean) items.get(index)).tag;
    }

    /**
     * This order fixes the indexes the tests use: indexes 0 to 4 get gallery photos in the first
     * test, and index 5, optImage, gets the camera one.
     */
    static View[] slots(PersonCenterDetailsFootView foot) {
        return new View[]{foot.faceImage, foot.idcardImage, foot.driverImage, foot.travelImage, foot.truckImage, foot.optImage};
    }

    /** The profile as the backend keeps it, read through the profile screen. */
    static PersonCenterDetailsActivity profile() {
        // setup() runs the whole create, start and resume sequence, but the profile arrives
        // asynchronously.
        PersonCenterDetailsActivity profile = Robolectric.buildActivity(PersonCenterDetailsActivity.class).setup().get();
        // Polls until userInfo is filled, so callers can read it at once.
        waitFor(() -> profile.userInfo != null);
        return profile;
    }

    static PersonEditCenterActivity openEdit() {
        PersonEditCenterActivity activity = Robolectric.buildActivity(PersonEditCenterActivity.class).setup().get();
        // Waits for the asynchronous load of the truck types and expects exactly four names.
        waitFor(() -> activity.typeNames.size() == 4);
        return activity;
    }

    /** Type row 3 (小型厢货), then brand row 4: 江铃, model 顺达. */
    static void pickTruck(FragmentActivity activity, ListView list) {
        // Indexes 1 and 1 choose the second type and the second model, which completeProfile
        // checks come out as the van type with brand 江铃 and model 顺达.
        pickTruck(activity, list, 1, 1);
    }

    /** Type row 3 (this type), then brand row 4: the type's first brand, this model. */
    static void pickTruck(FragmentActivity activity, ListView list, int type, int model) {
        // List positions run one ahead of the items indexes checked afterwards: position 3 matches
        // items index 2, and position 4 matches index 3. The click opens the dialog tagged dld.
        list.performItemClick(null, 3, 3);
        pick(activity, "dld", 0, type);
        list.performItemClick(null, 4, 4);
        // The brand dialog appears only later, so this waits for the lhd fragment before picking
        // from it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("lhd") != null);
        // lhd shows two lists: list 0 holds the brands, always taken at row 0, and list 1 holds
        // the models, taken at the row given.
        pick(activity, "lhd", 0, 0);
        pick(activity, "lhd", 1, model);
    }

    @Test
    public void completeProfileUploadsSixPhotosThenSaves() throws Exception {
        PersonEditCenterActivity activity = openEdit();
        type(activity.headView, R.id.person_center_name_edit, "李明");
        type(activity.headView, R.id.person_center_id_number_edit, "11010519491231002X");
        // The lower-case b is deliberate: the stored profile later reads 京B54321, so the plate
        // reaches the backend upper-cased.
        plate(activity.listView).setText("京b54321");
        pickTruck(activity, activity.listView);
        assertEquals("小型厢货", tag(activity.items, 2));
        assertEquals("顺达", tag(activity.items, 3));
        View[] slots = slots(activity.footView);
        // Five slots are filled from the gallery and the last, optImage, from the camera, so both
        // photo paths through the crop screen run in one submission.
        for (int i = 0; i < 5; i++) {
            photoFromGallery(activity, slots[i], image("slot" + i + ".jpg"));
        }
        photoFromCamera(activity, slots[5], image("camera.jpg"));

        // call_layout in the foot view is the submit control on both screens.
        activity.footView.findViewById(R.id.call_layout).performClick();
        // The success dialog is an activity started through the app context, so started() reads
        // the application's started intents, not this activity's.
        Intent done = started(DefaultDialog.class);
        assertTrue(done.getStringExtra("title").contains("资料提交成功"));
        DefaultDialog dialog = PersonCenterTest.follow(DefaultDialog.class, done);
        // Closing the dialog with its negative button sends the driver to the trading hall and
        // finishes the form.
        dialog.findViewById(R.id.negativeButton).performClick();
        assertEquals(TradingFloorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PersonCenterDetailsActivity profile = profile();
        // The five values are joined into one string, so a single failure shows all of them at
        // once.
        assertEquals("李明 11010519491231002X 京B54321 江铃 顺达", profile.userInfo.name + " " + profile.userInfo.idcard
                + " " + profile.userInfo.truckNo + " " + profile.userInfo.brand + " " + profile.userInfo.brandType);
        // Each of the six photo fields must hold an uploaded /img/ path; the order differs from
        // slots() (opt before truck), which is harmless because each is checked alone.
        for (String photo : new String[]{profile.userInfo.faceImg, profile.userInfo.idcardImg, profile.userInfo.driverImg,
                profile.userInfo.travelImg, profile.userInfo.optImg, profile.userInfo.truckImg}) {
            assertTrue(photo, photo.contains("/img/"));
        }
    }

    @Test
    public void completeProfileSaysWhichFieldIsWrong() throws Exception {
        PersonEditCenterActivity activity = openEdit();
        View save = activity.footView.findViewById(R.id.call_layout);
        // The failures go in order: a Latin name, an ID number differing from the accepted one
        // only in its last character, a plate with a digit where a letter belongs, no truck type,
        // and one photo of six.
        type(activity.headView, R.id.person_center_name_edit, "Tom");
        save.performClick();
        assertEquals("账户名请输入中文", message(activity));
        type(activity.headView, R.id.person_center_name_edit, "李明");
        type(activity.headView, R.id.person_center_id_number_edit, "110105194912310021");
        save.performClick();
        assertEquals("请填写正确身份证信息", message(activity));
        type(activity.headView, R.id.person_center_id_number_edit, "11010519491231002X");
        plate(activity.listView).setText("京123456");
        save.performClick();
        assertEquals("请填写正确车辆牌号", message(activity));
        plate(activity.listView).setText("京B54321");
        save.performClick();
        assertEquals("请选择车辆类型", message(activity));
        pickTruck(activity, activity.listView);
        photoFromGallery(activity, activity.footView.faceImage, image("face.jpg"));
        save.performClick();
        // With one photo of six, the form asks for pictures without naming the missing slot.
        assertEquals("请选择图片", message(activity));
    }

    static RePersonEditCenterActivity openEditAgain() {
        RePersonEditCenterActivity activity = Robolectric.buildActivity(RePersonEditCenterActivity.class).setup().get();
        // This screen names its type list truckTypeNames; the same wait for four names marks it as
        // loaded.
        waitFor(() -> activity.truckTypeNames.size() == 4);
        return activity;
    }

    @Test
    public void editAgainUploadsOnlyTheNewPhotoAndSaves() throws Exception {
        RePersonEditCenterActivity activity = openEditAgain();
        // The form opens prefilled from the stored profile, plate and van type included, and the
        // next steps change only the plate and one photo.
        assertEquals("京A12345", plate(activity.listView).getText().toString());
        assertEquals("小型厢货", tag(activity.items, 2));
        // Only the truck photo is replaced; after saving, the five other photo fields come back
        // empty, so unchanged photos are not sent again.
        photoFromGallery(activity, activity.footView.truckImage, image("truck.jpg"));
        plate(activity.listView).setText("京B54321");
        activity.footView.findViewById(R.id.call_layout).performClick();
        // Here the success dialog is a fragment tagged df, not a started activity as on the first
        // form, so its texts are collected from the latest dialog's window.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("df") != null);
        List<TextView> texts = new ArrayList<>();
        ScreenSteps.collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts, TextView.class);
        assertTrue(texts.get(0).getText().toString().contains("资料提交成功"));
        // Takes the first TextView as the title and the last as the closing button, which ties the
        // test to the dialog's layout order.
        texts.get(texts.size() - 1).performClick();
        assertTrue(activity.isFinishing());

        PersonCenterDetailsActivity profile = profile();
        assertEquals("京B54321", profile.userInfo.truckNo);
        assertEquals("江铃", profile.userInfo.brand);
        assertTrue(profile.userInfo.truckImg.contains("/img/"));
        assertEquals("", profile.userInfo.faceImg + profile.userInfo.idcardImg + profile.userInfo.driverImg
                + profile.userInfo.travelImg + profile.userInfo.optImg);
    }

    @Test
    public void editAgainSendsTheFirstBrandOfANewType() {
        RePersonEditCenterActivity activity = openEditAgain();
        // pickTruck takes brand row 0 and model row 0 of the new type, and the stored profile must
        // show those rather than the brand kept from before.
        pickTruck(activity, activity.listView, 0, 0);   // 微型面包车: 五菱 宏光
        activity.footView.findViewById(R.id.call_layout).performClick();
        // The profile is read right after the df dialog shows, so the test relies on the save
        // having reached the backend by then.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("df") != null);
        PersonCenterDetailsActivity profile = profile();
        assertEquals("五菱 宏光", profile.userInfo.brand + " " + profile.userInfo.brandType);
    }

    @Test
    public void editAgainOpenedOfflineChecksTheForm() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the stored profile cannot load, so after typing only a name the
        // submit stops at the empty ID number.
        shadowOf(cm).setActiveNetworkInfo(null);
        // There is no wait for the type names here, because offline they never arrive.
        RePersonEditCenterActivity activity = Robolectric.buildActivity(RePersonEditCenterActivity.class).setup().get();
        AppTestSupport.advance(3000);   // the network message goes
        type(activity.headView, R.id.person_center_name_edit, "李明");
        activity.footView.findViewById(R.id.call_layout).performClick();
        assertEquals("请填写身份证信息", message(activity));
    }

    @Test
    public void editAgainWantsAChange() {
        RePersonEditCenterActivity activity = openEditAgain();
        // Submitting the prefilled form unchanged is refused, so the screen compares the form
        // against what it loaded.
        activity.footView.findViewById(R.id.call_layout).performClick();
        assertEquals("请修改相关信息", message(activity));
    }
}
