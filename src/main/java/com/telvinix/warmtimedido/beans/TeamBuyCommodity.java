/*
 * Read-only description of a commodity offered for group buying, nested in
 * TeamBuyActivityResponse; with no setters, every field is only read, and the target price is a
 * double while the target points are a whole number.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 可以团购的商品
 */
public class TeamBuyCommodity {

    private int id;//商品id
    private String name;//商品名
    private String describe;//商品描述
    private int integral;//目标积分
    private double price;//目标金额
    private String img;//商品图片

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public int getIntegral() {
        return integral;
    }

    public double getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }
}
