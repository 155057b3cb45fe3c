/*
 * Tests the mall against the stub server, starting from the home page's mall card. The helpers
 * chain: openMall logs in and waits for the recommendations. openChoice goes on to the first
 * product's details and opens the choice dialog. openOrder picks red and M and lands on the order
 * page. noLoading is used as the sign that a page's own request has finished, since each such
 * request shows a LoadingDialog. Several tests swap or wrap OkGo's shared OkHttp client and
 * restore it after.
 */
package com.telvinix.warmtimedido.fragment.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.telvinix.warmtimedido.AppTestBase;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.dialog.LoadingDialog;
import com.telvinix.warmtimedido.dialog.ProductCategoryDialog;
import com.telvinix.warmtimedido.dialog.ProductChooseDialog;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.dialog.WxPayOrAliPayDialog;
import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.fragment.mall.address.AddressFragment;
import com.telvinix.warmtimedido.fragment.mall.firmorder.FirmOrderFragment;
import com.telvinix.warmtimedido.fragment.mall.mallhome.MallHomeFragment;
import com.telvinix.warmtimedido.fragment.mall.order.OrderFragment;
import com.telvinix.warmtimedido.fragment.mall.productall.ProductFragment;
import com.telvinix.warmtimedido.fragment.mall.productinfo.ProductInfoFragment;
import com.telvinix.warmtimedido.fragment.test.WXPayTestFragment;
import com.telvinix.warmtimedido.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.State;

/** The mall jobs, from the home page's "滴动商城" card against the server replacement. */
public class MallJobsTest extends AppTestBase {

    private void openMall(String phone) {
        loginAs(phone);
        click(R.id.btn_shopping);
        // Waits for both the fragment and at least one recommendation row, so later taps find
        // something to hit.
        waitFor(() -> top() instanceof MallHomeFragment && itemCount(R.id.rv_commend) > 0);
    }

    /** Mall home → first recommended card (舞蹈练功服) → details → 购买: the choice dialog. */
    private ProductChooseDialog openChoice(String phone) {
        openMall(phone);
        // The first recommendation row holds its own nested list; the first item in it is the
        // product that is opened.
        RecyclerView section = row((RecyclerView) view(R.id.rv_commend), 0).findViewById(R.id.rv_home_new_recommend);
        tap(row(section, 0));
        // The name starts empty and fills from the details request, so a non-empty name means the
        // page has loaded.
        waitFor(() -> top() instanceof ProductInfoFragment && text(R.id.tv_product_name).length() > 0);
        click(R.id.btn_buy);
        return shown(ProductChooseDialog.class);
    }

    /** The choice dialog → 红色 / M → the order page. */
    private void openOrder(String phone) {
        ProductChooseDialog choose = openChoice(phone);
        pick(choose, R.id.rg_color, "红色");
        // Picking a colour loads its sizes, and two are expected; the price then shows the
        // colour's 129.0.
        waitFor(() -> ((android.view.ViewGroup) choose.findViewById(R.id.rg_size)).getChildCount() == 2
                && "129.0元".equals(text(choose, R.id.tv_price)));
        pick(choose, R.id.rg_size, "M");
        // With M picked the price moves to 135.0.
        waitFor(() -> "135.0元".equals(text(choose, R.id.tv_price)));
        // With both colour and size chosen, this button opens the order page.
        tap(choose.findViewById(R.id.btn_cancle));
        // The order page runs its own request; waiting for the loading dialog to go keeps later
        // reads off half-filled views.
        waitFor(() -> top() instanceof FirmOrderFragment && noLoading());
    }

