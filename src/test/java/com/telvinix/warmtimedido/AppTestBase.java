package com.telvinix.warmtimedido;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.telvinix.warmtimedido.activity.ContainerActivity;
import com.telvinix.warmtimedido.activity.SplashActivity;
import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.utils.okgo.OkgoUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Does the host's part for the job tests: a fresh server replacement per test, the app pointed
 * at it, the launcher activity started as the platform would, and helpers that wait for the
 * app's asynchronous calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The runtime permissions the login screen asks for, granted as a user tapping "allow". */
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECEIVE_SMS};

    protected StubServer server;
    protected ContainerActivity activity;

    @Before
    public void startServer() throws Exception {
        // the app's singletons outlive one test in Robolectric's sandbox: let the app make new ones
        for (Class<?> c : new Class<?>[]{GreenDaoManager.class, ShareUtil.class, OkgoUtil.class}) {
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // ButterKnife's click debounce is static too: a test ending right after a click leaves it off
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        server = StubServer.start(0);
        System.setProperty("dido.server", server.getBaseUrl());
        OkgoUtil.initOKGO(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the launcher activity, which hands on to ContainerActivity. */
    protected ContainerActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the launcher opened nothing", next);
        activity = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        idle();
        return activity;
    }

    /** Logs in through the login screen with the SMS code the server replacement logged. */
    protected void loginAs(String phone) {
        if (activity == null) {
            launch();
        }
        type(R.id.et_phone_number, phone);
        click(R.id.btn_get_check_code);
        waitFor(() -> server.getState().smsCodes.containsKey(phone));
        type(R.id.et_check_code, server.getState().smsCodes.get(phone).code);
        click(R.id.btn_login);
        waitFor(() -> top() instanceof HomePageFragment);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** The visible fragment on top of the container. */
    protected Fragment top() {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getId() == R.id.fm_container) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        View v = top().getView().findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), v);
        return (T) v;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String s) {
        ((TextView) view(id)).setText(s);
        idle();
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
