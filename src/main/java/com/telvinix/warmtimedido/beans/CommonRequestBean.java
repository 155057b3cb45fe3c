/*
 * Request body holding one ad slot code; left unset it carries 0, which matches no listed slot.
 */
package com.telvinix.warmtimedido.beans;

public class CommonRequestBean {

    private int adType;//广告位类型：1-APP首页广告 2-APP课程页面 3-APP训练页面 4-APP比赛页面 5-APP商城页面

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