    @Test
    public void mallHomeShowsBannersAndSectionsAndOpensAProduct() {
        openMall("13800000001");
        int banners = 0;
        for (State.Ad a : server.getState().ads) {
            // The mall banner pager shows only ads of type 5; the stub state holds two of them.
            banners += a.adType == 5 ? 1 : 0;
        }
        final int expected = banners;
        waitFor(() -> ((ViewPager) view(R.id.vp_goods)).getAdapter().getCount() == expected);
        assertEquals(2, expected);
        assertEquals(2, itemCount(R.id.rv_commend));
        View first = row((RecyclerView) view(R.id.rv_commend), 0);
        assertEquals("热门推荐", text(first, R.id.tv_title));
        RecyclerView section = first.findViewById(R.id.rv_home_new_recommend);
        assertEquals(3, section.getAdapter().getItemCount());
        tap(row(section, 1));
        waitFor(() -> top() instanceof ProductInfoFragment && text(R.id.tv_product_name).length() > 0);
        assertEquals("便携音响", text(R.id.tv_product_name));
        // The price line joins money and points: 299.0 yuan plus 200.0 points.
        assertEquals("售价:299.0元+200.0积分", text(R.id.tv_product_price));
        assertEquals("运费:15.0元", text(R.id.tv_transport_price));
        assertEquals("库存:30件", text(R.id.tv_storage));
        assertEquals(1, ((android.view.ViewGroup) view(R.id.container_info)).getChildCount());
    }

