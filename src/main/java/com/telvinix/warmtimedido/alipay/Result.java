/*
 * Keeps the resultStatus and memo entries of an Alipay payment result map; a key that is absent
 * leaves its field null.
 */
package com.telvinix.warmtimedido.alipay;

import java.util.Map;

/**
 * @Description: 支付宝支付结果(PayTask.payV2返回的Map)
 */
public class Result {

    private String resultStatus;//9000-支付成功
    private String memo;

    public Result(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
