// Replacement for the Alipay SDK (not served here): keeps the chosen environment; no payment service.
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum {
        SANDBOX
    }

    private static EnvEnum env;

    public static void setEnv(EnvEnum envEnum) {
        env = envEnum;
    }
}
