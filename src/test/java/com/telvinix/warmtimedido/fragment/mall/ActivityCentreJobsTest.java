/*
 * Tests the activity centre. Its three tabs load one server page with type 1, 2 or 3 for the
 * logged-in user, uid 1, into a WebView. Robolectric's WebView fetches nothing, so the test
 * compares the last URL the shadow recorded and fetches that same URL itself over OkHttp to check
 * the page's content. It then feeds confirm() and alert() calls from the page straight into the
 * WebChromeClient and answers the dialog the app shows.
 */
package com.telvinix.warmtimedido.fragment.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.telvinix.warmtimedido.AppTestBase;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.fragment.activity.activityhome.ActivityHomeFragment;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The activity centre: its three pages come from the server replacement. */
public class ActivityCentreJobsTest extends AppTestBase {

    @Test
    public void eachTabLoadsTheUsersActivitiesOfItsType() throws Exception {
        loginAs("13800000001");
        click(R.id.btn_activity_center);
        assertTrue(top() instanceof ActivityHomeFragment);
        WebView web = (WebView) ((ViewGroup) view(R.id.ll_container)).getChildAt(0);
        // All tabs share this URL and differ only in the type suffix; uid=1 is the user logged in
        // just above.
        String page = server.getBaseUrl() + "/HTML5/dangqianhuodong.html?uid=1&type=";

        // The first tab loads type 1 on opening, before any tab is tapped.
        assertEquals(page + "1", shadowOf(web).getLastLoadedUrl());
        String current = get(page + "1");
        assertTrue(current.contains("晨光广场舞大赛") && current.contains("夏日健步走") && current.contains("舞队交流联欢会"));
        assertFalse(current.contains("新春联欢舞会"));

        click(R.id.rb_activity_joined);
        assertEquals(page + "2", shadowOf(web).getLastLoadedUrl());
        String joined = get(page + "2");
        assertTrue(joined.contains("晨光广场舞大赛") && joined.contains("新春联欢舞会"));
        assertFalse(joined.contains("夏日健步走") || joined.contains("舞队交流联欢会"));
        // The same type for uid 2 lists an activity that uid 1 lacks, so the page is filtered per
        // user, not only per type.
        assertTrue(get(server.getBaseUrl() + "/HTML5/dangqianhuodong.html?uid=2&type=2").contains("夏日健步走"));

        click(R.id.rb_activity_collected);
        assertEquals(page + "3", shadowOf(web).getLastLoadedUrl());
        String collected = get(page + "3");
        assertTrue(collected.contains("舞队交流联欢会"));
        assertFalse(collected.contains("晨光广场舞大赛"));

        // a confirm() from the page, as the renderer would hand it over
        JsResult result = new JsResult(r -> { });
        shadowOf(web).getWebChromeClient().onJsConfirm(web, page + "3", "确定取消收藏吗?", result);
        idle();
        TextDialog dialog = shown(TextDialog.class);
        assertEquals("确定取消收藏吗?", text(dialog, R.id.content));
        // The yes button must confirm the page's result, which the page is waiting on.
        tap(dialog.findViewById(R.id.tv_yes));
        assertTrue(result.getResult());

        // an alert() closed with the other button still answers the page, which waits for it
        JsResult alerted = new JsResult(r -> { });
        shadowOf(web).getWebChromeClient().onJsAlert(web, page + "3", "已取消收藏", alerted);
        idle();
        TextDialog alert = shown(TextDialog.class);
        // Closing the alert with the no button must still settle the result, here by cancelling
        // it, so the page is not left waiting.
        tap(alert.findViewById(R.id.tv_no));
        assertFalse(alert.isShowing());
        assertTrue(shadowOf(alerted).wasCancelled());
    }

    /**
     * Blocking OkHttp call on the test thread; it returns the whole body as a string.
     */
    private static String get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
