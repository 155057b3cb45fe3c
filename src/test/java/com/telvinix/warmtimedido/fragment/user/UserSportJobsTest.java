/*
 * Checks the profile and sport screens from the home page: rankings, the three leaderboards,
 * dance-force records by month, certifications (list, photo viewer, adding with checks field by
 * field and a photo upload), awards, equipment, step bar charts and the wristband's Bluetooth
 * search. openProfile logs in, opens the profile and checks the equipment bonus before each
 * profile test goes on. Charts are read by reflection from fields of the top fragment. Bluetooth
 * discovery is driven by sending the system broadcasts to the activity. Picker and
 * enable-Bluetooth answers are fed back through receiveResult. The helpers at the end collect a
 * list's rows and click dialog list items.
 */
package com.telvinix.warmtimedido.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.telvinix.warmtimedido.AppTestBase;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.fragment.sport.smartwristband.SmartWristbandFragment;
import com.telvinix.warmtimedido.fragment.sport.sportinfo.SportInfoFragment;
import com.telvinix.warmtimedido.fragment.user.addtechicallevel.AddTechicalLevelFragment;
import com.telvinix.warmtimedido.fragment.user.leaderboard.LeaderBoardFragment;
import com.telvinix.warmtimedido.fragment.user.leaderboard.LeaderboardView;
import com.telvinix.warmtimedido.fragment.user.techlevel.TechLevelFragment;
import com.telvinix.warmtimedido.fragment.user.userinfo.UserInfoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


/** The user and sport jobs, each from the home page of user 1 (13800000001) unless said otherwise. */
public class UserSportJobsTest extends AppTestBase {

    /**
     * The personal place 第2名 matches the rank 2 shown on the leaderboard test's personal board.
     */
    @Test
    public void profileShowsRankingsAndEquipmentBonus() {
        openProfile("13800000001");
        assertEquals("第2名", text(R.id.tv_personal_ranking));
        assertEquals("第1名", text(R.id.tv_team_ranking));
        assertEquals("舞动小芳", text(R.id.tv_info_nickname));
    }

