/*
 * Runs the app once as a manual check rather than an assertion, reporting what a user would see as
 * printed text and a PNG. Two system properties steer it: login turns on the sign-in step, and
 * server.log names the file the code is read from. Each step waits on settle, so results depend on
 * background answers arriving within those fixed pauses.
 */
package com.telvinix.warmtimedido;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvinix.warmtimedido.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part (Robolectric hosts the app here): starts the launcher activity from the
 * manifest, grants the runtime permissions the login screen asks for, lets the main looper settle,
 * prints the texts of the visible screen (and of a dialog on it) and writes the screen's
 * screenshot to target/screen.png.
 * With -Dlogin=<phone> it then logs in as a user would, reading the SMS code from the server
 * replacement's log (-Dserver.log).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Permissions are granted before any activity starts, so the login screen finds them
        // already held instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppTestBase.PERMISSIONS);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is not fixed here: its class is read from the intent the splash screen
        // sent, so whichever activity the launcher picks is the one built.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> started = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(started, next).setup().get();
        settle();
        String phone = System.getProperty("login");
        if (phone != null) {
            View root = activity.getWindow().getDecorView();
            ((EditText) root.findViewById(R.id.et_phone_number)).setText(phone);
            root.findViewById(R.id.btn_get_check_code).performClick();
            String code = null;
            // Up to 100 rounds of settle, each about 1.5 s, so the code is awaited for roughly two
            // and a half minutes at most; if none turns up, code stays null and the field is left
            // empty.
            for (int i = 0; i < 100 && code == null; i++) {
                settle();
                // The whole log is reread each round and the inner loop keeps the last match, so a
                // code sent later for the same phone wins over an older one.
                Matcher m = Pattern.compile("code for " + phone + ": (\\d+)")
                        .matcher(new String(Files.readAllBytes(new File(System.getProperty("server.log")).toPath()), "UTF-8"));
                while (m.find()) {
                    code = m.group(1);
                }
            }
            ((EditText) root.findViewById(R.id.et_check_code)).setText(code);
            root.findViewById(R.id.btn_login).performClick();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // Only the latest dialog is looked at; an older dialog that is still showing is not
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("| -- dialog --");
            print(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the PNG goes under the working directory's target folder, which must
        // already exist or FileOutputStream fails.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Lets the main looper settle while the app's calls are answered. */
    private static void settle() throws InterruptedException {
        // 30 rounds of idling with 50 ms sleeps give background threads about 1.5 s to answer and
        // post their results back to the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View v) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Text wins; an empty field prints its hint in brackets, and a view with neither
            // prints nothing.
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            if (!s.isEmpty()) {
                System.out.println("| " + s);
            }
        }
        // Children are printed in order, depth first, so the output follows the view tree from top
        // to bottom.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
