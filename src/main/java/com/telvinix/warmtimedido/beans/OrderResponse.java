/*
 * Order list response. Each OrderJson describes one order: the Commodity bought, the chosen colour
 * and size, the points and price, an int shipping status, the order time as text and the nested
 * UserAddressResponse for delivery. Every field is read-only through getters.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 订单列表的响应
 */
public class OrderResponse {

    private List<OrderJson> list;//订单列表

    public List<OrderJson> getList() {
        return list;
    }

    public static class OrderJson {

        private String outTradeNo;//订单号
        private Commodity commodity;//商品
        private String commodityColor;//颜色
        private String commoditySize;//尺寸
        /**
         * Points and price are doubles; no rounding happens here, so formatting them, as with
         * %.2f, is left to whoever displays them.
         */
        private double commodityIntegral;//积分
        private double commodityPrice;//价格
        private int handleStatus;//1-已发货
        private String time;//下单时间
        private UserAddressResponse userAddressJson;//收货地址

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public Commodity getCommodity() {
            return commodity;
        }

        public String getCommodityColor() {
            return commodityColor;
        }

        public String getCommoditySize() {
            return commoditySize;
        }

        public double getCommodityIntegral() {
            return commodityIntegral;
        }

        public double getCommodityPrice() {
            return commodityPrice;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        public String getTime() {
            return time;
        }

        public UserAddressResponse getUserAddressJson() {
            return userAddressJson;
        }
    }
}
