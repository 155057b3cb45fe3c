package com.telvinix.warmtimedido.fragment.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.telvinix.warmtimedido.AppTestBase;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.DanceTeamHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.State;

/** Helpers of the dance team tests. */
abstract class TeamTestBase extends AppTestBase {

    /** Logs in and opens my team from the home page's 舞队 card. */
    DanceTeamHomeFragment openTeam(String phone) {
        loginAs(phone);
        click(R.id.btn_dance_team);
        waitFor(() -> top() instanceof DanceTeamHomeFragment);
        idle();
        return (DanceTeamHomeFragment) top();
    }

    State.User user(long id) {
        return server.getState().user(id);
    }

    /** A tap on the toolbar's right button, which a user can only make while it is enabled. */
    void tapRight() {
        assertTrue("right button disabled", view(R.id.main_right_layout).isEnabled());
        click(R.id.main_right_layout);
    }

    String rightText() {
        return view(R.id.main_right_layout).isEnabled() ? text(R.id.toolbar_right_text) : "";
    }

    /** Lets the frames run (layout, attach, animations), as time passes for a user between taps. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void dialogYes() {
        frames();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
    }

    static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    static String qrOf(ImageView v) throws Exception {
        return decode(((BitmapDrawable) v.getDrawable()).getBitmap());
    }

    /** Picks the file in the picker screen the app has just opened and hands its result back. */
    void pick(File file) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, request).setup().get();
        ListView list = findView(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(file.getAbsolutePath())) {
                list.performItemClick(null, i, i);
            }
        }
        ArrayList<View> done = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The first view of that class under v. */
    @SuppressWarnings("unchecked")
    static <T extends View> T findView(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = findView(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
