/*
 * Runs the dance team screens against the test server: each test logs in through openTeam,
 * switches the team page's tabs and checks team videos (play, like, delete, upload) and team
 * activities (list, paging, open, create a sport activity or a group buy). tabList finds a tab's
 * RecyclerView inside the vp_team pager by its adapter class, and pullActivities pulls the
 * activity tab to load it. manageVideos and createActivity bring a test to its starting screen.
 * Some tests rebuild OkGo's OkHttpClient with an added interceptor to hold back or replace the
 * server's answers. Checks wait on the asynchronous loads before they read rows and toasts.
 */
package com.telvinix.warmtimedido.fragment.team;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.perfect_video.TeachVideoAdapter;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.dialog.TeamBuyDialog;
import com.telvinix.warmtimedido.fragment.danceteam.create_activity_info.CreateActivityInfoFragment;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity.TeamActivityFragment;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.CreateSuccessFragment;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.DanceTeamActivityAdapter;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.DanceTeamHomeFragment;
import com.telvinix.warmtimedido.fragment.danceteam.upload_video.UploadVideoFragment;
import com.telvinix.warmtimedido.fragment.danceteam.video_mange.TeamVideoAdapter;
import com.telvinix.warmtimedido.fragment.danceteam.video_mange.VideoMangeFragment;
import com.telvinix.warmtimedido.fragment.video.videoplayer.VideoPlayerActivity;
import com.telvinix.warmtimedido.utils.Aes;
import com.telvinix.warmtimedido.utils.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** Team videos (watch, manage, upload) and team activities (list, open, create). */
public class TeamVideoActivityJobsTest extends TeamTestBase {

