// Stand-in for the app's HTTP server: the mall (products, SKUs, addresses, orders, payment orders) and the activity centre page.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Endpoints of the mall area: products, SKUs, addresses, orders, payment; and the activity centre page. */
class MallApi implements Api {
    private static final int PAGE_SIZE = 4;
    /** The app's id registered with WeChat (wxapi.Constants.WX_APP_ID); the SDK checks it against the app. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String MCH_ID = "1900000109";
    /** The merchant keys of this stand-in; no payment provider holds them. */
    private static final String WX_KEY = State.token();
    private static final String ALIPAY_APP_ID = "2021000000000000";

    static class Commodity {
        int commodityId;
        String commodityName;
        double commodityPrice;
        double commodityIntegral;
        String commodityImg;
        String commodityIntroduce;
        double commodityPostage;
        int commodityStock;
        int commodityType;
    }

    static class CommodityImage {
        int commodityId;
        String img;
    }

    static class Sku {
        int specificationsId;
        int commodityId;
        String commodityColor;
        String commoditySize;
        double commodityPrice;
        String specificationsImg;
    }

    static class Recommend {
        String title;
        String subTitle;
        List<Integer> commodityIds = new ArrayList<>();
    }

    static class Address {
        long userId;
        String userRelname;
        String phone;
        String address;
    }

    static class Order {
        String outTradeNo;
        long userId;
        int commodityId;
        int specificationsId;
        String commodityColor;
        String commoditySize;
        double commodityPrice;
        double commodityIntegral;
        int handleStatus;
        String time;
        Address userAddressJson;
    }

    static class Activity {
        int activityId;
        String activityName;
        String activityPlace;
        String startTime;
        String endTime;
    }

    /** A user's link to an activity (joined or collected). */
    static class ActivityUser {
        int activityId;
        long userId;
    }

    private List<Commodity> commodities;
    private List<CommodityImage> images;
    private List<Sku> skus;
    private List<Recommend> recommends;
    private List<Address> addresses;
    private List<Order> orders;
    private List<Activity> activities;
    private List<ActivityUser> joins;
    private List<ActivityUser> collections;

    @Override
    public void register(Router r, State st) {
        commodities = st.list("commodities", Commodity.class);
        images = st.list("commodityImages", CommodityImage.class);
        skus = st.list("skus", Sku.class);
        recommends = st.list("mallRecommends", Recommend.class);
        addresses = st.list("addresses", Address.class);
        orders = st.list("orders", Order.class);
        activities = st.list("activities", Activity.class);
        joins = st.list("activityJoins", ActivityUser.class);
        collections = st.list("activityCollections", ActivityUser.class);
        r.post("api/commodity/getMallHomeRecommend", this::getMallHomeRecommend);
        r.post("api/commodity/getCommodityList", this::getCommodityList);
        r.post("api/commodity/getCommodityDetails", this::getCommodityDetails);
        r.post("api/commodity/getDistinctCommoditySize", this::getDistinctCommoditySize);
        r.post("api/commodity/getCommodityImgOrPrice", this::getCommodityImgOrPrice);
        r.post("api/prizeAddress/getUserPrizeAddress", this::getUserPrizeAddress);
        r.post("api/prizeAddress/saveOrUpdateAddress", this::saveOrUpdateAddress);
        r.post("api/pay/wxpay", this::wxpay);
        r.post("api/buyorder/pay", this::alipay);
        r.post("api/buyorder/getOrder", this::getOrder);
        r.post("api/wx_mini/get_user", this::getUser);
        r.get("/HTML5/dangqianhuodong.html", this::activityPage);
    }

    private Commodity commodity(int id) {
        return State.first(commodities, c -> c.commodityId == id);
    }

    private Address address(long userId) {
        return State.first(addresses, a -> a.userId == userId);
    }

