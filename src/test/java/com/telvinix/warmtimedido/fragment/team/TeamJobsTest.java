/*
 * Tests the dance-team pages on top of TeamTestBase, whose helpers open a user's team page, read
 * and tap the toolbar's right button, decode QR images, accept dialogs and reach stub users by id.
 * The stub state seeds user 1 as leader of team 1, with user 3 also a member, and user 2 without a
 * team. Several tests change that state directly before acting, then check both the screens and
 * the server's records. Team QR codes carry "1/" followed by the team id, and the scan helper
 * feeds such codes through the scanner view.
 */
package com.telvinix.warmtimedido.fragment.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.lzy.okgo.OkGo;
import com.mylhyl.zxing.scanner.ScannerView;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.dialog.LoadingDialog;
import com.telvinix.warmtimedido.fragment.danceteam.createteam.CreateTeamFragment;
import com.telvinix.warmtimedido.fragment.danceteam.createteamsuccess.CreateTeamSuccessFragment;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.DanceTeamHomeFragment;
import com.telvinix.warmtimedido.fragment.danceteam.joindanceteam.JoinDanceTeamFragment;
import com.telvinix.warmtimedido.fragment.danceteam.team_member.TeamMemberFragment;
import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.fragment.qrcode.ScanFragment;
import com.telvinix.warmtimedido.utils.AppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.State;

/** My team, create, scan and apply, members, leave, share. */
public class TeamJobsTest extends TeamTestBase {

    @Test
    public void myTeamShowsTheTeamAndTheLeaderGetsTheManageButton() throws Exception {
        openTeam("13800000001");
        waitFor(() -> "晨光舞队".equals(text(R.id.tv_team_name)));
        assertEquals("舞动小芳", text(R.id.tv_team_leader));
        assertEquals("每天清晨在人民公园跳广场舞,欢迎加入!", text(R.id.tv_team_introduction));
        assertEquals("1/1", qrOf(view(R.id.iv_team_qr_code)));
        // The member-management label appears only once the page finds the user is the leader.
        waitFor(() -> "成员管理".equals(rightText()));
    }

