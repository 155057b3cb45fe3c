// Replacement for the Alipay SDK (not served here): no payment service, so the environment is ignored.
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum {
        SANDBOX
    }

    public static void setEnv(EnvEnum envEnum) {
    }
}