    private Reply getMallHomeRecommend(Request req) {
        List<Map<String, Object>> homedata = new ArrayList<>();
        for (Recommend rec : recommends) {
            List<Commodity> list = new ArrayList<>();
            for (int id : rec.commodityIds) {
                Commodity c = commodity(id);
                if (c != null) {
                    list.add(c);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", rec.title);
            m.put("subTitle", rec.subTitle);
            m.put("recommendData", list);
            homedata.add(m);
        }
        return Reply.ok(Reply.wrap("homedata", homedata));
    }

    /** A page of the products of commodityType (0 = all); totalPage is at least 1. */
    private Reply getCommodityList(Request req) {
        int type = req.num("commodityType");
        List<Commodity> all = State.where(commodities, c -> type == 0 || c.commodityType == type);
        return Reply.ok(Reply.paged("list", all, req.num("pageIndex"), PAGE_SIZE));
    }

    private Reply getCommodityDetails(Request req) {
        Commodity c = commodity(req.num("commodityId"));
        if (c == null) {
            return Reply.error(3);
        }
        Set<String> colors = new LinkedHashSet<>();
        Set<String> sizes = new LinkedHashSet<>();
        for (Sku s : skus) {
            if (s.commodityId == c.commodityId) {
                colors.add(s.commodityColor);
                if (s.commoditySize != null) {
                    sizes.add(s.commoditySize);
                }
            }
        }
        List<String> details = new ArrayList<>();
        for (CommodityImage i : images) {
            if (i.commodityId == c.commodityId) {
                details.add(i.img);
            }
        }
        Map<String, Object> m = Reply.wrap("commodity", c);
        m.put("colorList", new ArrayList<>(colors));
        m.put("detailsList", details);
        m.put("sizeList", new ArrayList<>(sizes));
        return Reply.ok(m);
    }

    /** The SKUs of that commodity and colour (and size, when given). */
    private List<Sku> skus(Request req, String size) {
        List<Sku> out = new ArrayList<>();
        for (Sku s : skus) {
            if (s.commodityId == req.num("commodityId") && s.commodityColor.equals(req.str("commodityColor"))
                    && (size == null || size.equals(s.commoditySize))) {
                out.add(s);
            }
        }
        return out;
    }

    private Reply getDistinctCommoditySize(Request req) {
        List<Sku> found = skus(req, null);
        if (found.isEmpty()) {
            return Reply.error(3);
        }
        Set<String> sizes = new LinkedHashSet<>();
        for (Sku s : found) {
            if (s.commoditySize != null) {
                sizes.add(s.commoditySize);
            }
        }
        return Reply.ok(Reply.wrap("sizeList", new ArrayList<>(sizes)));
    }

    /** The SKU of colour and size; with the colour only, the first SKU of that colour. */
    private Reply getCommodityImgOrPrice(Request req) {
        List<Sku> found = skus(req, req.str("commoditySize"));
        if (found.isEmpty()) {
            return Reply.error(3);
        }
        Sku s = found.get(0);
        Map<String, Object> m = Reply.wrap("type", req.num("type"));
        m.put("commodityId", s.commodityId);
        m.put("commodityColor", s.commodityColor);
        m.put("commoditySize", req.str("commoditySize"));
        m.put("specificationsId", s.specificationsId);
        m.put("commodityPrice", s.commodityPrice);
        m.put("specificationsImg", s.specificationsImg != null ? s.specificationsImg : commodity(s.commodityId).commodityImg);
        return Reply.ok(m);
    }

    private Reply getUserPrizeAddress(Request req) {
        if (req.state().user(req.id("userId")) == null) {
            return Reply.error(7);
        }
        Address a = address(req.id("userId"));
        return a == null ? Reply.error(6) : Reply.ok(a);
    }

    /** Keeps the one address of the user; blank fields or a bad phone number: 11. */
    private Reply saveOrUpdateAddress(Request req) {
        long uid = req.id("userId");
        String name = req.str("userRelname");
        String phone = req.str("phone");
        String addr = req.str("address");
        if (req.state().user(uid) == null) {
            return Reply.error(7);
        }
        if (name == null || name.trim().isEmpty() || addr == null || addr.trim().isEmpty()
                || phone == null || !phone.trim().matches("^1\\d{10}$")) {
            return Reply.error(11);
        }
        Address a = address(uid);
        if (a == null) {
            a = new Address();
            a.userId = uid;
            addresses.add(a);
        }
        a.userRelname = name.trim();
        a.phone = phone.trim();
        a.address = addr.trim();
        return Reply.ok();
    }

    /**
     * Checks the user, the SKU and the address, computes the total (SKU price + postage) and keeps
     * the order, unpaid and not shipped. Returns the order, or null with the error code in code[0].
     */
    private Order takeOrder(Request req, int[] code) {
        long uid = req.id("userId");
        String out = req.str("outTradeNo");
        Commodity c = commodity(req.num("commodityId"));
        String size = c != null && c.commodityType == 1 ? req.str("commoditySize") : null;
        List<Sku> found = c == null || (c.commodityType == 1 && size == null) ? new ArrayList<>() : skus(req, size);
        Address a = address(uid);
        code[0] = req.state().user(uid) == null ? 7 : found.isEmpty() ? 3 : a == null ? 6 : 0;
        if (code[0] == 0) {
            double asked = req.json().has("commodityPrice") ? req.json().get("commodityPrice").getAsDouble() : 0;
            if (out == null || !out.matches("[0-9A-Za-z_-]{1,32}") || State.first(orders, o -> o.outTradeNo.equals(out)) != null
                    || Math.abs(found.get(0).commodityPrice + c.commodityPostage - asked) > 0.005) {
                code[0] = 9;
            }
        }
        if (code[0] != 0) {
            return null;
        }
        Order o = new Order();
        o.outTradeNo = out;
        o.userId = uid;
        o.commodityId = c.commodityId;
        o.specificationsId = found.get(0).specificationsId;
        o.commodityColor = found.get(0).commodityColor;
        o.commoditySize = found.get(0).commoditySize;
        o.commodityPrice = found.get(0).commodityPrice + c.commodityPostage;
        o.commodityIntegral = c.commodityIntegral;
        o.time = State.now();
        o.userAddressJson = new Address();
        o.userAddressJson.userId = uid;
        o.userAddressJson.userRelname = a.userRelname;
        o.userAddressJson.phone = a.phone;
        o.userAddressJson.address = a.address;
        orders.add(o);
        return o;
    }

    /** WeChat pay: the prepay values the app hands to the WeChat SDK, signed as WeChat asks (MD5). */
    private Reply wxpay(Request req) throws Exception {
        int[] code = new int[1];
        Order o = takeOrder(req, code);
        if (o == null) {
            return Reply.error(code[0]);
        }
        Map<String, String> p = new TreeMap<>();
        p.put("appid", WX_APP_ID);
        p.put("partnerid", MCH_ID);
        // WeChat issues a prepay id from its unified-order call; here it is only built from the
        // order number, so WeChat itself would not accept this payment.
        p.put("prepayid", "wx" + o.outTradeNo);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", State.token());
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appId", p.get("appid"));
        data.put("mchId", p.get("partnerid"));
        data.put("prepayId", p.get("prepayid"));
        data.put("nonceStr", p.get("noncestr"));
        data.put("timeStamp", p.get("timestamp"));
        data.put("paySign", md5(query(p, false) + "&key=" + WX_KEY).toUpperCase());
        return Reply.ok(Reply.wrap("data", data));
    }

    /**
     * Alipay: the order string for PayTask, built from the server's total and the same out_trade_no
     * (unsigned: no payment provider here).
     */
    private Reply alipay(Request req) throws Exception {
        Map<?, ?> biz = req.str("bizContent") == null ? null : Reply.GSON.fromJson(req.str("bizContent"), Map.class);
        if (biz == null || !String.valueOf(biz.get("out_trade_no")).equals(req.str("outTradeNo"))) {
            return Reply.error(9);
        }
        int[] code = new int[1];
        Order o = takeOrder(req, code);
        if (o == null) {
            return Reply.error(code[0]);
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("out_trade_no", o.outTradeNo);
        content.put("total_amount", String.format("%.2f", o.commodityPrice));
        content.put("subject", commodity(o.commodityId).commodityName);
        content.put("body", biz.get("body"));
        content.put("product_code", "QUICK_MSECURITY_PAY");
        content.put("timeout_express", "30m");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", ALIPAY_APP_ID);
        p.put("biz_content", Reply.GSON.toJson(content));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("timestamp", State.now());
        p.put("version", "1.0");
        Map<String, Object> m = Reply.wrap("outTradeNo", o.outTradeNo);
        m.put("bizContent", query(p, true));
        return Reply.ok(m);
    }

    private Reply getOrder(Request req) {
        long uid = req.id("userId");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Order> mine = State.where(orders, o -> o.userId == uid);
        mine.sort(Comparator.comparing((Order o) -> o.time).reversed());
        for (Order o : mine) {
            Map<String, Object> m = Reply.wrap("outTradeNo", o.outTradeNo);
            m.put("commodity", commodity(o.commodityId));
            m.put("commodityColor", o.commodityColor);
            m.put("commoditySize", o.commoditySize == null ? "" : o.commoditySize); // colour-only products have none
            m.put("commodityIntegral", o.commodityIntegral);
            m.put("commodityPrice", o.commodityPrice);
            m.put("handleStatus", o.handleStatus);
            m.put("time", o.time);
            m.put("userAddressJson", o.userAddressJson);
            list.add(m);
        }
        return Reply.ok(Reply.wrap("list", list));
    }

    /** The pay test screen's call: the session user. */
    private Reply getUser(Request req) {
        return req.user() == null ? Reply.error(7) : Reply.ok(req.state().fresh(req.user()));
    }

    /** The activity centre page: 1 the current activities, 2 those uid joined, 3 those uid collected. */
    private Reply activityPage(Request req) {
        String type = String.valueOf(req.query("type"));
        long uid;
        try {
            uid = Long.parseLong(String.valueOf(req.query("uid")));
        } catch (NumberFormatException e) {
            uid = 0;
        }
        String today = LocalDate.now().toString();
        StringBuilder rows = new StringBuilder();
        for (Activity a : activities) {
            boolean shown = "1".equals(type) ? a.endTime.compareTo(today) >= 0
                    : "2".equals(type) ? linked(joins, a, uid) : "3".equals(type) && linked(collections, a, uid);
            if (shown) {
                rows.append("<li><h3>").append(html(a.activityName)).append("</h3><p>").append(html(a.activityPlace))
                        .append("</p><p>").append(html(a.startTime)).append(" 至 ").append(html(a.endTime)).append("</p></li>\n");
            }
        }
        String title = "1".equals(type) ? "当前活动" : "2".equals(type) ? "已参加的活动" : "3".equals(type) ? "已收藏的活动" : "活动";
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>\n<h2>" + title
                + "</h2>\n" + (rows.length() == 0 ? "<p>暂无活动</p>\n" : "<ul>\n" + rows + "</ul>\n") + "</body></html>\n";
        return Reply.bytes(page.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    private static boolean linked(List<ActivityUser> links, Activity a, long uid) {
        return State.first(links, l -> l.activityId == a.activityId && l.userId == uid) != null;
    }

    private static String html(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String query(Map<String, String> p, boolean encode) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
        }
        return sb.toString();
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
