/*
 * Mall home page data as a list of recommendation groups, each with a title, a subtitle and its
 * own list of Commodity entries; every field is read-only through getters.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 商城首页推荐的响应
 */
public class MallHomeRecommendBean {

    private List<HomeRecommend> homedata;//商城首页的推荐分组

    public List<HomeRecommend> getHomedata() {
        return homedata;
    }

    public static class HomeRecommend {

        private String title;
        private String subTitle;
        private List<Commodity> recommendData;//推荐的商品

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public List<Commodity> getRecommendData() {
            return recommendData;
        }
    }
}