    @Test
    public void aUserWithoutTeamCreatesOne() throws Exception {
        openTeam("13800000002");
        // A user without a team gets the team details hidden and offers of create or scan instead.
        waitFor(() -> view(R.id.view_team_home).getVisibility() == View.GONE);
        assertTrue(view(R.id.btn_scan).isShown());
        assertEquals("", rightText());
        click(R.id.btn_create_team);
        assertTrue(top() instanceof CreateTeamFragment);
        // each missing field in turn names itself
        int[] fields = {R.id.et_area, R.id.et_city, R.id.et_province, R.id.et_team_introduction, R.id.et_team_name};
        String[] toasts = {"区不能为空", "城市不能为空", "省不能为空", "舞队介绍不能为空", "舞队名不能为空", "舞队封面不能为空"};
        String[] values = {"浦东新区", "上海市", "上海市", "黄浦江边一起跳", "江风舞队"};
        for (int i = 0; i < toasts.length; i++) {
            tapRight();
            assertEquals(toasts[i], toast());
            if (i < fields.length) {
                type(fields[i], values[i]);
            }
        }
        // the cover, through the image picker replacement
        File cover = new File(Environment.getExternalStorageDirectory(), "cover.png");
        cover.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cover)) {
            AppUtil.CreateQrCode("cover").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(R.id.iv_team_image);
        pick(cover);

        tapRight();
        waitFor(() -> top() instanceof CreateTeamSuccessFragment);
        State.User u = user(2);
        assertEquals("江风舞队", u.danceTeamName);
        // The new team's QR holds "1/" plus the team id the server gave it.
        assertEquals("1/" + u.teamId, qrOf(view(R.id.iv_team_qr_code)));

        click(R.id.main_left_layout);
        waitFor(() -> top() instanceof DanceTeamHomeFragment && "江风舞队".equals(text(R.id.tv_team_name)));
        // The creator, user 2, is now shown as the leader.
        assertEquals("老李", text(R.id.tv_team_leader));
    }

    @Test
    public void leavingTheTeamPageBeforeItsCallsAnswerShowsTheHomePage() {
        loginAs("13800000001");
        CountDownLatch answers = new CountDownLatch(1);
        // Every request is held until the latch opens, so the team page's calls are still pending
        // when the page is left.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                answers.await();
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build());
        // an answer that reaches a left page throws on the main thread, where RxJava hands it on
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Errors thrown after a page is gone reach RxJava's global handler; it is captured here
        // and reset in finally so other tests are not affected.
        RxJavaPlugins.setErrorHandler(crash::set);
        try {
            click(R.id.btn_dance_team);
            assertTrue(top() instanceof DanceTeamHomeFragment);
            // back closes the loading dialog, then leaves the page
            shown(LoadingDialog.class).onBackPressed();
            activity.onBackPressed();
            idle();
            // Releases the held answers only after the page is gone; they must arrive without any
            // error and leave the home page on top.
            answers.countDown();
            settle(500);
            assertNull(crash.get());
            assertTrue(top() instanceof HomePageFragment);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Scans a picture of a QR code with the scanner replacement from the home page. */
    void scan(String content) {
        click(R.id.btn_scan);
        assertTrue(top() instanceof ScanFragment);
        ScannerView scanner = view(R.id.scanner_view);
        // The scanner must decode exactly the text that was encoded before the app handles the
        // result.
        assertEquals(content, scanner.decodeBitmap(AppUtil.CreateQrCode(content)).getText());
        idle();
    }

    @Test
    public void scanATeamCodeAndApplyToJoin() {
        loginAs("13800000002");
        // A code not in the team form is refused with a toast, and the home page stays.
        scan("http://example.com/1");
        assertEquals("二维码错误", toast());
        assertTrue(top() instanceof HomePageFragment);

        scan("1/1");
        assertTrue(top() instanceof JoinDanceTeamFragment);
        waitFor(() -> "晨光舞队".equals(text(R.id.tv_team_name)));
        assertEquals("舞动小芳", text(R.id.tv_team_leader));
        assertFalse(view(R.id.btn_exit_team).isShown());
        assertFalse(view(R.id.btn_member).isShown());

        tapRight();
        waitFor(() -> "申请成功,请耐心等待队长通过".equals(toast()));
        // After applying, the apply button is disabled, and the user stays out of the team until
        // the leader accepts.
        assertFalse(view(R.id.main_right_layout).isEnabled());
        assertEquals(0, user(2).teamId);

        // a second application is refused by the server
        click(R.id.main_left_layout);
        scan("1/1");
        waitFor(() -> "晨光舞队".equals(text(R.id.tv_team_name)));
        tapRight();
        // The stub server refuses the second application from the same user.
        waitFor(() -> "修改失败".equals(toast()));
    }

    @Test
    public void aMemberOfATeamCannotApply() {
        loginAs("13800000001");
        scan("1/1");
        waitFor(() -> "晨光舞队".equals(text(R.id.tv_team_name)));
        tapRight();
        waitFor(() -> "修改失败".equals(toast()));
    }

    @Test
    public void membersKickTwiceAndMakeLeader() {
        // Seeds user 2 into team 1 alongside the leader and user 3, so three members are listed.
        user(2).teamId = 1;
        openTeam("13800000001");
        waitFor(() -> "成员管理".equals(rightText()));
        tapRight();
        assertTrue(top() instanceof TeamMemberFragment);
        RecyclerView rv = view(R.id.rv_member);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View leaderRow = row(rv, 0);
        assertEquals("舞动小芳", text(leaderRow, R.id.tv_user_name));

        // On the leader's own row, kick and make-leader are refused with toasts before any confirm
        // dialog.
        leaderRow.findViewById(R.id.tv_kick).performClick();
        assertEquals("你不能把自己逐出舞队", toast());
        leaderRow.findViewById(R.id.tv_change_leader).performClick();
        assertEquals("你已经是队长", toast());

        // kick 老李 (row 1), then 微信舞友, which moved up to row 1
        row(rv, 1).findViewById(R.id.tv_kick).performClick();
        dialogYes();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("逐出成功", toast());
        assertEquals("微信舞友", text(row(rv, 1), R.id.tv_user_name));
        row(rv, 1).findViewById(R.id.tv_kick).performClick();
        dialogYes();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(0, user(2).teamId);
        assertEquals(0, user(3).teamId);
        // The server records both kicked users as out of any team, with the team name cleared.
        assertNull(user(3).danceTeamName);
    }

    @Test
    public void makeLeaderHandsTheTeamOverAndTheManageButtonGoes() {
        openTeam("13800000001");
        waitFor(() -> "成员管理".equals(rightText()));
        click(R.id.btn_member);
        RecyclerView rv = view(R.id.rv_member);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is the only other member; handing over the team moves back to the team page, where
        // the manage label goes.
        row(rv, 1).findViewById(R.id.tv_change_leader).performClick();
        dialogYes();
        waitFor(() -> top() instanceof DanceTeamHomeFragment);
        assertTrue(ShadowToast.showedToast("转让成功"));
        waitFor(() -> "微信舞友".equals(text(R.id.tv_team_leader)));
        waitFor(() -> "".equals(rightText()));
    }

    @Test
    public void aMemberLeavesTheTeam() {
        // Seeds user 2 as a member with the team's name, so the team page shows it.
        user(2).teamId = 1;
        user(2).danceTeamName = "晨光舞队";
        openTeam("13800000002");
        waitFor(() -> "晨光舞队".equals(text(R.id.tv_team_name)));
        click(R.id.btn_exit_team);
        dialogYes();
        waitFor(() -> top() instanceof HomePageFragment);
        assertEquals("退出成功", toast());
        waitFor(() -> "未加入舞队".equals(text(R.id.tv_user_team)));
        assertEquals(0, user(2).teamId);
    }

    @Test
    public void aLeaderLeavesOnlyWhenAlone() {
        openTeam("13800000001");
        waitFor(() -> "晨光舞队".equals(text(R.id.tv_team_name)));
        click(R.id.btn_exit_team);
        dialogYes();
        // The leader cannot leave while user 3 is still a member; the server keeps the team id.
        waitFor(() -> "修改失败".equals(toast()));
        assertEquals(1, user(1).teamId);

        // Removes the last other member directly in the stub state, so the next leave succeeds.
        user(3).teamId = 0;
        click(R.id.btn_exit_team);
        dialogYes();
        waitFor(() -> top() instanceof HomePageFragment);
        waitFor(() -> "未加入舞队".equals(text(R.id.tv_user_team)));
        // With its leader gone the team no longer exists, so scanning its code finds no data.
        scan("1/1");
        waitFor(() -> "暂无数据".equals(toast()));
    }

    @Test
    public void shareTheTeamQrReachesTheWeChatSdk() {
        openTeam("13800000001");
        waitFor(() -> "晨光舞队".equals(text(R.id.tv_team_name)));
        // Clears old logs so only this share's SDK output is inspected.
        ShadowLog.clear();
        click(R.id.btn_share_qrcode);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.share_to_wexinfriend).performClick();
        boolean sent = false;
        // The WeChat SDK logs under this tag, and a message starting with "sendReq" shows the
        // share request reached it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            sent |= item.msg.startsWith("sendReq");
        }
        assertTrue("WxUtil.ShareBitmap did not reach the SDK's sendReq", sent);
    }
}
