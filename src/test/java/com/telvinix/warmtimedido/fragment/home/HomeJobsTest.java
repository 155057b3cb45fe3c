/*
 * Drives the home area's jobs end to end. Each test logs in or launches through AppTestBase, works
 * the real screens by view id, and checks both what they show and what the stub server's State
 * recorded. Results rest on the stub's seeded users, versions, points and messages, and some tests
 * edit that data before logging in. Asynchronous answers are awaited with waitFor or shown, while
 * dialogs, toasts, popups and started activities are read through Robolectric shadows. WeChat
 * sign-in is simulated by building WXEntryActivity and handing it a SendAuth answer directly.
 */
package com.telvinix.warmtimedido.fragment.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.telvinix.warmtimedido.AppTestBase;
import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.fragment.home.changeuserinfo.ChangeUserInfoFragment;
import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.fragment.home.integralrecord.IntegralRecoardFragment;
import com.telvinix.warmtimedido.fragment.home.login.LoginFragment;
import com.telvinix.warmtimedido.fragment.home.my_download_video.MyVideoFragment;
import com.telvinix.warmtimedido.fragment.home.my_download_video.OfflinePlayerActivity;
import com.telvinix.warmtimedido.fragment.home.news.NewsFragment;
import com.telvinix.warmtimedido.fragment.home.personal.PersonalFragment;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.State;

/** The home area's jobs, each through the app's screens against the server replacement. */
public class HomeJobsTest extends AppTestBase {

    /**
     * The seeded user most tests log in as; the edit-profile test reads the same account back as
     * user(1).
     */
    private static final String PHONE1 = "13800000001";

    /**
     * The resource id the head image's drawable was made from, so the girl and boy avatars are
     * told apart by R.mipmap id rather than by pixels.
     */
    private int iconRes() {
        return shadowOf(((ImageView) view(R.id.iv_head_img)).getDrawable()).getCreatedFromResId();
    }

    // job 1
    @Test
    public void newerVersionOffersUpdateAtStartAndInPersonalCentre() {
        // Logging in triggers the version check, and the seeded versions hold one newer than the
        // app, so the update dialog shows at start.
        loginAs(PHONE1);
        TextDialog atStart = shown(TextDialog.class);
        assertTrue(atStart.isShowing());
        assertEquals("新版本!是否更新!", text(atStart, R.id.tv_title));
        assertEquals("1.新增积分记录\n2.修复已知问题", text(atStart, R.id.content));
        // tv_no is the dialog's decline button; tapping it must close the dialog.
        tap(atStart.findViewById(R.id.tv_no));
        assertFalse(atStart.isShowing());

        click(R.id.iv_head_img);
        // The personal centre's button runs the same check and shows a fresh dialog whose confirm
        // button reads as download.
        click(R.id.btn_get_new_version);
        TextDialog inPersonal = shown(TextDialog.class);
        assertTrue(inPersonal.isShowing());
        assertEquals("下载", text(inPersonal, R.id.tv_yes));
    }

    @Test
    public void sameVersionOffersNothingAndPersonalCentreSaysSo() {
        // Dropping every version above edition 1 leaves nothing newer than the app, so neither the
        // start-up check nor the button offers an update.
        server.getState().versions.removeIf(v -> v.versionEdition > 1);
        loginAs(PHONE1);
        click(R.id.iv_head_img);
        click(R.id.btn_get_new_version);
        waitFor(() -> "已经是最新版本".equals(toast()));
        // getShownDialogs lists every dialog shown during the test, so this proves no TextDialog
        // appeared at all, not just that none is still open.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof TextDialog));
    }

