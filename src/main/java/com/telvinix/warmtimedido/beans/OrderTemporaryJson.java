/*
 * Order sent before payment. Callers fill the outgoing fields through setters; bizContent is the
 * only field that also has a getter, so one field serves both directions.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 下单(支付前的临时订单)
 */
public class OrderTemporaryJson {

    /**
     * The out entry of OrderInfoUtil2_0.buildOrderParamMap holds the same number that its
     * biz_content carries, so both can come from a single call.
     */
    private String outTradeNo;//商户订单号
    /**
     * A double, like the totalPrice that buildOrderParamMap formats to two decimals.
     */
    private double commodityPrice;//总价
    private String bizContent;//请求时为支付宝biz_content, 响应时为签好的订单信息
    private int userId;//用户id
    private String commodityColor;//颜色
    private String commoditySize;//尺寸
    private int commodityId;//商品id

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCommodityColor(String commodityColor) {
        this.commodityColor = commodityColor;
    }

    public void setCommoditySize(String commoditySize) {
        this.commoditySize = commoditySize;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }
}
