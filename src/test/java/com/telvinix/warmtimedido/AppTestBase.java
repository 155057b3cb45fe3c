package com.telvinix.warmtimedido;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.telvinix.warmtimedido.activity.ContainerActivity;
import com.telvinix.warmtimedido.activity.SplashActivity;
import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.utils.okgo.OkgoUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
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
    /** Drives the container's lifecycle, e.g. the user leaving the app and coming back. */
    protected ActivityController<ContainerActivity> container;

    @Before
    public void startServer() throws Exception {
        // the app's singletons outlive one test in Robolectric's sandbox: let the app make new ones
        for (Class<?> c : new Class<?>[]{GreenDaoManager.class, ShareUtil.class, OkgoUtil.class}) {
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // so does the event bus: screens of earlier tests would still answer this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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
        container = Robolectric.buildActivity(ContainerActivity.class, next).setup();
        activity = container.get();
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

    /** Runs the main looper for a while: for checks that nothing more comes. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Counts the app's calls to paths holding that part once their answers are in. */
    protected AtomicInteger answered(String pathPart) {
        AtomicInteger n = new AtomicInteger();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            okhttp3.Response r = chain.proceed(chain.request());
            n.addAndGet(chain.request().url().encodedPath().contains(pathPart) ? 1 : 0);
            return r;
        }).build());
        return n;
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

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected void type(int id, String s) {
        ((TextView) view(id)).setText(s);
        idle();
    }

    protected void click(int id) {
        tap(view(id));
    }

    /** A click, then the looper: ButterKnife's click debouncing re-enables itself through a posted task. */
    protected void tap(View v) {
        v.performClick();
        idle();
    }

    /** The row's view at the adapter position, the list laid out tall enough to hold every row. */
    protected View row(RecyclerView rv, int i) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The number of rows of the list with that id (0 before its adapter is set). */
    protected int itemCount(int id) {
        RecyclerView rv = view(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The pull-down gesture's effect: the layout's refresh listener runs. */
    protected void pull(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        idle();
    }

    /** Picks the date (month 1 to 12) in the date picker the app has just shown. */
    protected void pickDate(int year, int month, int day) {
        DatePickerDialog d = shown(DatePickerDialog.class);
        d.updateDate(year, month - 1, day);
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for a dialog of that class to show and returns the newest one showing. */
    protected <T extends Dialog> T shown(Class<T> type) {
        waitFor(() -> showing(type) != null);
        return showing(type);
    }

    /** The newest dialog of that class still showing, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) {
                return (T) all.get(i);
            }
        }
        return null;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