    /** The list of the team page's tab whose adapter is of that class. */
    RecyclerView tabList(Class<?> adapter) {
        // frames() lets the pager lay out and attach its pages, since a tab clicked just before
        // may have no RecyclerView yet. Each pager child is searched depth-first, and the first
        // RecyclerView whose adapter is an instance of the given class is returned. The result is
        // null when no page holds one, so callers that use it at once fail with a
        // NullPointerException rather than an assertion.
        frames();
        android.view.ViewGroup pager = view(R.id.vp_team);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = findView(pager.getChildAt(i), RecyclerView.class);
            if (rv != null && adapter.isInstance(rv.getAdapter())) {
                return rv;
            }
        }
        return null;
    }

    /** The activity tab, pulled down to load. */
    RecyclerView pullActivities() {
        // The cast below needs the list's direct parent to be the SwipeRefreshLayout. The wait
        // needs at least one item and a finished refresh, so an empty activity list on the server
        // never satisfies it.
        click(R.id.rb_activity);
        RecyclerView rv = tabList(DanceTeamActivityAdapter.class);
        SwipeRefreshLayout sr = (SwipeRefreshLayout) rv.getParent();
        pull(sr);
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && !sr.isRefreshing());
        return rv;
    }

    /**
     * Team 1 has two videos. The row click starts the player, and getNextStartedActivity removes
     * that intent from the queue, so the assertNull further down sees only starts made after it.
     */
    @Test
    public void teamVideosOpenThePlayer() {
        openTeam("13800000001");
        click(R.id.rb_team_video);
        RecyclerView rv = tabList(TeachVideoAdapter.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("最炫民族风", text(row(rv, 0), R.id.tv_video_name));
        row(rv, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        CircleVideoResponse.CircleVideo video = (CircleVideoResponse.CircleVideo) play.getSerializableExtra("video");
        assertTrue(video.getVideoUrl().endsWith("/files/team_video_1.mp4"));
        assertEquals(6, video.getVideoType());

        // a like in the player is counted: the reloaded tab shows it
        VideoPlayerActivity p = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        // The player is built from the app's own intent, so it gets the same serialized video.
        // After the like, the count in the player reads 13.
        p.videointroductionView.findViewById(R.id.btn_zan).performClick();
        waitFor(() -> "已点赞".equals(toast()));
        assertEquals("(13)", text(p.videointroductionView, R.id.tv_good_num));
        // while the pulled list reloads, a tap on a video still shown opens nothing
        CompletableFuture<Void> answer = new CompletableFuture<>();
        // The interceptor blocks each request through OkGo until answer is completed, so the
        // pull's reload stays outstanding while the tap below is made.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            answer.join();
            return chain.proceed(chain.request());
        }).build());
        // The row view is kept before the pull, so the tap hits a view that is still on screen
        // while the adapter reloads.
        View shown = row(rv, 0);
        pull((SwipeRefreshLayout) rv.getParent());
        tap(shown);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Completing the future releases the held request. The reloaded tab shows 13 with a
        // trailing space, a different format from the player's, which proves the like was stored
        // on the server.
        answer.complete(null);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("(13) ", text(row(rv, 0), R.id.tv_good_num));
    }

    /** The leader's 视频管理 screen. */
    RecyclerView manageVideos() {
        // The right button reads 视频管理 only on the video tab, and rightText returns "" while the
        // button is disabled. The wait ends once the toolbar has switched. The manage list then
        // has to load both videos before it is returned.
        openTeam("13800000001");
        click(R.id.rb_team_video);
        waitFor(() -> "视频管理".equals(rightText()));
        tapRight();
        assertTrue(top() instanceof VideoMangeFragment);
        RecyclerView rv = view(R.id.rv_team_video);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        return rv;
    }

    /**
     * After the first delete, 小苹果 moves up to row 0, so the second delete removes the last video.
     * Going back and reopening the video tab with zero items shows that both deletes reached the
     * server.
     */
    @Test
    public void manageVideosDeleteTwoInARow() {
        RecyclerView rv = manageVideos();
        row(rv, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        assertEquals("小苹果", text(row(rv, 0), R.id.tv_video_name));
        row(rv, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);

        click(R.id.main_left_layout);
        click(R.id.rb_team_video);
        RecyclerView tab = tabList(TeachVideoAdapter.class);
        waitFor(() -> tab.getAdapter().getItemCount() == 0);
    }

    @Test
    public void uploadAVideo() throws Exception {
        // On the manage screen the right button opens the upload screen. There, tapping it with no
        // video chosen gives a toast instead of an upload.
        RecyclerView manage = manageVideos();
        tapRight();
        assertTrue(top() instanceof UploadVideoFragment);
        tapRight();
        assertEquals("你还未选择视频", toast());

        // a video on the device; the replacement's frame grabber knows its middle frame
        File mp4 = new File(Environment.getExternalStorageDirectory(), "dance.mp4");
        // (byte) i wraps, so the 4096 bytes repeat 0 to 255 sixteen times; the download below is
        // compared with them byte for byte.
        mp4.getParentFile().mkdirs();
        byte[] bytes = new byte[4096];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(mp4.toPath(), bytes);
        // Robolectric's ShadowMediaMetadataRetriever answers by path. The frame is registered at
        // 1,000,000 µs, which is 1 s and half of the 2000 ms duration. It is a QR bitmap from
        // AppUtil.CreateQrCode.
        ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(mp4.getPath(), 1000000L, AppUtil.CreateQrCode("frame"));

        // Row 0 of rv_add_video opens the image picker. The shared pick() then selects the file
        // and returns its result, and the count goes from one to two.
        RecyclerView add = view(R.id.rv_add_video);
        row(add, 0).performClick();
        pick(mp4);
        assertEquals(2, add.getAdapter().getItemCount());

        tapRight();
        frames();
        // The dialog's root view scopes the later lookups to this dialog. Validation is checked in
        // order, name first and then description. frames() after each setText lets time pass, as
        // it would between a user's taps.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).getRootView();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("视频名不能为空", toast());
        ((TextView) dialog.findViewById(R.id.et_video_name)).setText("新舞蹈");
        frames();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("视频介绍不能为空", toast());
        ((TextView) dialog.findViewById(R.id.et_video_description)).setText("公园排练");
        frames();
        dialog.findViewById(R.id.btn_ok).performClick();

        // After a successful upload the app goes back to the manage list, where the new video is
        // appended at index 2.
        waitFor(() -> top() instanceof VideoMangeFragment && manage.getAdapter().getItemCount() == 3);
        assertEquals("新舞蹈", text(row(manage, 2), R.id.tv_video_name));
        CircleVideoResponse.CircleVideo video = ((TeamVideoAdapter) manage.getAdapter()).getitem(2);
        assertArrayEquals(bytes, get(video.getVideoUrl()));
        // The cover must begin with the PNG signature bytes 0x89 and 'P', so the frame was stored
        // as a PNG.
        byte[] png = get(video.getVideoImg());
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }

    /**
     * A fresh OkHttpClient is used, so the download bypasses OkGo's client and any interceptors
     * the tests add to it.
     */
    static byte[] get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /**
     * Row 0 shows its dates as MM/dd-MM/dd with the year in a separate view. Row 1 is a group buy
     * at 500 of 2000, and 500/2000 = 0.25, which gives 25 on both progress bars.
     */
    @Test
    public void activitiesListAndOpen() {
        openTeam("13800000001");
        RecyclerView rv = pullActivities();
        assertEquals(2, rv.getAdapter().getItemCount());
        View sport = row(rv, 0);
        assertEquals("公园晨练", text(sport, R.id.tv_activity_name));
        assertEquals("07/20-07/21", text(sport, R.id.tv_activity_date));
        assertEquals("2018", text(sport, R.id.tv_activity_year));

        sport.performClick();
        assertTrue(top() instanceof TeamActivityFragment);
        waitFor(() -> "30".equals(text(R.id.tv_activity_joined_num)));
        assertEquals("人民公园南门", text(R.id.tv_activity_place));
        assertEquals("2018-07-18", text(R.id.tv_activity_report_date));

        click(R.id.main_left_layout);
        row(rv, 1).performClick();
        waitFor(() -> "500/2000".equals(text(R.id.tv_progress_integral)));
        assertEquals("队服团购", text(R.id.tv_activity_name));
        assertEquals(25, ((ProgressBar) view(R.id.progressBar_integral)).getProgress());
        assertEquals(25, ((ProgressBar) view(R.id.progressBar_money)).getProgress());

        // 支持 opens the support sheet; an empty one is not taken, 取消 closes it
        click(R.id.btn_pay);
        // The support sheet rejects a submit with no amount and no integral. 取消 dismisses it.
        TeamBuyDialog sheet = shown(TeamBuyDialog.class);
        tap(sheet.findViewById(R.id.btn_submit));
        assertEquals("请填写支持金额和积分", toast());
        tap(sheet.findViewById(R.id.btn_cancle));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void activityAnsweredByAWifiLoginPageShowsTheDataError() {
        openTeam("13800000001");
        RecyclerView rv = pullActivities();
        // a hotel Wi-Fi not yet signed in to answers with its login page
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain ->
                chain.proceed(chain.request()).newBuilder().body(ResponseBody.create(MediaType.parse("text/html"), "<html>请先登录</html>")).build()).build());
        // The HTML body is installed only after the list has loaded, so the list is unaffected.
        // Opening the activity gets a body that does not parse, and the app shows the data error
        // toast while staying on TeamActivityFragment.
        row(rv, 0).performClick();
        waitFor(() -> "服务器数据有误".equals(toast()));
        assertTrue(top() instanceof TeamActivityFragment);
    }

    @Test
    public void aFlingLoadsTheNextPageOfActivities() throws Exception {
        openTeam("13800000001");
        // ten more, through the app's client and session: twelve, two pages of ten
        for (int i = 1; i <= 10; i++) {
            // Each activity is sent as JSON encrypted with the app's Aes in the form field json.
            // Dates are the i-th of June. close() releases each response.
            String json = "{\"activityTitle\":\"晨练" + i + "\",\"activityNumber\":10,\"signUpTime\":\"2018/6/1\","
                    + "\"startTime\":\"2018/6/" + i + "\",\"endTime\":\"2018/6/" + i + "\"}";
            OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                    .url(server.getBaseUrl() + "/wareTime/api/danceActivity/saveSportsActivity")
                    .post(new FormBody.Builder().add("json", Aes.getInstance().encrypt(json)).build()).build()).execute().close();
        }
        // With the two existing activities there are twelve. The first load shows ten. The fling
        // loads the next page, and the wait ends when the adapter reports no more data. The count
        // is then one more than the twelve activities, and 晨练1 sits at index 11, the last of them.
        RecyclerView rv = pullActivities();
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.fling(0, 5000);
        DanceTeamActivityAdapter adapter = (DanceTeamActivityAdapter) rv.getAdapter();
        waitFor(() -> !adapter.getHasData());
        assertEquals(12 + 1, adapter.getItemCount());
        assertEquals("晨练1", adapter.getitem(11).getTitle());
    }

    /** From my team's activity tab through 活动管理 to the chosen kind of activity. */
    void createActivity(int button) {
        // 活动管理 is enabled only on the activity tab. Its screen offers a button for each kind, and
        // button is the one clicked.
        openTeam("13800000001");
        click(R.id.rb_activity);
        waitFor(() -> "活动管理".equals(rightText()));
        tapRight();
        click(button);
        assertTrue(top() instanceof CreateActivityInfoFragment);
    }

    @Test
    public void createASportActivity() {
        createActivity(R.id.btn_create_sport);
        type(R.id.et_activity_name, "周末舞会");
        type(R.id.et_activity_place, "文化广场");
        // the count, then the integral, left empty is reported
        click(R.id.btn_create);
        // The same toast comes first for the missing count and then for the missing integral, and
        // the screen stays put. The report date shows as 2018/8/1, without zero padding.
        assertEquals("活动人数和参加所需积分须填整数", toast());
        type(R.id.et_activity_joined_num, "20");
        click(R.id.btn_create);
        assertEquals("活动人数和参加所需积分须填整数", toast());
        assertTrue(top() instanceof CreateActivityInfoFragment);
        type(R.id.et_activity_joined_integral, "5");
        click(R.id.tv_activity_date_start);
        pickDate(2018, 8, 4);
        click(R.id.tv_activity_date_end);
        pickDate(2018, 8, 5);
        click(R.id.tv_activity_report_date);
        pickDate(2018, 8, 1);
        assertEquals("2018/8/1", text(R.id.tv_activity_report_date));
        click(R.id.btn_create);
        waitFor(() -> top() instanceof CreateSuccessFragment);
        assertEquals("发布成功", text(R.id.toolbar_title));

        // Back from the success screen leads to team home. The new activity is listed first of
        // three, with its dates padded as 08/04-08/05.
        click(R.id.main_left_layout);
        assertTrue(top() instanceof DanceTeamHomeFragment);
        RecyclerView rv = pullActivities();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("周末舞会", text(row(rv, 0), R.id.tv_activity_name));
        assertEquals("08/04-08/05", text(row(rv, 0), R.id.tv_activity_date));
    }

    @Test
    public void createAGroupBuy() {
        // Validation runs in order: product, then start date, then end date. Product index 1 of
        // the two in the dialog fills the name and description, and the free description stays
        // empty until it is typed.
        createActivity(R.id.btn_create_buy);
        click(R.id.btn_pay);
        assertEquals("请选择商品", toast());
        click(R.id.select_product);
        ListView products = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        waitFor(() -> products.getCount() == 2);
        products.performItemClick(null, 1, 1);
        assertEquals("便携音箱", text(R.id.tv_product_name));
        assertEquals("户外大功率蓝牙音箱", text(R.id.tv_product_description));
        assertEquals("", text(R.id.tv_description));
        type(R.id.tv_description, "给舞队买音箱");

        click(R.id.btn_pay);
        assertEquals("请选择开始日期", toast());
        click(R.id.tv_activity_date_start);
        pickDate(2018, 9, 1);
        click(R.id.btn_pay);
        assertEquals("请选择结束日期", toast());
        click(R.id.tv_activity_date_end);
        pickDate(2018, 9, 30);
        click(R.id.btn_pay);
        waitFor(() -> top() instanceof CreateSuccessFragment);

        // The listed title is 团购活动: followed by the product name. When opened, it has 0 of 800
        // integral and keeps the typed description.
        click(R.id.main_left_layout);
        RecyclerView rv = pullActivities();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("团购活动:便携音箱", text(row(rv, 0), R.id.tv_activity_name));
        row(rv, 0).performClick();
        waitFor(() -> "0/800".equals(text(R.id.tv_progress_integral)));
        assertEquals("给舞队买音箱", text(R.id.tv_description));
    }
}
