/*
 * Carries one product specification both ways: the caller sets type, commodity id, colour and
 * size, and reads back only the matching specification's id, price and image, since those three
 * fields have getters and no setters while the first four have setters and no getters.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 商品规格, 请求时带颜色尺寸, 响应时带价格图片
 */
public class Specifications {

    private int type;//商品类型
    private int commodityId;//商品id
    private String commodityColor;//颜色
    private String commoditySize;//尺寸
    private int specificationsId;//规格id
    private double commodityPrice;//该规格的价格
    private String specificationsImg;//该规格的图片

    public void setType(int type) {
        this.type = type;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityColor(String commodityColor) {
        this.commodityColor = commodityColor;
    }

    public void setCommoditySize(String commoditySize) {
        this.commoditySize = commoditySize;
    }

    public int getSpecificationsId() {
        return specificationsId;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public String getSpecificationsImg() {
        return specificationsImg;
    }
}
