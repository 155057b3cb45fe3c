/*
 * Tests for the login screen and home page. They drive the app through the AppTestBase helpers,
 * which launch the app, type, click, wait, and read toasts, views and the top fragment. They check
 * the results against the stub server's State, which records sent SMS codes, users and ads. Each
 * test starts either from a bare launch or from loginAs, which is already logged in. Results that
 * arrive over the network are awaited with waitFor; checks done before any request are asserted at
 * once.
 */
package com.telvinix.warmtimedido.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.telvinix.warmtimedido.AppTestBase;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.fragment.home.login.LoginFragment;
import com.telvinix.warmtimedido.fragment.home.personal.PersonalFragment;
import com.telvinix.warmtimedido.utils.DanceForceToLevel;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

import org.junit.Test;

import stubserver.State;

/** SMS code, phone login, home page summary and ads, back on the first screens. */
public class LoginJobsTest extends AppTestBase {

    /**
     * A phone the stub state already holds as a user in a team; tests read that user back with
     * userByPhone to compare ids, token and profile.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void validPhoneEnablesLoginAndTheCodeIsSentWithACountdown() {
        launch();
        type(R.id.et_phone_number, PHONE);
        // Login is enabled by a well-formed phone alone, before any code is typed.
        assertTrue(view(R.id.btn_login).isEnabled());
        click(R.id.btn_get_check_code);
        // The toast follows the server's answer, so it is awaited before the stored code and the
        // countdown label are checked.
        waitFor(() -> "验证码已发送,请注意查收".equals(toast()));
        assertTrue(server.getState().smsCodes.containsKey(PHONE));
        assertTrue(text(R.id.btn_get_check_code).startsWith("重新发送("));
        assertFalse(view(R.id.btn_get_check_code).isEnabled());
    }

    @Test
    public void malformedPhoneShowsItsToastAndSendsNothing() {
        launch();
        // Seven digits only, so login stays disabled and the code request is refused locally.
        type(R.id.et_phone_number, "1380000");
        assertFalse(view(R.id.btn_login).isEnabled());
        click(R.id.btn_get_check_code);
        // Asserted without waiting: the format check runs before any request, which is why no SMS
        // code is recorded on the server.
        assertEquals("手机号码格式不正确", toast());
        assertTrue(server.getState().smsCodes.isEmpty());
    }

    @Test
    public void emptyPhoneShowsItsToastAndSendsNothing() {
        launch();
        click(R.id.btn_get_check_code);
        assertEquals("手机号码不能为空", toast());
        assertTrue(server.getState().smsCodes.isEmpty());
    }

    @Test
    public void wrongCodeKeepsTheLoginScreen() {
        launch();
        type(R.id.et_phone_number, PHONE);
        click(R.id.btn_get_check_code);
        waitFor(() -> server.getState().smsCodes.containsKey(PHONE));
        String code = server.getState().smsCodes.get(PHONE).code;
        // Picks a code that cannot match the real one: if the server sent "000000" it types
        // "111111", otherwise "000000".
        type(R.id.et_check_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.btn_login);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(top() instanceof LoginFragment);
        assertFalse(ShareUtil.getInstance().getisLogin());
    }

    @Test
    public void loginStoresTheUserAndTheHomePageShowsIt() {
        loginAs(PHONE);
        State.User u = server.getState().userByPhone(PHONE);
        assertTrue(ShareUtil.getInstance().getisLogin());
        assertEquals(u.userId, ShareUtil.getInstance().getUserID());
        assertEquals(u.token, GreenDaoManager.getmInstance().getToken());
        // The profile fields fill from the home page's own request; only the first is awaited, so
        // the rest are expected from the same answer.
        waitFor(() -> "140".equals(text(R.id.tv_integral)));
        assertEquals("舞动小芳", text(R.id.tv_user_name));
        assertEquals("晨光舞队", text(R.id.tv_user_team));
        assertEquals("3000", text(R.id.tv_dance_force));
        assertEquals("舞师", text(R.id.tv_dance_level));
    }

    @Test
    public void newPhoneGetsANewUserWithoutTeam() {
        loginAs("13900000009");
        // An unknown phone gets a fresh user named from its last four digits: "13900000009" gives
        // "用户0009".
        waitFor(() -> "用户0009".equals(text(R.id.tv_user_name)));
        assertEquals("未加入舞队", text(R.id.tv_user_team));
    }

    @Test
    public void homeShowsWhatTheServerReturnedLast() {
        loginAs(PHONE);
        waitFor(() -> "3000".equals(text(R.id.tv_dance_force)));
        State.User u = server.getState().userByPhone(PHONE);
        // Changed straight in the stub state, not through the app, so only a new request can make
        // the home page show these values.
        u.userNickName = "新名字";
        u.danceValueSum = 6000;
        click(R.id.iv_head_img);
        assertTrue(top() instanceof PersonalFragment);
        ((PersonalFragment) top()).pop();
        waitFor(() -> "6000".equals(text(R.id.tv_dance_force)));
        assertEquals("新名字", text(R.id.tv_user_name));
        assertEquals("新名字", GreenDaoManager.getmInstance().getUser().getUserNickName());
    }

    @Test
    public void unknownTokenIsRefused() {
        // Seeds a logged-in session whose token the server never issued; launch then sends it and
        // the server refuses it.
        UserInfoJson stale = new UserInfoJson();
        stale.setUserId(1L);
        stale.setToken("expired");
        ShareUtil.getInstance().setUserID(1L);
        GreenDaoManager.getmInstance().saveUser(stale);
        ShareUtil.getInstance().setIsLogin(1);
        launch();
        waitFor(() -> "用户验证失败".equals(toast()));
    }

    @Test
    public void homePagerShowsOnePageAndOneDotPerAd() {
        loginAs(PHONE);
        // The home pager shows only ads of type 1; other types in the same list are not counted.
        long ads = server.getState().ads.stream().filter(a -> a.adType == 1).count();
        ViewPager pages = view(R.id.vp_goods);
        // The adapter is null until the ads answer arrives, hence the null check inside the wait.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == ads);
        assertEquals(ads, ((ViewGroup) view(R.id.layout_dot)).getChildCount());
    }

    @Test
    public void firstBackOnLoginAndHomeKeepsTheScreen() {
        launch();
        // Only the first back press is checked: it shows the press-again toast and leaves the
        // screen in place, both before and after login.
        activity.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertTrue(top() instanceof LoginFragment);
        loginAs(PHONE);
        activity.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertTrue(top() instanceof HomePageFragment);
    }

    @Test
    public void progressCountsFromTheLowerBoundOfEachBand() {
        // Both values sit halfway into their bands, so progress must be counted from each band's
        // lower bound, not from zero.
        assertEquals(50f, DanceForceToLevel.progress(28600), 0.01f);
        assertEquals(50f, DanceForceToLevel.progress(13400), 0.01f);
    }
}
