/*
 * Drives the video screens end to end under Robolectric, checking what the views show against the
 * test server's data. Each test logs in, opens the dance circle from the home screen, then walks
 * through coach pages, player screens, search, download or share. The open helpers build on each
 * other: openCircle leads to openCoach, then openCoachVideo, and openCircle also leads to
 * openPerfectVideo; each waits for its screen's list to fill before the next tap. The coach video
 * runs in its own VideoPlayerActivity, while the other screens are fragments on the base class's
 * activity, reached through top(). The window is laid out before rows are looked up, because
 * RecyclerView only has holders for laid-out, visible positions.
 */
package com.telvinix.warmtimedido.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.lzy.okgo.OkGo;
import com.telvinix.warmtimedido.AppTestBase;
import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.fragment.home.my_download_video.MyVideoFragment;
import com.telvinix.warmtimedido.fragment.video.dancecircle.DanceCircleFragment;
import com.telvinix.warmtimedido.fragment.video.search.SearchFragment;
import com.telvinix.warmtimedido.fragment.video.starcoach.StarCoachFragment;
import com.telvinix.warmtimedido.fragment.video.video_list.VideoListFragment;
import com.telvinix.warmtimedido.fragment.video.videoplayer.VideoFragment;
import com.telvinix.warmtimedido.fragment.video.videoplayer.VideoPlayerActivity;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.wxapi.WxUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The video jobs, each from the home screen through the app's own screens. */
public class VideoJobsTest extends AppTestBase {

