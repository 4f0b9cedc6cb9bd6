/*
 * Runs the app once instead of testing it. It starts BackendStub and optionally stores a login,
 * resolves and builds the launcher activity, then loops. Each pass pumps the main looper and
 * builds every activity an intent asks for with start(). After that it picks the last visible
 * full-window screen, prints its texts with dump() and renders its decor view to a PNG.
 */
package com.obderia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obderia.Common.Constant.Constants;
import com.obderia.Common.util.PrefsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import stub.backend.BackendStub;

/**
 * Not a test: "start the app" (README: `mvn -B -q test -Dtest=RunApp ...`; surefire's default
 * includes skip it). Starts the backend stand-in, stores the credentials of -Dapp.login=MOBILE:PASSWORD
 * through the app's PrefsStore as a previous login would have, launches the manifest's launcher, follows
 * the screens it opens, then prints the texts of the screen it reached and writes a PNG of it
 * (-Dapp.png, default app.png in the build folder, target/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void launch() throws Exception {
        BackendStub.start();
        // a phone has its storage mounted (the navigation module needs it); Robolectric's starts removed
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        String login = System.getProperty("app.login", "");
        // The split is at the first colon: "13800000001:ab:c" stores mobile 13800000001 and
        // password "ab:c". Without a colon nothing is stored.
        if (login.contains(":")) {
            PrefsStore.getDefault().saveString(app, Constants.mobile, login.substring(0, login.indexOf(':')));
            PrefsStore.getDefault().saveString(app, Constants.userPassword, login.substring(login.indexOf(':') + 1));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; a manifest with no launcher activity makes get(0) throw.
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        List<Activity> screens = new ArrayList<>();
        screens.add(start(main.setClassName(app, name)));
        // Let it run: follow every screen it opens until nothing new happens for 5 s (at most 60 s).
        long end = System.currentTimeMillis() + 60000, quiet = System.currentTimeMillis() + 5000;
        // The loop stops at whichever deadline comes first; every new screen moves the quiet
        // deadline 5 s later, never past the 60 s end.
        while (System.currentTimeMillis() < Math.min(end, quiet)) {
            // idleFor runs 100 ms of emulated main-looper time per pass. The sleep below spends
            // the wall-clock time the deadlines count.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without an explicit component are skipped, since start() needs a class name.
            if (next != null && next.getComponent() != null) {
                System.out.println("opens " + next.getComponent().getClassName());
                screens.add(start(next));
                quiet = System.currentTimeMillis() + 5000;
            }
            Thread.sleep(20);
        }
        Activity shown = screens.get(0);
        // The last screen in start order that is neither finishing nor floating wins, which passes
        // over dialog-themed activities. Otherwise it falls back to the first.
        for (Activity a : screens) {
            if (!a.isFinishing() && !a.getWindow().isFloating()) {
                shown = a;
            }
        }
        System.out.println("screen: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        dump(decor);
        Bitmap bm = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bm));
        // Four parents up from target/test-classes/com/obderia/RunApp.class gives target.
        File out = new File(RunApp.class.getResource("RunApp.class").toURI()).getParentFile().getParentFile()
                .getParentFile().getParentFile();
        File png = new File(System.getProperty("app.png", new File(out, "app.png").getPath()));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream file = new FileOutputStream(png)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void dump(View v) {
        // A view that is not visible is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // An empty text falls back to the hint, printed in brackets so hints can be told from
            // entered text.
            CharSequence text = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + (((TextView) v).getText().length() > 0 ? text : "[" + text + "]"));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
