// Replacement for ShapeUtils (not served here): no shape is built here, so init has nothing to set up.
package com.luliang.shapeutils;

import android.app.Application;

public class DevShapeUtils {

    public static void init(Application application) {
    }
}
