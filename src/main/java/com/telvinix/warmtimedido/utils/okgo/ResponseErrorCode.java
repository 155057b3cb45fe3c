/*
 * Pairs each integer result code with a Chinese message to show the user. getStringByIndex looks
 * up the message for a code, and getName gives a constant's message directly, as
 * OkgoUtil.wxRefresh does with NET_ERROR when its request fails.
 */
package com.telvinix.warmtimedido.utils.okgo;

public enum ResponseErrorCode {
    /**
     * OkgoUtil shows this message as a toast when the WeChat token refresh fails.
     */
    NET_ERROR("系统异常", 0),
    ORDER_FAIL("下单失败", 9),
    NOT_CAPTAIN("您不是队长", 14),
    SUCCESS("SUCCESS", 1),
    NET_ERROR_SMSCODE("验证码错误", 2),
    NO_DATA("暂无数据", 3),
    ACTIVITY_ISUSE("活动暂未开启", 5),
    NO_ADDRESS("暂无地址", 6),
    NO_TOKEN("用户验证失败", 7),
    UPDATE_FAIL("修改失败", 11),
    RELEASE_FAIL("发布失败", 12),
    /**
     * The only code outside the range 0 to 14.
     */
    UNKOWN("未知错误", 9999),
    ACTIVITY_FAIL("活动人数已满", 13),
    CANNOT_DELETE("您不是队长，无法删除", 10),
    REPETITIVE("不可重复点赞", 8),
    NET_SPORTS_TARGET("暂无目标步数", 4);

    private String name;
    /**
     * Enum constants are shared by the whole process, so setIndex changes the code that every
     * later getStringByIndex call matches.
     */
    private int index;

    ResponseErrorCode(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;

    }

    /**
     * Compares the code with each constant's current index in turn and returns the first match.
     * For example, 7 matches NO_TOKEN and returns "用户验证失败". If setIndex ever gave two constants
     * the same index, the earlier branch would win.
     */
    public static String getStringByIndex(int index) {
        if (index == SUCCESS.getIndex()) {
            return SUCCESS.getName();
        } else if (index == NET_ERROR.getIndex()) {
            return NET_ERROR.getName();
        } else if (index == ORDER_FAIL.getIndex()) {
            return ORDER_FAIL.getName();
        } else if (index == NOT_CAPTAIN.getIndex()) {
            return NOT_CAPTAIN.getName();
        } else if (index == NET_ERROR_SMSCODE.getIndex()) {
            return NET_ERROR_SMSCODE.getName();
        } else if (index == NO_DATA.getIndex()) {
            return NO_DATA.getName();
        } else if (index == ACTIVITY_ISUSE.getIndex()) {
            return ACTIVITY_ISUSE.getName();
        } else if (index == NO_ADDRESS.getIndex()) {
            return NO_ADDRESS.getName();
        } else if (index == NO_TOKEN.getIndex()) {
            return NO_TOKEN.getName();
        } else if (index == UPDATE_FAIL.getIndex()) {
            return UPDATE_FAIL.getName();
        } else if (index == RELEASE_FAIL.getIndex()) {
            return RELEASE_FAIL.getName();
        } else if (index == UNKOWN.getIndex()) {
            return UNKOWN.getName();
        } else if (index == ACTIVITY_FAIL.getIndex()) {
            return ACTIVITY_FAIL.getName();
        } else if (index == CANNOT_DELETE.getIndex()) {
            return CANNOT_DELETE.getName();
        } else if (index == REPETITIVE.getIndex()) {
            return REPETITIVE.getName();
        } else if (index == NET_SPORTS_TARGET.getIndex()) {
            return NET_SPORTS_TARGET.getName();
        } else {
            // An unknown code, such as 15, gives the empty string rather than null.
            return "";
        }
    }


}
