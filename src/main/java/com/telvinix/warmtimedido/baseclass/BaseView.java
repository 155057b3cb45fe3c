package com.telvinix.warmtimedido.baseclass;

/**
 * Extends AbstractBaseView so it can be passed to BasePresenter.attachView.
 */
public interface BaseView extends AbstractBaseView {
    /**
     * 网络请求数据成功回调
     * @param data
     * @param <T>
     */
    <T> void onHttpSuccess(String url, T data);


    /**
     * 网络请求成功,服务器返回出错
     * @param errorCode
     */
    void onHttpError(int errorCode);

}