    @Test
    public void danceCircleShowsClassesTabsAndCoachPages() {
        // openCircle has already waited for six coaches and two class rows, so the counts below
        // are read without further waiting.
        DanceCircleFragment f = openCircle();
        RecyclerView race = getField(f, "rvRaceVideo");
        assertEquals(2, race.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) getField(f, "rvDanceTeach")).getAdapter().getItemCount());
        // Row 0 of the class list is a header with its own nested horizontal list of video tiles.
        View row = row(activity, race, 0);
        assertEquals("广场舞大赛", text(row, R.id.tv_header_title));
        RecyclerView tiles = row.findViewById(R.id.video_list);
        assertEquals(4, tiles.getAdapter().getItemCount());
        View tile = tiles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("茉莉花(大赛)", text(tile, R.id.tv_video_name));
        assertEquals("播放:1890", text(tile, R.id.tv_play_count));
        assertEquals("22", text(tile, R.id.tv_good_num));

        // The team button and the star-coach radio button each move the shared pager, to page 2
        // and page 1 respectively.
        click(R.id.btn_my_team);
        assertEquals(2, ((ViewPager) view(R.id.vp_video)).getCurrentItem());
        click(R.id.rb_star_coach);
        assertEquals(1, ((ViewPager) view(R.id.vp_video)).getCurrentItem());

        RecyclerView coaches = f.rvStarCoach;
        assertEquals(6, coaches.getAdapter().getItemCount());
        assertEquals("杨丽", text(row(activity, coaches, 0), R.id.tv_video_name));
        // The list must be laid out before a fling scrolls it; the fling reaches the end and loads
        // the next page, taking the list from 6 to 8 coaches.
        layout(activity);
        coaches.fling(0, 8000);
        waitFor(() -> coaches.getAdapter().getItemCount() == 8);
        layout(activity);
        coaches.fling(0, 8000);
        idle();
        // Position 8 exists only as a footer row after the eight coaches, which now reports that
        // there is no more data.
        assertEquals("没有更多数据", text(row(activity, coaches, 8), R.id.tv_pull_to_fresh));

        // Refreshing reloads only the first page, so the count falls from 8 back to 6.
        pull(f.rfStarCoach);
        waitFor(() -> coaches.getAdapter().getItemCount() == 6);

        // with the network gone, the next page's footer goes away again
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    // From here every request fails at the client with an IOException, without
                    // reaching the server.
                    throw new IOException("offline");
                }).build());
        layout(activity);
        coaches.fling(0, 8000);
        // Right after the fling the adapter holds the 6 coaches plus a loading footer (7). When
        // the request fails the footer is removed, giving 6 again.
        assertEquals(7, coaches.getAdapter().getItemCount());
        waitFor(() -> coaches.getAdapter().getItemCount() == 6);
    }

    @Test
    public void starCoachShowsHisPageAndTakesOneLike() {
        // The coach page shows the first coach from the circle, with the coach's name,
        // introduction, first video and like count.
        openCoach();
        assertEquals("杨丽", text(R.id.tv_coach_name));
        assertEquals("国家一级舞蹈编导,擅长民族舞。", text(R.id.tv_coach_introduction));
        assertEquals("杨丽:孔雀舞教学", text(row(activity, view(R.id.rv_coach_video), 0), R.id.tv_video_name));
        assertEquals("赞(320)", text(R.id.tv_thumb_num));

        // The first like raises the count from 320 to 321. The second is refused with a toast and
        // the count stays put.
        click(R.id.btn_thumb);
        waitFor(() -> text(R.id.tv_thumb_num).equals("赞(321)"));
        click(R.id.btn_thumb);
        waitFor(() -> "不可重复点赞".equals(toast()));
        assertEquals("赞(321)", text(R.id.tv_thumb_num));
    }

    @Test
    public void coachVideoPlaysPagesCommentsPostsOnceAndLikesOnce() {
        // The controller title ends with the coach video's file name, so the clip tapped on the
        // coach page is the one handed to the player.
        VideoPlayerActivity p = openCoachVideo();
        assertTrue(text(p.findViewById(R.id.exo_player_view), R.id.exo_player_controller_title)
                .endsWith("/files/coach_video_101.mp4"));
        assertEquals("手把手教你跳孔雀舞。", text(p.videointroductionView, R.id.tv_introduction));

        RecyclerView comments = getField(p, "rvComment");
        // The first comment page holds 10 rows; flinging to the end adds a second page of 3,
        // making 13.
        assertEquals(10, comments.getAdapter().getItemCount());
        View reply = row(p, comments, 0);
        assertEquals("老李", text(reply, R.id.tv_comment_user));
        assertEquals("微信舞友", text(reply, R.id.tv_commented_user));
        // Only a reply to another user shows the reply label, so row 0 (a reply) shows it and row
        // 1 hides it.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.tv_reply).getVisibility());
        assertEquals(View.GONE, row(p, comments, 1).findViewById(R.id.tv_reply).getVisibility());
        layout(p);
        comments.fling(0, 8000);
        waitFor(() -> comments.getAdapter().getItemCount() == 13);

        // The comment tab must be selected first, because it shows the input row.
        p.findViewById(R.id.rb_comment).performClick();
        ((TextView) p.findViewById(R.id.et_comment)).setText("跟着老师学");
        p.findViewById(R.id.btn_submit_comment).performClick();
        // Posting reloads the comments from the first page, so the count returns from 13 to 10.
        // The new comment lands at row 0, the former first comment moves to row 1, and the input
        // box is cleared.
        waitFor(() -> "评论成功".equals(toast()) && comments.getAdapter().getItemCount() == 10);
        assertEquals("跟着老师学", text(row(p, comments, 0), R.id.content));
        assertEquals("舞动小芳", text(row(p, comments, 0), R.id.tv_comment_user));
        assertEquals("欢迎来我们舞队一起跳", text(row(p, comments, 1), R.id.content));
        assertEquals("", text(p.findViewById(android.R.id.content), R.id.et_comment));

        // The like counts once, from 45 to 46; a repeat tap gets the refusal toast and leaves 46.
        p.videointroductionView.findViewById(R.id.btn_zan).performClick();
        waitFor(() -> "已点赞".equals(toast()));
        assertEquals("(46)", text(p.videointroductionView, R.id.tv_good_num));
        p.videointroductionView.findViewById(R.id.btn_zan).performClick();
        waitFor(() -> "不可重复点赞".equals(toast()));
        assertEquals("(46)", text(p.videointroductionView, R.id.tv_good_num));
    }

    @Test
    public void coachVideoTabsFollowSwipesAndRefreshingListScrolls() {
        VideoPlayerActivity p = openCoachVideo();
        ViewPager pager = p.findViewById(R.id.vp_video);
        // A drag of -1 goes to the comment page, which checks its tab and shows the reply row. A
        // drag of 1 goes back to the introduction and hides the row again.
        swipe(p, pager, -1);
        assertTrue(((RadioButton) p.findViewById(R.id.rb_comment)).isChecked());
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_reply).getVisibility());
        swipe(p, pager, 1);
        assertTrue(((RadioButton) p.findViewById(R.id.rb_name)).isChecked());
        assertEquals(View.GONE, p.findViewById(R.id.rl_reply).getVisibility());

        // pulled down, then scrolled on before the comments are back
        swipe(p, pager, -1);
        RecyclerView comments = getField(p, "rvComment");
        ((SwipeRefreshLayout.OnRefreshListener) getField(p.rfComment, "mListener")).onRefresh();
        comments.scrollBy(0, 400);
        waitFor(() -> comments.getAdapter().getItemCount() == 10);
    }

    @Test
    public void emptyCommentIsRefusedAndTheButtonComesBack() {
        VideoPlayerActivity p = openCoachVideo();
        p.findViewById(R.id.rb_comment).performClick();
        // Submitting with an empty input fails with a toast. The submit button must be enabled
        // again afterwards, and the list stays at its 10 rows.
        p.findViewById(R.id.btn_submit_comment).performClick();
        waitFor(() -> "发布失败".equals(toast()));
        assertTrue(p.findViewById(R.id.btn_submit_comment).isEnabled());
        assertEquals(10, p.commentAdapter.getItemCount());
    }

    @Test
    public void perfectVideoCountsPlayLoadsCommentsAndLikesOnce() {
        // The competition video opens as a fragment, with its title, first comment and
        // introduction.
        openPerfectVideo();
        RecyclerView comments = getField(top(), "rvComment");
        assertEquals("茉莉花(大赛)", text(R.id.toolbar_title));
        assertEquals("跳得整齐", text(row(activity, comments, 0), R.id.content));
        assertEquals("2018年广场舞大赛参赛作品《茉莉花》。", text(R.id.tv_introduction));

        click(R.id.rb_comment);
        type(R.id.et_comment, "好看");
        click(R.id.btn_submit_comment);
        // Posting takes the comment count from 2 to 3, with the new comment first and signed by
        // the logged-in user.
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("评论成功", toast());
        assertEquals("好看", text(row(activity, comments, 0), R.id.content));
        assertEquals("舞动小芳", text(row(activity, comments, 0), R.id.tv_comment_user));

        // The like counts once, from 22 to 23; a repeat tap gets the refusal toast and leaves 23.
        click(R.id.btn_zan);
        waitFor(() -> text(R.id.tv_good_num).equals("(23)"));
        click(R.id.btn_zan);
        waitFor(() -> "不可重复点赞".equals(toast()));
        assertEquals("(23)", text(R.id.tv_good_num));

        // back on the circle, the reloaded tile shows the counted play and the like
        click(R.id.main_left_layout);
        RecyclerView race = getField(top(), "rvRaceVideo");
        waitFor(() -> top() instanceof DanceCircleFragment
                && text(tile(race, 0, 0), R.id.tv_play_count).equals("播放:1891"));
        assertEquals("23", text(tile(race, 0, 0), R.id.tv_good_num));
    }

    @Test
    public void perfectVideoRefreshEndsAndTabsFollowSwipes() {
        openPerfectVideo();
        SwipeRefreshLayout rf = getField(top(), "rfComment");
        rf.setRefreshing(true); // the pull shows the spinner, then asks for the comments
        pull(rf);
        // The spinner must stop once the comments come back; a refresh that never ends would time
        // out here.
        waitFor(() -> !rf.isRefreshing());

        // The competition video's tabs follow swipes the same way as the coach video's: the
        // comment page shows the reply row and the introduction page hides it.
        swipe(activity, view(R.id.vp_video), -1);
        assertTrue(((RadioButton) view(R.id.rb_comment)).isChecked());
        assertEquals(View.VISIBLE, view(R.id.rl_reply).getVisibility());
        swipe(activity, view(R.id.vp_video), 1);
        assertTrue(((RadioButton) view(R.id.rb_name)).isChecked());
        assertEquals(View.GONE, view(R.id.rl_reply).getVisibility());
    }

    @Test
    public void perfectVideoPlaysOnFromItsPlaceAfterHome() {
        openPerfectVideo();
        ExoVideoView exo = view(R.id.exo_player_view);
        // Thirty seconds of main-looper time play the video to the 30000 ms mark before the app is
        // sent to the background.
        exo.resume(); // play tapped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // home, then back to the app
        container.pause().saveInstanceState(new Bundle()).stop()
                .restart().start().resume();
        idle();
        exo.resume();
        // After the return the player must be playing from 30000 ms, the place it was left, not
        // from the start.
        assertTrue(exo.getPlayer().getPlayWhenReady());
        assertEquals(30000, exo.getPlayer().getCurrentPosition());
    }

    @Test
    public void classListAddsEachPageOnce() {
        DanceCircleFragment f = openCircle();
        // Tapping the class header opens the class's full video list, whose first page holds 10
        // videos.
        row(activity, getField(f, "rvRaceVideo"), 0).performClick();
        waitFor(() -> top() instanceof VideoListFragment && itemCount(R.id.rv_video_list) == 10);
        assertEquals("广场舞大赛", text(R.id.toolbar_title));

        scrollToEnd(view(R.id.rv_video_list));
        // Scrolling to the end loads the next page of 2. The settle then checks that a second load
        // of that page does not push the count past 12.
        waitFor(() -> itemCount(R.id.rv_video_list) >= 12);
        settle(500);
        assertEquals(12, itemCount(R.id.rv_video_list));
        // With no more pages, scrolling to the end again must leave the list at 12.
        scrollToEnd(view(R.id.rv_video_list));
        settle(500);
        assertEquals(12, itemCount(R.id.rv_video_list));
        Set<String> names = new HashSet<>();
        RecyclerView rv = view(R.id.rv_video_list);
        for (int i = 0; i < 12; i++) {
            names.add(text(row(activity, rv, i), R.id.tv_video_name));
        }
        // Twelve distinct names across 12 rows means no video was added twice.
        assertEquals(12, names.size());
    }

    @Test
    public void searchShowsRankingKeepsHistoryAndOpensResults() {
        openCircle();
        click(R.id.center_search_view);
        waitFor(() -> top() instanceof SearchFragment
                && itemCount(R.id.rv_recommend_video) == 10);
        // The recommendation ranking shows 10 rows, each numbered from 1.
        assertEquals("1.荷塘月色(大赛)", text(row(activity, view(R.id.rv_recommend_video), 0), R.id.tv));

        // Searching with an empty box is refused with a toast.
        click(R.id.main_right_layout);
        assertEquals("请输入要查找的内容", toast());

        type(R.id.toolbar_search_edit, "教学");
        click(R.id.main_right_layout);
        waitFor(() -> top() instanceof VideoListFragment);
        assertEquals("搜索结果", text(R.id.toolbar_title));
        // A search that matches opens a results list, 5 videos here. Going back shows the term as
        // the first history tag, and tapping the tag repeats the search.
        assertEquals(5, itemCount(R.id.rv_video_list));
        activity.onBackPressed();
        idle();
        TextView tag = (TextView) ((android.view.ViewGroup) view(R.id.fl_search_history)).getChildAt(0);
        assertEquals("教学", tag.getText().toString());
        tag.performClick();
        waitFor(() -> top() instanceof VideoListFragment && itemCount(R.id.rv_video_list) == 5);
        activity.onBackPressed();
        idle();

        for (int i = 1; i <= 10; i++) {
            // The toast is reset each round so that waitFor sees only this search's answer.
            ShadowToast.reset();
            type(R.id.toolbar_search_edit, "无此舞" + i);
            click(R.id.main_right_layout);
            waitFor(() -> toast() != null);
            assertEquals("未查询到结果", toast());
        }
        android.view.ViewGroup tags = view(R.id.fl_search_history);
        // Eleven distinct terms have been searched in all, but ten tags remain, newest first, so
        // the oldest term has dropped out.
        assertEquals(10, tags.getChildCount());
        assertEquals("无此舞10", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("无此舞1", ((TextView) tags.getChildAt(9)).getText().toString());
    }

    @Test
    public void downloadKeepsVideoForOffline() {
        openPerfectVideo();
        // Every text the progress view takes is recorded, so the test can prove that at least one
        // percentage was shown before the final state.
        List<String> seen = new ArrayList<>();
        ((TextView) view(R.id.tv_download_progress)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
                seen.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        click(R.id.btn_download);
        waitFor(() -> text(R.id.tv_download_progress).equals("已下载"));
        assertTrue(ShadowToast.showedToast("下载完成"));
        // The progress view must have shown at least one percentage, and after completion the
        // download button is disabled.
        assertTrue(seen.toString(), seen.stream().anyMatch(s -> s.matches("正在下载:\\d+%")));
        assertFalse(view(R.id.btn_download).isEnabled());
        // The file is stored under the video's title in the app's video folder and matches the
        // served file byte for byte in length. One database row records video id 12 and that path.
        File file = new File(DidoApp.getvideoPath(), "茉莉花(大赛)");
        assertEquals(server.getState().file("perfect_12.mp4").length(), file.length());
        List<OffLineVideo> saved = GreenDaoManager.getmInstance().getMyVideo();
        assertEquals(1, saved.size());
        assertEquals(12, saved.get(0).getVideoId());
        assertEquals(file.getAbsolutePath(), saved.get(0).getVideoPath());

        // Back, then the right toolbar button, opens the downloaded-videos list, which holds the
        // one saved video.
        click(R.id.main_left_layout);
        click(R.id.main_right_layout);
        waitFor(() -> top() instanceof MyVideoFragment);
        assertEquals(1, itemCount(R.id.rv_my_video));
    }

    @Test
    public void failedDownloadSaysSoAndAllowsRetry() {
        VideoPlayerActivity p = openCoachVideo();
        // With the served file deleted, the download request fails.
        assertTrue(server.getState().file("coach_video_101.mp4").delete());
        View button = p.videointroductionView.findViewById(R.id.btn_download);
        button.performClick();
        waitFor(() -> ShadowToast.showedToast("下载失败"));
        // The short settle ensures that no late success toast follows the failure. The button must
        // be enabled again for a retry, and nothing is recorded in the database.
        settle(300);
        assertFalse(ShadowToast.showedToast("下载完成"));
        assertTrue(button.isEnabled());
        assertTrue(GreenDaoManager.getmInstance().getMyVideo().isEmpty());
    }

    @Test
    public void shareHandsVideoToWeChatSdk() {
        // Sharing the competition video must pause the player.
        openPerfectVideo();
        click(R.id.main_right_layout);
        shareToFriend();
        assertFalse(((ExoVideoView) view(R.id.exo_player_view)).getPlayer().getPlayWhenReady());
    }

    @Test
    public void coachVideoShareCarriesItsThumbnail() {
        // Sharing the coach video must pause its player in the same way.
        VideoPlayerActivity p = openCoachVideo();
        p.findViewById(R.id.main_right_layout).performClick();
        shareToFriend();
        assertFalse(((ExoVideoView) p.findViewById(R.id.exo_player_view)).getPlayer().getPlayWhenReady());
    }

    // --- steps through the screens

    /** Taps the share popup's "friend" and waits for the WeChat SDK's answer, which has the thumbnail. */
    private void shareToFriend() {
        WxUtil.getInstance(); // set up, as once the app has talked to WeChat
        View friend = null;
        // The share popup lives in a window of its own, so every window root is searched; the
        // first match is kept.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            friend = friend != null ? friend : root.findViewById(R.id.share_to_wexinfriend);
        }
        // Clearing the log first means only this share's messages are checked below.
        ShadowLog.clear();
        friend.performClick();
        idle();
        assertEquals("好友分享", toast());
        // Under test the WeChat SDK rejects the request at its signature check, and this log line
        // shows the request got as far as sending. Building the thumbnail must not have logged an
        // exception.
        waitFor(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.contains("sendReq failed for wechat app signature check failed")));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("setThumbImage exception")));
    }

    /** Drags the pager by most of its width: -1 towards the next page, 1 back. */
    private void swipe(Activity a, ViewPager pager, int direction) {
        // Layout first gives the pager a width. For example, with a width of 1080 and direction
        // -1, the drag is -756 px. One second of idling lets the pager finish settling on the new
        // page.
        layout(a);
        pager.beginFakeDrag();
        pager.fakeDragBy(direction * pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private DanceCircleFragment openCircle() {
        // Each test starts from the home screen as this logged-in user.
        loginAs("13800000001");
        click(R.id.btn_dance_circle);
        waitFor(() -> top() instanceof DanceCircleFragment
                && ((DanceCircleFragment) top()).rvStarCoach.getAdapter().getItemCount() == 6);
        DanceCircleFragment f = (DanceCircleFragment) top();
        RecyclerView race = getField(f, "rvRaceVideo");
        waitFor(() -> race.getAdapter().getItemCount() == 2);
        return f;
    }

    private void openCoach() {
        DanceCircleFragment f = openCircle();
        row(activity, f.rvStarCoach, 0).performClick();
        waitFor(() -> top() instanceof StarCoachFragment
                && itemCount(R.id.rv_coach_video) == 2);
    }

    private VideoPlayerActivity openCoachVideo() {
        openCoach();
        row(activity, view(R.id.rv_coach_video), 0).performClick();
        // Robolectric only records the started intent, so the player activity is built and set up
        // from it by hand.
        VideoPlayerActivity p = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> p.commentAdapter.getItemCount() == 10);
        return p;
    }

    private void openPerfectVideo() {
        DanceCircleFragment f = openCircle();
        // Tapping the first tile of the first class row opens the competition video as a fragment.
        tile(getField(f, "rvRaceVideo"), 0, 0).performClick();
        waitFor(() -> top() instanceof VideoFragment);
        RecyclerView comments = getField(top(), "rvComment");
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // The player fragment is laid out so that its views have sizes before they are tapped or
        // swiped.
        layout(activity);
    }

    private View tile(RecyclerView classes, int row, int i) {
        // Each class row holds a nested horizontal list; the tile is the holder at the given
        // position of that inner list.
        RecyclerView tiles = row(activity, classes, row).findViewById(R.id.video_list);
        return tiles.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Swipes up with a finger until the list shows its end, letting each swipe's fling come to rest. */
    private void scrollToEnd(RecyclerView rv) {
        layout(activity);
        // At most five swipes are made, stopping once the list cannot scroll further down.
        for (int k = 0; k < 5 && rv.canScrollVertically(1); k++) {
            long t = SystemClock.uptimeMillis();
            float x = rv.getWidth() / 2f;
            float y = rv.getHeight() * 0.8f;
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                // The finger moves up in 10 steps of 10 ms and 7% of the height each, so the
                // release has speed and starts a fling. With a height of 1000 the finger goes from
                // y 800 to y 100.
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * rv.getHeight() * 0.07f, 0));
            }
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - rv.getHeight() * 0.7f, 0));
            // Five seconds of idling let the fling end and any page load triggered by it finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            layout(activity);
        }
    }

    /** Measures and lays out the window at the screen size, as a frame would. */
    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        // Measuring with EXACTLY at the display size gives the decor view the whole screen, as the
        // test has no real frames.
        d.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, w, h);
    }

    private static View row(Activity a, RecyclerView rv, int i) {
        layout(a);
        // scrollToPosition only takes effect at the next layout, so a layout follows it. The first
        // layout makes sure the list has a size to scroll in.
        rv.scrollToPosition(i);
        layout(a);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
