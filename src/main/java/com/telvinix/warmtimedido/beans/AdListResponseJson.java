/*
 * Response carrying a list of ads, each exposing only its image through a getter.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 广告位列表的响应
 */
public class AdListResponseJson {

    private List<AdJson> list;//广告列表

    public List<AdJson> getList() {
        return list;
    }

    public static class AdJson {

        private String adImg;//广告图片

        public String getAdImg() {
            return adImg;
        }
    }
}