    // job 2
    @Test
    public void downloadSavesUpdateAndHandsItToInstaller() throws Exception {
        loginAs(PHONE1);
        // Accepting the start-up offer starts the download under a ProgressDialog, which is the
        // newest dialog right after the tap.
        tap(shown(TextDialog.class).findViewById(R.id.tv_yes));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The install intent is started only once the download ends, so waiting for it also waits
        // for the file.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI's authority is the package name and read access is granted on it, so the
        // installer receives the APK through the app's own URI.
        assertEquals("com.telvinix.warmtimedido", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(DidoApp.getApkPath(), "Dido.apk");
        // A byte-for-byte comparison with the stub's file proves the download was saved whole as
        // Dido.apk under DidoApp.getApkPath().
        assertArrayEquals(Files.readAllBytes(server.getState().file("Dido.apk").toPath()), Files.readAllBytes(apk.toPath()));
        assertEquals("下载成功", toast());
        assertFalse(progress.isShowing());
    }

    @Test
    public void failedDownloadClosesProgressAndInstallsNothing() {
        // Every version now points at a path the stub does not serve, so the download fails.
        for (State.Version v : server.getState().versions) {
            v.versionURL = server.getBaseUrl() + "/files/gone.apk";
        }
        loginAs(PHONE1);
        tap(shown(TextDialog.class).findViewById(R.id.tv_yes));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closing is the sign that the failure was handled, and no install
        // intent may follow it.
        waitFor(() -> !progress.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // job 3
    @Test
    public void personalCentreShowsStoredUserAndOpensItsRows() {
        loginAs(PHONE1);
        click(R.id.iv_head_img);
        assertTrue(top() instanceof PersonalFragment);
        assertEquals("舞动小芳", text(R.id.tv_user_name));
        // The avatar follows the stored sex; the seeded user is female, which gives the girl
        // image.
        assertEquals(R.mipmap.girl, iconRes());
        click(R.id.btn_change_personal_info);
        assertTrue(top() instanceof ChangeUserInfoFragment);
        // main_left_layout is the toolbar's back control, returning to the personal centre before
        // the next row is opened.
        click(R.id.main_left_layout);
        click(R.id.btn_my_download);
        assertTrue(top() instanceof MyVideoFragment);
        click(R.id.main_left_layout);
        click(R.id.btn_logout);
        assertTrue(top() instanceof LoginFragment);
    }

    // job 4
    @Test
    public void editProfileSavesOnlyTheFormFields() {
        loginAs(PHONE1);
        click(R.id.iv_head_img);
        click(R.id.btn_change_personal_info);
        // The form is prefilled from the stored user, including the female radio button.
        assertEquals("舞动小芳", text(R.id.et_user_name));
        assertEquals("王芳", text(R.id.et_user_real_name));
        assertEquals("1965-03-08", text(R.id.et_user_date));
        assertEquals("北京市朝阳区", text(R.id.et_user_address));
        assertTrue(((RadioButton) view(R.id.rb_female)).isChecked());

        // sex untouched: it stays, and the personal centre shows what was saved
        type(R.id.et_user_name, "小芳老师");
        type(R.id.et_user_address, "北京市海淀区");
        // main_right_layout is the toolbar's save action; on success the app toasts and goes back
        // to the personal centre.
        click(R.id.main_right_layout);
        waitFor(() -> top() instanceof PersonalFragment);
        assertEquals("更新个人信息成功", toast());
        State.User u = server.getState().user(1);
        assertEquals("小芳老师", u.userNickName);
        assertEquals("北京市海淀区", u.userAddress);
        // Sex was never touched, so it must stay 1; this guards against a save resetting fields
        // the user left alone.
        assertEquals(1, u.userSex);
        assertEquals("小芳老师", text(R.id.tv_user_name));
        assertEquals(R.mipmap.girl, iconRes());

        // Switching to male and saving changes the avatar only after the personal centre reloads,
        // so the wait covers both conditions.
        click(R.id.btn_change_personal_info);
        ((RadioButton) view(R.id.rb_male)).setChecked(true);
        click(R.id.main_right_layout);
        waitFor(() -> top() instanceof PersonalFragment && iconRes() == R.mipmap.boy);
        assertEquals(0, server.getState().user(1).userSex);
        // Team, dance value and points are not form fields, so the two saves must leave them as
        // seeded.
        assertEquals(1, u.teamId);
        assertEquals(3000, u.danceValueSum);
        assertEquals(140, server.getState().fresh(u).integralSum);

        click(R.id.main_left_layout);
        // The home page reloads the user asynchronously; the wait ends once the new name is shown
        // there, and the avatar and team are checked after it.
        waitFor(() -> "小芳老师".equals(text(R.id.tv_user_name)));
        assertEquals(R.mipmap.boy, iconRes());
        assertEquals("晨光舞队", text(R.id.tv_user_team));
        click(R.id.iv_head_img);
        assertEquals("小芳老师", text(R.id.tv_user_name));
    }

    @Test
    public void editProfileRefusesEmptyNicknameBirthdayOrAddress() {
        loginAs(PHONE1);
        click(R.id.iv_head_img);
        click(R.id.btn_change_personal_info);
        int[] fields = {R.id.et_user_name, R.id.et_user_date, R.id.et_user_address};
        String[] toasts = {"昵称不能为空", "生日不能为空", "地址不能为空(只用省市区)"};
        // Each required field is emptied in turn and must give its own toast; it is refilled with
        // x so the next round fails only on the next field.
        for (int i = 0; i < fields.length; i++) {
            type(fields[i], "");
            click(R.id.main_right_layout);
            assertEquals(toasts[i], toast());
            // A refused save keeps the edit screen open.
            assertTrue(top() instanceof ChangeUserInfoFragment);
            type(fields[i], "x");
        }
        // No refused save reached the server, so the nickname is still the seeded one.
        assertEquals("舞动小芳", server.getState().user(1).userNickName);
    }

    // job 5
    @Test
    public void logoutOpensLoginAndAnotherUserCanLogIn() {
        loginAs(PHONE1);
        click(R.id.iv_head_img);
        click(R.id.btn_logout);
        assertTrue(top() instanceof LoginFragment);
        // Logging out clears the saved login flag as well as showing the login screen.
        assertFalse(ShareUtil.getInstance().getisLogin());
        // loginAs reuses the running activity, so the second user signs in on the same login
        // screen without a new launch.
        loginAs("13800000002");
        waitFor(() -> "老李".equals(text(R.id.tv_user_name)));
        assertTrue(ShareUtil.getInstance().getisLogin());
        // The second seeded user has no team, and the home page says so in place of a team name.
        assertEquals("未加入舞队", text(R.id.tv_user_team));
    }

    // job 6, and DatePop dims only while shown
    @Test
    public void pointsRecordsListTheChosenMonth() {
        loginAs(PHONE1);
        click(R.id.btn_integral);
        assertTrue(top() instanceof IntegralRecoardFragment);
        // The screen opens on one month holding three records that total 80 of the 140 overall.
        waitFor(() -> text(R.id.tv_month_total).equals("本月总积分:80"));
        assertEquals("总积分:140", text(R.id.tv_total_integral));
        assertEquals("2018-07", text(R.id.tv_date));
        RecyclerView rv = view(R.id.rv_integral_record);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The window is at full alpha before the date popup opens; the popup dims it to 0.8 only
        // while it is shown.
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0f);

        click(R.id.btn_choose_date);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0.001f);
        ListView months = pop.getContentView().findViewById(R.id.lv_date);
        assertEquals(2, months.getAdapter().getCount());
        // Picking the second of the two months reloads the list with two records totalling 60, and
        // 80 + 60 matches the overall 140. The popup then closes and alpha returns to 1.0.
        months.performItemClick(null, 1, 1);
        waitFor(() -> text(R.id.tv_month_total).equals("本月总积分:60"));
        assertEquals("2018-06", text(R.id.tv_date));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertFalse(pop.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0f);
    }

    // job 7
    @Test
    public void newsListsTheUsersMessages() {
        loginAs(PHONE1);
        click(R.id.btn_news);
        assertTrue(top() instanceof NewsFragment);
        RecyclerView rv = view(R.id.rv_news);
        // The adapter is set only when the messages arrive, so the wait checks for it before
        // counting rows.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // The first message comes from the user's team and the second is a system message; row
        // lays the list out so both rows exist.
        assertEquals("晨光舞队", text(row(rv, 0), R.id.tv_user_name));
        assertEquals("本周六早上七点公园集合排练。", text(row(rv, 0), R.id.tv_news_content));
        assertEquals("系统消息", text(row(rv, 1), R.id.tv_user_name));
    }

    // job 8
    @Test
    public void myDownloadsPlayAndDeleteSavedVideos() throws Exception {
        loginAs(PHONE1);
        // The test stores two video files and their OffLineVideo rows itself, so the list has
        // entries without any download.
        File a = new File(DidoApp.getvideoPath(), "a.mp4");
        File b = new File(DidoApp.getvideoPath(), "b.mp4");
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{2});
        GreenDaoManager.getmInstance().saveMyVideo(new OffLineVideo(null, 11, "晨练舞", a.getPath()));
        GreenDaoManager.getmInstance().saveMyVideo(new OffLineVideo(null, 12, "扇子舞", b.getPath()));
        click(R.id.iv_head_img);
        click(R.id.btn_my_download);
        RecyclerView rv = view(R.id.rv_my_video);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("晨练舞", text(row(rv, 0), R.id.tv_video_name));

        // Outside check mode a tap on a row starts OfflinePlayerActivity for that video. The test
        // builds the activity from that intent to see it plays at once, with the video's name as
        // its title.
        tap(row(rv, 1));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflinePlayerActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<OfflinePlayerActivity> player = Robolectric.buildActivity(OfflinePlayerActivity.class, play).setup();
        ExoVideoView video = player.get().findViewById(R.id.exo_player_view);
        assertTrue(video.getPlayer().getPlayWhenReady());
        assertEquals("扇子舞", text(video, R.id.exo_player_controller_title));
        // The player is taken through pause, stop and destroy so it does not outlive the test.
        player.pause().stop().destroy();

        // The right toolbar action enters check mode and relabels itself as delete; a tap on a row
        // then selects it instead of playing.
        click(R.id.main_right_layout);
        assertEquals("删除", text(R.id.toolbar_right_text));
        tap(row(rv, 0));
        // Deleting removes only the selected video's file and database row. The list shrinks to
        // one and the toolbar label returns to choose.
        click(R.id.main_right_layout);
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(1, GreenDaoManager.getmInstance().getMyVideo().size());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("选择", text(R.id.toolbar_right_text));
        tap(row(rv, 0));
        assertNotNull("out of check mode a tap plays", shadowOf(activity).getNextStartedActivity());
    }

