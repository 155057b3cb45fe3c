/*
 * Thin static wrappers over the Logger library, so callers never depend on it directly. Each level
 * forwards the message and its format arguments unchanged.
 */
package com.telvinix.warmtimedido.utils;

import com.orhanobut.logger.Logger;

/**
 * 对第三方库的二次封装
 */
public class LogUtil {


    public static void e(String message, Object... args){
        Logger.e(message,args);
    }


    public static void json(String message) {
        // Logger pretty-prints the given string as JSON.
        Logger.json(message);
    }


    public static void v(String message, Object... args){
        Logger.v(message, args);
    }


    public static void wtf(String message, Object... args){
        Logger.wtf(message,args);
    }


    public static void w(String message, Object... args){
        Logger.w(message,args);
    }




    public static void d(String message, Object... args){
        Logger.d(message, args);
    }

}
