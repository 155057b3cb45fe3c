// Replacement for ShapeUtils (not served here): init keeps the application context; no shape is built here.
package com.luliang.shapeutils;

import android.app.Application;
import android.content.Context;

public class DevShapeUtils {

    private static Context context;

    public static void init(Application application) {
        context = application;
    }
}