    // job 9
    @Test
    public void weChatSignInLogsInTheAccountsUser() {
        launch();
        assertTrue(top() instanceof LoginFragment);
        // This code belongs to the stub's WeChat account linked to user 3, who must end up logged
        // in with that account's nickname.
        deliverWeChatAnswer("wxcode-3", BaseResp.ErrCode.ERR_OK);
        waitFor(() -> top() instanceof HomePageFragment);
        assertEquals(3L, ShareUtil.getInstance().getUserID());
        waitFor(() -> "微信舞友".equals(text(R.id.tv_user_name)));
    }

    @Test
    public void weChatSignInOfNewAccountMakesUserAndCancelStaysOnLogin() {
        launch();
        // A cancelled answer only shows a toast and leaves the login screen in place.
        deliverWeChatAnswer("", BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("你取消了登陆", toast());
        assertTrue(top() instanceof LoginFragment);
        // A code for an account no user holds yet makes the server create a user with that
        // account's nickname and sex 0, and the app logs in as that user.
        deliverWeChatAnswer("wxcode-new", BaseResp.ErrCode.ERR_OK);
        waitFor(() -> top() instanceof HomePageFragment);
        State.User u = server.getState().userByWx("oWx0000009");
        assertEquals("新舞友", u.userNickName);
        assertEquals(0, u.userSex);
        assertEquals(u.userId, ShareUtil.getInstance().getUserID());
    }

    @Test
    public void weChatSignInWithAnExpiredCodeFailsAndLogsNobodyIn() {
        launch();
        // The counter is hooked in after launch, so only login calls answered from here on are
        // counted.
        AtomicInteger logins = answered("api/user/login");
        deliverWeChatAnswer("wxcode-expired", BaseResp.ErrCode.ERR_OK);
        waitFor(() -> "授权失败".equals(toast()));
        // A further 300 ms of looper time shows that no login call follows the failed
        // authorisation.
        settle(300);
        assertEquals(0, logins.get());
        assertTrue(top() instanceof LoginFragment);
    }

    /** What the WeChat app does after the user answers: it opens WXEntryActivity with the SendAuth answer. */
    private void deliverWeChatAnswer(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wxsgdido";
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the answer as extras the SDK can read back, which is how the Intent
        // carries it to the activity.
        resp.toBundle(bundle);
        Intent intent = new Intent(activity, WXEntryActivity.class).putExtras(bundle);
        // setup runs onCreate and the rest of the start-up lifecycle, as when WeChat opens the
        // activity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        idle();
        // the SDK's handleIntent (run by onCreate) refuses an Intent that WeChat did not sign: hand over the answer
        entry.onResp(resp);
        // Idling afterwards runs whatever the answer posted to the main thread before the caller
        // checks the screen.
        idle();
    }
}
