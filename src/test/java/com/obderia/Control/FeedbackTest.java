/*
 * Runs the feedback screen end to end against the backend stub. A photo is attached from the
 * camera or from a gallery answer, text is typed, and submit posts both. Gallery answers the
 * screen's media-store lookup, and pickFromGallery and send are the steps the tests combine.
 * BackendStub.lastFeedback then yields the posted fields. Messages are forgotten in setUp, so each
 * test reads only its own.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.ScreenSteps.message;
import static com.obderia.Control.ScreenSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obderia.AppTestSupport;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.BackendStub;

/** Feedback: text with an optional photo from the camera or the gallery, sent as one multipart post. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    FeedbackActivity feedback;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        ScreenSteps.forgetMessages();
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /** The media store as the gallery's answer needs it: one picture and its file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the test can set it before Robolectric creates the provider; every query
         * reads it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // With no path, the cursor has the DATA column but no rows, which is how a gallery
            // item without a file reaches the screen.
            if (path != null) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Answers the gallery with a picture the media store holds at this path (none: null). */
    void pickFromGallery(String path) {
        Gallery.path = path;
        // Registers the provider under the media store's authority, so the screen's lookup of the
        // picked URI reaches Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        feedback.findViewById(R.id.id_feedback_image).performClick();
        // Option 0 of the bottom list starts the gallery pick; the camera test uses option 1 to
        // start the capture.
        pick(feedback, "listBottom", 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(feedback).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    }

    /** Types into the feedback field (tapped first, so it has the focus) and taps submit. */
    void send(String text) {
        EditText content = feedback.findViewById(R.id.id_feedback_content_edit);
        shadowOf(feedback).setCurrentFocus(content);
        content.setText(text);
        feedback.findViewById(R.id.id_feedback_submit_btn).performClick();
    }

    @Test
    public void textAndCameraPhotoAreSent() throws Exception {
        feedback.findViewById(R.id.id_feedback_image).performClick();
        pick(feedback, "listBottom", 0, 1);
        ShadowActivity.IntentForResult camera = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen reads the photo from the output path it chose, so the file must exist there
        // before the result is delivered. That result carries no data intent.
        Files.copy(ScreenSteps.image("shot.jpg").toPath(), new File(output.getPath()).toPath());
        shadowOf(feedback).receiveResult(camera.intent, Activity.RESULT_OK, null);

        send("导航偶尔定位不准");
        waitFor(() -> "感谢您的反馈".equals(message(feedback)));
        // The screen finishes one second after the thank-you message, so the clock is moved on
        // before checking.
        AppTestSupport.advance(1000);
        assertTrue(feedback.isFinishing());
        JsonObject sent = BackendStub.lastFeedback();
        assertNotNull(sent);
        assertEquals("导航偶尔定位不准", sent.get("content").getAsString());
        // A posted image comes back as a path containing /img/. With no photo, the field is an
        // empty string.
        assertTrue(sent.get("img").getAsString().contains("/img/"));
    }

    @Test
    public void galleryPhotoIsSent() throws Exception {
        pickFromGallery(ScreenSteps.image("picked.jpg").getPath());
        send("希望增加夜间模式");
        waitFor(() -> "感谢您的反馈".equals(message(feedback)));
        assertTrue(BackendStub.lastFeedback().get("img").getAsString().contains("/img/"));
    }

    @Test
    public void galleryItemWithoutAFileLeavesTextAlone() throws Exception {
        pickFromGallery(null);
        send("希望增加语音播报");
        waitFor(() -> "感谢您的反馈".equals(message(feedback)));
        assertEquals("", BackendStub.lastFeedback().get("img").getAsString());
    }

    @Test
    public void textIsSentAgainAfterAFailedSend() throws Exception {
        String url = ObdeRiaApplication.baseUrl;
        ObdeRiaApplication.baseUrl = "/down?act";   // the backend answers 404: nothing is stored
        // baseUrl is static, so it is restored in finally or every later test would hit the
        // failing URL.
        try {
            send("客服电话打不通");
            // lastContent is emptied once the failed send is over. The text stays in the field, so
            // the second tap below posts it unchanged.
            waitFor(() -> feedback.lastContent.isEmpty());
        } finally {
            ObdeRiaApplication.baseUrl = url;
        }
        feedback.findViewById(R.id.id_feedback_submit_btn).performClick();
        waitFor(() -> "感谢您的反馈".equals(message(feedback)));
        assertEquals("客服电话打不通", BackendStub.lastFeedback().get("content").getAsString());
    }

    @Test
    public void textAloneIsSentAndEmptyTextSaysSo() throws Exception {
        // Whitespace alone counts as empty: the message shows at once and no request is made.
        send("  ");
        assertEquals("请输入反馈内容", message(feedback));
        send("客服响应很快");
        waitFor(() -> "感谢您的反馈".equals(message(feedback)));
        assertEquals("", BackendStub.lastFeedback().get("img").getAsString());
    }
}
