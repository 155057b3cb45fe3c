/*
 * Read-only envelope; if the Json lacks errorCode, the int keeps its default 0.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 服务器所有接口的统一返回
 */
public class CommonReturnJson {

    private boolean state;//true-请求成功
    private String returnJson;//加密后的返回数据
    private int errorCode;//失败时的错误码

    public boolean isState() {
        return state;
    }

    public String getReturnJson() {
        return returnJson;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
