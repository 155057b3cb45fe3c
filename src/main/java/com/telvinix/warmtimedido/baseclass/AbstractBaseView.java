package com.telvinix.warmtimedido.baseclass;

/**
 * Describe:公共接口控件
 */

public interface AbstractBaseView {

}
