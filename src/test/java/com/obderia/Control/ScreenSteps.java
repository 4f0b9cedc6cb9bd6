/*
 * Shared steps for the person-screen tests, all driven through Robolectric shadows and the main
 * looper. pick finds a dialog fragment by tag, idles the looper so it is shown, gathers its
 * ListViews in layout order and clicks a row. message reads the newest snackbar or toast, and
 * started scans the application's started intents for a screen. The photo steps run a slot tap,
 * the bottom list dialog, the gallery or camera result, and then crop, which runs CropActivity and
 * feeds its result back to the calling activity.
 */
package com.obderia.Control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Steps the person screens' tests share: picking in the app's dialogs and answering the photo screens. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /**
     * Forgets the snackbar an earlier test left showing: the support library keeps it in a static
     * manager, and a new snackbar waits until that one is gone.
     */
    static void forgetMessages() throws ReflectiveOperationException {
        // Reflection clears the static field holding the manager instance, so the next snackbar
        // gets a manager with an empty queue; this depends on that private field's name.
        Field manager = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** The lists shown by the dialog fragment under this tag. */
    static List<ListView> lists(FragmentActivity activity, String tag) {
        // Idling first lets a just-requested dialog fragment be added and shown before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, fragment);
        Dialog dialog = fragment.getDialog();
        List<ListView> lists = new ArrayList<>();
        // Lists are collected depth-first from the dialog's decor view, so index 0 is the first
        // list in the layout.
        collect(dialog.getWindow().getDecorView(), lists, ListView.class);
        return lists;
    }

    /** The views of this type under the root, in layout order. */
    static <T extends View> void collect(View view, List<T> found, Class<T> type) {
        // The view is checked before its children, a pre-order walk, which gives the layout order
        // that callers index into.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found, type);
            }
        }
    }

    /** Taps row `row` of list `list` in the dialog under this tag. */
    static void pick(FragmentActivity activity, String tag, int list, int row) {
        ListView view = lists(activity, tag).get(list);
        // The adapter builds the row's view because the click needs one, and the position and id
        // are both passed as row. Idling afterwards runs the click's effects, such as opening the
        // next dialog.
        view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of the snackbar the screen shows last, or else of the latest toast. Lets 500 ms pass
     * first, so a snackbar that waits for the one before it to go shows (a long one stays 2.75 s).
     */
    static String message(Activity activity) {
        // Advancing the clock here can also fire unrelated delayed work, such as countdowns, in
        // the screen under test.
        AppTestSupport.advance(500);
        List<TextView> shown = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), shown, TextView.class);
        String text = ShadowToast.getTextOfLatestToast();
        for (TextView view : shown) {
            // Every snackbar_text view overwrites text, so the last one in layout order wins; when
            // there is none, the latest toast's text stays.
            text = view.getId() == R.id.snackbar_text ? view.getText().toString() : text;
        }
        return text;
    }

    /** Waits until the app context starts this screen (as the dialogs are started) and answers its intent. */
    static Intent started(Class<?> screen) {
        // A one-element array lets the lambda keep the match across polls.
        Intent[] found = {null};
        AppTestSupport.waitFor(() -> {
            // Each poll drains every started intent and keeps the last one for this screen;
            // intents for other screens are consumed and lost to later calls.
            for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null;
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                found[0] = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A small image in the app's folder, as a gallery or camera would leave it. */
    static File image(String name) throws IOException {
        File file = new File(ResourceUtil.getCacheDirPath(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64×48 bitmap compressed to JPEG at quality 90 gives a real, decodable file
            // in the cache dir; a file already there with the same name is overwritten.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps a photo slot, picks the gallery, answers with this image and confirms the crop. */
    static void photoFromGallery(Activity activity, View slot, File image) {
        slot.performClick();
        // Row 0 of the listBottom dialog is the gallery; photoFromCamera takes row 1, the camera.
        pick((FragmentActivity) activity, "listBottom", 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery's answer carries the image as a file Uri in its data, and then the crop
        // screen the activity started is run.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        crop(activity);
    }

    /** Taps a photo slot, picks the camera, lets it write this image where asked and confirms the crop. */
    static void photoFromCamera(Activity activity, View slot, File image) throws IOException {
        slot.performClick();
        pick((FragmentActivity) activity, "listBottom", 0, 1);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra("output");
        // No camera runs, so the image is copied to the output path the intent asked for.
        // Files.copy throws if that file already exists, so each camera output path must be new.
        java.nio.file.Files.copy(image.toPath(), new File(output.getPath()).toPath());
        // The camera result comes back with no data intent, just the OK code.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(activity);
    }

    /** Runs the crop screen the activity started and hands its result back. */
    private static void crop(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        // The crop screen is built from the very intent the activity started, so it reads the same
        // extras the app passed.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started.intent).setup().get();
        crop.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result is handed back only after its code is checked to be OK, under the same
        // request intent, which lets the activity match it to its request.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }
}