    @Test
    public void leaderboardsListDancersTeamMembersAndTeams() {
        openProfile("13800000001");
        // The wait ends only when all three boards are filled: three dancers, two team members and
        // one team. A lookup by id on a board returns its first match, which reads 2 here, while
        // the list's first row from rows(rv(...)) is a different dancer.
        click(R.id.btn_dance_force_Leaderboard);
        LeaderBoardFragment f = (LeaderBoardFragment) top();
        waitFor(() -> count(f.personalLeaderboard) == 3 && count(f.personalInTeamLeaderboard) == 2 && count(f.teamLeaderBoard) == 1);
        assertEquals("2", text(f.personalLeaderboard, R.id.tv_ranking_num));
        assertEquals("3000", text(f.personalLeaderboard, R.id.tv_dance_force));
        assertEquals("(12)", text(f.personalLeaderboard, R.id.tv_thumb_num));
        assertEquals("微信舞友", text(rows(rv(f.personalLeaderboard)).get(0), R.id.tv_user_name));
        assertEquals("2", text(f.personalInTeamLeaderboard, R.id.tv_ranking_num));
        assertEquals("晨光舞队", text(f.teamLeaderBoard, R.id.tv_user_name));
        assertEquals("16000", text(f.teamLeaderBoard, R.id.tv_dance_force));
        assertEquals(2, ((ViewGroup) f.teamLeaderBoard.findViewById(R.id.container_view_star)).getChildCount());

        // a swipe to the second page, then a tap on the first tab leads back to the first page
        ViewPager pager = view(R.id.vp_leader_board);
        // The pager is moved to page 1 directly, and tapping the first tab brings it back to page
        // 0. The checked tab's text then turns white.
        pager.setCurrentItem(1);
        idle();
        click(R.id.rb_personal_ranking);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) view(R.id.rb_personal_ranking)).getCurrentTextColor());
    }

    @Test
    public void withoutTeamOnlyThePersonalLeaderboardFills() {
        // User 2 has no team, so a toast comes first and only the personal board loads; this user
        // is third of three. The team member and team boards hold no items.
        openProfile("13800000002");
        click(R.id.btn_dance_force_Leaderboard);
        assertEquals("你还未加入舞队", toast());
        LeaderBoardFragment f = (LeaderBoardFragment) top();
        waitFor(() -> count(f.personalLeaderboard) == 3);
        assertEquals("3", text(f.personalLeaderboard, R.id.tv_ranking_num));
        assertEquals("老李", text(f.personalLeaderboard, R.id.tv_user_name));
        assertEquals(0, count(f.personalInTeamLeaderboard));
        assertEquals(0, count(f.teamLeaderBoard));
    }

    @Test
    public void danceForceRecordListsTheNewestPeriodThenTheChosenOne() {
        openProfile("13800000001");
        // The newest period, 2018-07, loads first. Its total of 700 is -200 + 900 from its two
        // rows. The date popup lists two periods, and index 1 is 2018-06 with a total of 2300.
        click(R.id.btn_recorde_info);
        waitFor(() -> text(R.id.tv_month_total).equals("本月总舞力值:700"));
        assertEquals("舞力值:3000", text(R.id.tv_total_dance_force));
        assertEquals("2018-07", text(R.id.tv_date));
        List<View> rows = rows(view(R.id.rv_dance_force_record));
        assertEquals(2, rows.size());
        assertEquals("缺席排练降低舞力值-200", text(rows.get(0), R.id.tv_usage));
        assertEquals("每日跳舞获得舞力值900", text(rows.get(1), R.id.tv_usage));

        click(R.id.btn_choose_date);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView dates = pop.getContentView().findViewById(R.id.lv_date);
        assertEquals(2, dates.getAdapter().getCount());
        dates.performItemClick(null, 1, 1);
        waitFor(() -> text(R.id.tv_month_total).equals("本月总舞力值:2300"));
        assertEquals("2018-06", text(R.id.tv_date));
        assertEquals("参加比赛获得舞力值1500", text(rows(view(R.id.rv_dance_force_record)).get(0), R.id.tv_usage));
    }

    @Test
    public void certificationsListAndASinglePhotoOpensAndClosesOnTap() {
        openProfile("13800000001");
        click(R.id.m_btn_tv_technical_info);
        waitFor(() -> itemCount(R.id.rv_tech) == 2);
        List<View> rows = rows(view(R.id.rv_tech));
        assertEquals("广场舞裁判员证", text(rows.get(0), R.id.tv_category));
        assertEquals("国家级", text(rows.get(0), R.id.tv_level));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.is_checked).getVisibility());
        assertEquals("一级", text(rows.get(1), R.id.tv_level));
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.is_checked).getVisibility());

        tap(rows.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.view);
        assertEquals(1, pager.getAdapter().getCount());
        pager.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addCertificationChecksEachFieldThenUploadsAndTheListReloads() throws Exception {
        // Each save tap reports the first missing field, in order: level, date, issuing body,
        // first photo. Choosing a level before a category is refused. The category is then changed
        // from 0 to 1, and the second pick replaces the level shown.
        openProfile("13800000001");
        click(R.id.m_btn_tv_technical_info);
        waitFor(() -> itemCount(R.id.rv_tech) == 2);
        click(R.id.main_right_layout);
        assertTrue(top() instanceof AddTechicalLevelFragment);

        click(R.id.main_right_layout);
        assertEquals("未选择证书等级", toast());
        click(R.id.tv_certificate);
        assertEquals("请先选择类别", toast());
        assertEquals("导师级", pick(R.id.tv_category, 0, R.id.tv_certificate, 4));
        click(R.id.main_right_layout);
        assertEquals("未选择发证日期", toast());
        assertEquals("国家级", pick(R.id.tv_category, 1, R.id.tv_certificate, 3));

        click(R.id.tv_get_time);
        pickDate(2019, 5, 1);
        assertEquals("2019/5/1", text(R.id.tv_get_time));
        click(R.id.main_right_layout);
        assertEquals("未填写发证单位", toast());
        type(R.id.ed_access, "中国广场舞协会");
        click(R.id.main_right_layout);
        assertEquals("未选择第一张照片", toast());

        // A blank 40x30 PNG is written to the cache dir and handed back as ImagePicker's result
        // items, so the picker screen itself is never built.
        click(R.id.btn_photo_one);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cert.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(photo.getAbsolutePath()));
        shadowOf(activity).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
        click(R.id.main_right_layout);

        // Saving uploads and returns to TechLevelFragment, where the new certificate is first of
        // three rows and opens one photo.
        waitFor(() -> top() instanceof TechLevelFragment && itemCount(R.id.rv_tech) == 3);
        View row = rows(view(R.id.rv_tech)).get(0);
        assertEquals("广场舞裁判员证", text(row, R.id.tv_category));
        assertEquals("国家级", text(row, R.id.tv_level));
        assertEquals("中国广场舞协会", text(row, R.id.tv_assess));
        assertEquals("2019/5/1", text(row, R.id.tv_time));
        row.performClick();
        assertEquals(1, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.view)).getAdapter().getCount());
    }

    @Test
    public void awardsListTheUsersRecordsNewestFirst() {
        // Two awards, with 全国广场舞大赛 listed before 市广场舞比赛.
        openProfile("13800000001");
        click(R.id.btn_rewards_info);
        waitFor(() -> itemCount(R.id.rv_rewards) == 2);
        List<View> rows = rows(view(R.id.rv_rewards));
        assertEquals("全国广场舞大赛", text(rows.get(0), R.id.tv_category));
        assertEquals("一等奖", text(rows.get(0), R.id.tv_level));
        assertEquals("中国广场舞协会", text(rows.get(0), R.id.tv_assess));
        assertEquals("市广场舞比赛", text(rows.get(1), R.id.tv_category));
    }

    @Test
    public void equipmentListsBonusDatesAndDaysLeft() {
        // The label texts keep their spacing as shown. Row 2 reads 有效天数:0.
        openProfile("13800000001");
        click(R.id.btn_equip_info);
        waitFor(() -> itemCount(R.id.rv) == 3);
        List<View> rows = rows(view(R.id.rv));
        assertEquals("炫彩舞鞋", text(rows.get(0), R.id.tv_armor_name));
        assertEquals("装备属性:  5.0%", text(rows.get(0), R.id.tv_armor_Attributes));
        assertEquals("装备有效期:   2018/07/01-2030/07/01", text(rows.get(0), R.id.tv_armor_data));
        assertEquals("有效天数:0", text(rows.get(2), R.id.tv_armor_time));
    }

    @Test
    public void stepChartsShowOneBarPerRecordLabelledWithItsTime() {
        // The three chart fields are read by reflection from SportInfoFragment, and the wait ends
        // when all three have data. The week chart has seven bars and the month chart nine.
        loginAs("13800000001");
        click(R.id.btn_walk);
        assertTrue(top() instanceof SportInfoFragment);
        BarChart week = chart("bcWeek");
        BarChart month = chart("bcMonth");
        BarChart year = chart("bcYear");
        waitFor(() -> week.getData() != null && month.getData() != null && year.getData() != null);
        assertBars(week, "周一", 9000, "周二", 4300, "周三", 12000);
        assertEquals(7, entries(week).size());
        assertBars(month, "07-02", 7300, "07-09", 5400, "07-16", 9000);
        assertEquals(9, entries(month).size());
        assertBars(year, "6月", 14300, "7月", 66700);
    }

    @Test
    public void stepChartsStayEmptyWithoutRecords() {
        // The wait ends once answered() has counted three answers to paths under /api/sport/.
        // settle(300) then gives the screen time to finish. Each chart must still have no data,
        // and its noDataText field is read by reflection.
        loginAs("13800000002");
        AtomicInteger answers = answered("/api/sport/");
        click(R.id.btn_sport_watch);
        waitFor(() -> answers.get() == 3);
        settle(300);
        for (String name : new String[]{"bcWeek", "bcMonth", "bcYear"}) {
            assertNull(chart(name).getData());
            assertEquals("对不起,找不到你的运动数据", ReflectionHelpers.getField(chart(name), "noDataText"));
        }
    }

    @Test
    public void wristbandSearchListsFoundDevicesWhenBluetoothIsOn() {
        // With Bluetooth on, opening the screen starts discovery. Devices come in through
        // ACTION_FOUND broadcasts, and a device without a name is listed as 未知蓝牙设备.
        // ACTION_DISCOVERY_FINISHED ends the search with a toast.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        openWristband();
        assertEquals("蓝牙扫描中", toast());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice band = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(band).setName("滴动手环");
        found(band);
        found(ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:02"));
        List<View> rows = rows(view(R.id.rv_watch_list));
        assertEquals(2, rows.size());
        assertEquals("滴动手环", text(rows.get(0), R.id.tv_device_name));
        assertEquals("AA:BB:CC:DD:EE:01", text(rows.get(0), R.id.tv_device_mac));
        assertEquals("未知蓝牙设备", text(rows.get(1), R.id.tv_device_name));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        assertEquals("蓝牙搜索结束", toast());
    }

    @Test
    public void wristbandAsksToTurnBluetoothOnAndLeavesWhenRefused() {
        // With Bluetooth off, the app asks through ACTION_REQUEST_ENABLE. A RESULT_CANCELED answer
        // gives a toast and a return to SportInfoFragment.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        openWristband();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("蓝牙未打开", toast());
        assertTrue(top() instanceof SportInfoFragment);
    }

    private void openProfile(String phone) {
        // The wait ends once the bonus text has loaded. The bonus must then be 15.0% for a phone
        // number ending in 1 and 0.0% for any other, so every test that uses this helper checks
        // it.
        loginAs(phone);
        click(R.id.btn_dance_force);
        assertTrue(top() instanceof UserInfoFragment);
        waitFor(() -> text(R.id.tv_addition).startsWith("装备总加成"));
        assertEquals(phone.endsWith("1") ? "装备总加成15.0%" : "装备总加成0.0%", text(R.id.tv_addition));
    }

    private void openWristband() {
        // The wristband screen is the step screen's right-hand toolbar action.
        loginAs("13800000001");
        click(R.id.btn_walk);
        click(R.id.main_right_layout);
        assertTrue(top() instanceof SmartWristbandFragment);
    }

    private void found(BluetoothDevice device) {
        // Each broadcast carries one device. idle() lets the receiver add its row before the next
        // step.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
    }

    /** Picks a category row, then a level row; returns the level text the screen shows. */
    private String pick(int categoryView, int category, int levelView, int level) {
        // Both dialogs use the list R.id.lv, so the latest dialog is read each time. The check
        // that the level list holds level + 1 items means a caller always picks the last level:
        // category 0 has five levels and category 1 has four. idle() after each click lets the
        // dialog close and the screen update.
        click(categoryView);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv)).performItemClick(null, category, category);
        idle();
        click(levelView);
        ListView levels = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        assertEquals(level + 1, levels.getAdapter().getCount());
        levels.performItemClick(null, level, level);
        idle();
        return text(levelView);
    }

    private BarChart chart(String field) {
        // Works only while the top fragment declares a field with that name.
        return ReflectionHelpers.getField(top(), field);
    }

    private static List<BarEntry> entries(BarChart chart) {
        // Only the first data set is read. A chart with no data throws a NullPointerException
        // here.
        BarData data = chart.getData();
        return data.getDataSets().get(0).getEntries();
    }

    /** Label/value pairs of the first bars, in order. */
    private static void assertBars(BarChart chart, Object... labelValue) {
        // Arguments come in pairs: a label at 2i and an Integer value at 2i+1. An odd last
        // argument is dropped by the integer division. "周一", 9000 means the first bar's formatted
        // x label is 周一 and its height is exactly 9000f.
        List<BarEntry> entries = entries(chart);
        for (int i = 0; i < labelValue.length / 2; i++) {
            assertEquals(labelValue[2 * i], chart.getXAxis().getValueFormatter().getFormattedValue(entries.get(i).getX(), chart.getXAxis()));
            assertEquals(((Integer) labelValue[2 * i + 1]).floatValue(), entries.get(i).getY(), 0f);
        }
    }

    private static RecyclerView rv(LeaderboardView board) {
        // The board's inner list, which both count and the row lookups read.
        return board.findViewById(R.id.rv_leaderboard);
    }

    private static int count(LeaderboardView board) {
        return rv(board).getAdapter().getItemCount();
    }

    private List<View> rows(RecyclerView rv) {
        // Builds one row per adapter position, in order, using the base class's row().
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(row(rv, i));
        }
        return rows;
    }
}
