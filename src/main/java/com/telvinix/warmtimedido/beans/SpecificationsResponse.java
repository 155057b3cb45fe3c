/*
 * Read-only result for a product page: the commodity plus the colours, sizes and detail images to
 * offer. With no setters, each field stays null until something outside the class fills it.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 商品详情及规格的响应
 */
public class SpecificationsResponse {

    private Commodity commodity;//商品
    private List<String> colorList;//可选颜色
    private List<String> detailsList;//详情图片
    private List<String> sizeList;//可选尺寸

    public Commodity getCommodity() {
        return commodity;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public List<String> getDetailsList() {
        return detailsList;
    }

    public List<String> getSizeList() {
        return sizeList;
    }
}
