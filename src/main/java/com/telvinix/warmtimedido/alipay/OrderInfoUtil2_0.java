/*
 * Builds the order fields for an Alipay payment. A fresh order number from getOutTradeNo goes into
 * the biz_content Json together with the price, subject and body, and the same number is also
 * returned on its own under out.
 */
package com.telvinix.warmtimedido.alipay;

import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * @Description: 支付宝订单参数. 签名在服务器完成, 这里只生成订单号和biz_content
 */
public class OrderInfoUtil2_0 {

    private static final Random RANDOM = new Random();

    /**
     * 构造支付订单参数: "biz_content"(Json) 和 "out"(其中的商户订单号)
     *
     * @param totalPrice 总价(元)
     * @param subject    商品名称
     * @param body       商品描述
     */
    public static Map<String, String> buildOrderParamMap(double totalPrice, String subject, String body) {
        String outTradeNo = getOutTradeNo();
        // A LinkedHashMap keeps the keys in insertion order in the Json.
        Map<String, String> bizContent = new LinkedHashMap<>();
        bizContent.put("out_trade_no", outTradeNo);
        // Locale.US keeps a dot as the decimal mark in any device locale, so 12.5 becomes 12.50.
        bizContent.put("total_amount", String.format(Locale.US, "%.2f", totalPrice));
        bizContent.put("subject", subject);
        bizContent.put("body", body);
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        bizContent.put("timeout_express", "30m");

        Map<String, String> map = new HashMap<>();
        map.put("biz_content", new GsonBuilder().disableHtmlEscaping().create().toJson(bizContent));
        map.put("out", outTradeNo);
        return map;
    }

    /**
     * 商户订单号: 时间(精确到毫秒)加5位随机数, 共20位数字. 微信支付也用它, 不超过32位
     */
    public static String getOutTradeNo() {
        String time = new SimpleDateFormat("yyMMddHHmmssSSS", Locale.US).format(new Date());
        // %05d pads the random part to five digits, so 42 becomes 00042 and the length stays
        // fixed.
        return time + String.format(Locale.US, "%05d", RANDOM.nextInt(100000));
    }
}
