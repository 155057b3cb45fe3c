/*
 * Describes one shop item with its price, points cost, postage, stock and type, exposed through
 * plain getters and setters. Price, points and postage are doubles, so sums of several items can
 * pick up binary rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004. The class is
 * Serializable, and its toString renders most fields for logging.
 */
package com.telvinix.warmtimedido.beans;

import java.io.Serializable;

/**
 * 商品实体类
 */
public class Commodity implements Serializable{
    private int commodityId;//商品id
    private String commodityName;//商品名称
    private double commodityPrice;//商品原本的价格
    private double commodityIntegral;//商品所需的积分
    private String commodityImg;//商品图片
    private String commodityIntroduce;//商品的介绍
    private double commodityPostage;//商品的邮费
    /**
     * Only a getter exists for this field, so through this class it stays 0 unless it is set by
     * other means.
     */
    private int commodityStock;//商品的库存
    /**
     * An unset object reports 0, which is not one of the listed types.
     */
    private int commodityType;//商品类型：1-舞币商品 2-普通商品 3-活动类商品

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public double getCommodityPostage() {
        return commodityPostage;
    }

    public void setCommodityPostage(double commodityPostage) {
        this.commodityPostage = commodityPostage;
    }

    public int getCommodityStock() {
        return commodityStock;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public double getCommodityIntegral() {
        return commodityIntegral;
    }

    public void setCommodityIntegral(double commodityIntegral) {
        this.commodityIntegral = commodityIntegral;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public String getCommodityIntroduce() {
        return commodityIntroduce;
    }

    public void setCommodityIntroduce(String commodityIntroduce) {
        this.commodityIntroduce = commodityIntroduce;
    }

    @Override
    public String toString() {
        return "Commodity{" +
                "commodityId=" + commodityId +
                ", commodityName='" + commodityName + '\'' +
                ", commodityPrice=" + commodityPrice +
                ", commodityIntegral=" + commodityIntegral +
                ", commodityImg='" + commodityImg + '\'' +
                ", commodityIntroduce='" + commodityIntroduce + '\'' +
                ", commodityPostage=" + commodityPostage +
                '}';
    }
}