    @Test
    public void allProductsPageOnRefreshAndFilterByCategory() throws Exception {
        openMall("13800000001");
        click(R.id.product_all);
        // The first page gives 5 items, the second brings the count to 7, and the footer row
        // carries the load state.
        waitFor(() -> top() instanceof ProductFragment && itemCount(R.id.rv_product) == 5);
        RecyclerView rv = view(R.id.rv_product);
        assertEquals("加载更多", footer(rv));
        rv.smoothScrollBy(0, 300);
        rv.stopScroll();
        // A second fling while page 2 is still loading must not request it again.
        rv.smoothScrollBy(0, 300); // flung again before page 2 is in
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        // After settling the count must still be 7, so no duplicate page was appended.
        settle(300);
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals("没有更多数据", footer(rv));

        // pulled down, and the list scrolls on a short screen before the reload is in
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 200);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(view(R.id.refresh), "mListener")).onRefresh();
        // Scrolling during the reload must not load more; the list must end at the first page's 5
        // with the "load more" footer.
        rv.scrollBy(0, 400);
        waitFor(() -> rv.getAdapter().getItemCount() == 5 && noLoading());
        assertEquals("加载更多", footer(rv));

        // pulled down with the network gone: the spinner stops
        OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        // Every request now fails with an IOException, so the refresh can only end in an error.
        OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        SwipeRefreshLayout refresh = view(R.id.refresh);
        refresh.setRefreshing(true);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        // Restores the original client so the category filter below reaches the stub server again.
        OkGo.getInstance().setOkHttpClient(online);

        click(R.id.main_right_layout);
        ListView lv = shown(ProductCategoryDialog.class).findViewById(R.id.lv);
        // Position 2 in the category list is the audio category; after it only 3 items are listed
        // and the footer reports no more data.
        lv.performItemClick(null, 2, 2);
        idle();
        assertEquals("当前:音响设备", text(R.id.toolbar_right_text));
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && noLoading());
        assertEquals("没有更多数据", footer(rv));
        tap(row(rv, 1));
        waitFor(() -> top() instanceof ProductInfoFragment && text(R.id.tv_product_name).length() > 0);
        assertEquals("广场舞音箱", text(R.id.tv_product_name));
    }

    @Test
    public void leavingTheMallStopsItsBannerRotation() {
        openMall("13800000001");
        ViewPager banners = view(R.id.vp_goods);
        waitFor(() -> banners.getAdapter().getCount() == 2);
        click(R.id.main_left_layout);
        assertTrue(top() instanceof HomePageFragment);
        int shown = banners.getCurrentItem();
        // Eleven seconds of main-looper time with the mall left; if the banner rotation had kept
        // running, the current item would have moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(shown, banners.getCurrentItem());
    }

    @Test
    public void choosingColourAndSizeOpensTheOrderPage() {
        ProductChooseDialog choose = openChoice("13800000001");
        tap(choose.findViewById(R.id.btn_cancle));
        // Confirming with nothing chosen is refused with a toast, and so is colour without size
        // below.
        assertEquals("未选择规格型号", toast());
        pick(choose, R.id.rg_color, "黑色");
        waitFor(() -> ((android.view.ViewGroup) choose.findViewById(R.id.rg_size)).getChildCount() == 2
                && "129.0元".equals(text(choose, R.id.tv_price)));
        // Clears earlier toasts so the next check sees a newly shown toast, not the identical one
        // from before.
        ShadowToast.reset();
        tap(choose.findViewById(R.id.btn_cancle));
        assertEquals("未选择规格型号", toast());
        pick(choose, R.id.rg_size, "L");
        // Size L moves the price to 139.0.
        waitFor(() -> "139.0元".equals(text(choose, R.id.tv_price)));
        tap(choose.findViewById(R.id.btn_cancle));
        waitFor(() -> top() instanceof FirmOrderFragment && noLoading());
        assertEquals("尺寸:L", text(R.id.tv_product_size));
        assertEquals("颜色:黑色", text(R.id.tv_product_color));
        assertEquals("139.0元", text(R.id.tv_product_price));
        assertEquals("10.0元", text(R.id.tv_transport_price));
        // 139.0 for the product plus 10.0 freight gives the 149.0 total.
        assertEquals("149.0元", text(R.id.tv_total));
        assertEquals("王芳", text(R.id.tv_user_name));
        assertEquals(View.VISIBLE, view(R.id.btn_address).getVisibility());
    }

    @Test
    public void anAddressIsAddedFromTheOrderPage() {
        // This user has no saved address in the stub state, so the order page reports none and
        // offers to add one.
        openOrder("13800000002");
        assertEquals("暂无地址", toast());
        assertEquals(View.VISIBLE, view(R.id.btn_add_address).getVisibility());
        assertEquals(View.GONE, view(R.id.btn_address).getVisibility());
        click(R.id.btn_buy);
        assertEquals("未设置地址,请先设置地址", toast());

        click(R.id.btn_add_address);
        waitFor(() -> top() instanceof AddressFragment && noLoading());
        type(R.id.et_user_name, "李强");
        // A five-digit phone is refused by the server with a save-failed toast, and the address
        // page stays open.
        type(R.id.et_user_phone, "12345");
        type(R.id.et_user_address, "上海市浦东新区花园路8号");
        click(R.id.main_right_layout);
        waitFor(() -> "修改失败".equals(toast()));
        assertTrue(top() instanceof AddressFragment);
        type(R.id.et_user_phone, "13800000002");
        click(R.id.main_right_layout);
        // Saving returns to the order page, which then shows the new address and swaps the add
        // button for the address button.
        waitFor(() -> top() instanceof FirmOrderFragment && "李强".equals(text(R.id.tv_user_name)));
        assertEquals("保存成功", toast());
        assertEquals("上海市浦东新区花园路8号", text(R.id.tv_user_address));
        assertEquals(View.VISIBLE, view(R.id.btn_address).getVisibility());
        assertEquals(View.GONE, view(R.id.btn_add_address).getVisibility());
    }

    @Test
    public void paymentStaysUnpaidUntilTheSdkReportsSuccess() {
        openOrder("13800000001");
        click(R.id.btn_buy);
        // Position 1 in the payment dialog is Alipay; a 6001 answer must show a failure toast and
        // keep the order page.
        payWith(1); // 支付宝: the replacement answers 6001
        waitFor(() -> "支付失败".equals(toast()));
        assertTrue(top() instanceof FirmOrderFragment);

        click(R.id.btn_buy);
        // Position 0 is WeChat Pay; with no answer, only the loading dialog closing is awaited,
        // and the page stays unpaid.
        payWith(0); // 微信: no WeChat app here, so no answer comes
        waitFor(this::noLoading);
        assertTrue(top() instanceof FirmOrderFragment);

        // from test code only: what WeChat would deliver after a successful payment
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // Delivers a successful PayResp straight to WXPayEntryActivity, the entry point the SDK
        // would call.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(top() instanceof PaySuccessFragment);
        click(R.id.main_right_layout);
        // Three orders: the seeded one plus one for each of the two buy attempts above.
        waitFor(() -> top() instanceof OrderFragment && itemCount(R.id.rv_order) == 3);
        View newest = row((RecyclerView) view(R.id.rv_order), 0);
        assertEquals("舞蹈练功服/红色/M", text(newest, R.id.tv_product_name));
        // 135.0 for red M plus 10.0 freight; both new orders show 145.0 but must carry different
        // order codes.
        assertEquals("145.0", text(newest, R.id.tv_price));
        assertEquals("未发货", text(newest, R.id.tv_status));
        View other = row((RecyclerView) view(R.id.rv_order), 1);
        assertNotEquals(text(newest, R.id.tv_order_code), text(other, R.id.tv_order_code));
        assertEquals("145.0", text(other, R.id.tv_price));
    }

    @Test
    public void leavingTheOrderPageAsksFirst() {
        openOrder("13800000001");
        // The toolbar's left button asks before leaving; no keeps the order page, while back then
        // yes returns to the product details.
        click(R.id.main_left_layout);
        TextDialog ask = shown(TextDialog.class);
        assertEquals("是否取消当前订单返回?", text(ask, R.id.content));
        tap(ask.findViewById(R.id.tv_no));
        assertTrue(top() instanceof FirmOrderFragment);
        activity.onBackPressed();
        idle();
        tap(shown(TextDialog.class).findViewById(R.id.tv_yes));
        assertTrue(top() instanceof ProductInfoFragment);
    }

    @Test
    public void myOrdersListTheUsersOrders() {
        openMall("13800000001");
        click(R.id.main_right_layout);
        waitFor(() -> top() instanceof OrderFragment && itemCount(R.id.rv_order) == 1);
        View r = row((RecyclerView) view(R.id.rv_order), 0);
        assertEquals("24011510300000012345", text(r, R.id.tv_order_code));
        assertEquals("滴动手环/黑色/", text(r, R.id.tv_product_name));
        assertEquals("150.0", text(r, R.id.tv_integral));
        assertEquals("199.0", text(r, R.id.tv_price));
        assertEquals("已发货", text(r, R.id.tv_status));
        assertEquals("2024-01-15 10:30:00", text(r, R.id.tv_date));
        // Receiver, phone and address are joined with CRLF in one text view.
        assertEquals("收货人:王芳\r\n电话:13800000001\r\n收货地址:北京市朝阳区幸福路1号", text(r, R.id.tv_address));
    }

    @Test
    public void payTestScreenAsksTheServerForTheUser() {
        loginAs("13800000001");
        // A long press on the home page's scan button opens the pay test screen.
        view(R.id.btn_scan).performLongClick();
        idle();
        assertTrue(top() instanceof WXPayTestFragment);
        // Counts the server's answers to this path, so the wait below ends once the request has
        // been answered.
        AtomicInteger answers = answered("api/wx_mini/get_user");
        ShadowToast.reset();
        click(R.id.main_right_layout);
        waitFor(() -> answers.get() == 1);
        // Gives the app time to handle the answer, then expects no toast from it.
        settle(300);
        assertNull(toast());
    }

    /**
     * Positions follow the dialog's list: 0 is WeChat Pay, 1 is Alipay.
     */
    private void payWith(int position) {
        ListView lv = shown(WxPayOrAliPayDialog.class).findViewById(R.id.lv);
        lv.performItemClick(null, position, position);
        idle();
    }

    /**
     * Taps every child of the group whose text equals the label, then idles so the tap's effects,
     * such as loading sizes, start.
     */
    private void pick(Dialog d, int group, String label) {
        android.view.ViewGroup g = d.findViewById(group);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (label.equals(((TextView) g.getChildAt(i)).getText().toString())) {
                tap(g.getChildAt(i));
            }
        }
        idle();
    }

    private boolean noLoading() {
        return showing(LoadingDialog.class) == null;
    }

    /**
     * The adapter's last row is the footer, whose text reports the paging state.
     */
    private String footer(RecyclerView rv) {
        return text(row(rv, rv.getAdapter().getItemCount() - 1), R.id.tv_pull_to_fresh);
    }
}
