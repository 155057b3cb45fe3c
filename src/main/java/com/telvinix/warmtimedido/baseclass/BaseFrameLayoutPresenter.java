/*
 * Runs JSON POST requests for a view attached as a BaseFrameLayout and turns each reply into calls
 * on the abstract hooks below. A subclass calls attachView, then requestByPost, which builds an Rx
 * Observer and hands it to OkgoUtil. That observer shows and dismisses the view's loading dialog,
 * parses the reply as CommonReturnJson, decrypts a successful payload with Aes and routes the
 * outcome to onSuccess, onFailed, onNetError or onFinished. Every subscription goes into one
 * shared CompositeDisposable, so dispose cancels all pending requests at once. The view is held
 * only weakly, so the presenter never keeps it alive.
 */
package com.telvinix.warmtimedido.baseclass;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.Response;
import com.telvinix.warmtimedido.beans.CommonReturnJson;
import com.telvinix.warmtimedido.utils.Aes;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.okgo.OkgoUtil;
import com.telvinix.warmtimedido.utils.okgo.ResponseErrorCode;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * FrameLayout 版本的 {@link BaseFrameLayout} 的辅助工具
 *
 */
public abstract class BaseFrameLayoutPresenter {
    /**
     * Weak so a destroyed view can be collected; get() then returns null, which the instanceof
     * checks in onStart and onStop treat as having no view.
     */
    private Reference viewRef;


    private boolean isShowLoadDialog = true;
    private boolean isCancelLoadDialog = false;
    /**
     * Created lazily by addDisposable and never replaced, so once dispose has run, RxJava disposes
     * any subscription added later as soon as it is added.
     */
    private CompositeDisposable mCompositeDisposable;


    /**
     * Must be called before requestByPost for the loading dialog to appear; calling it again
     * simply replaces the held view.
     */
    void attachView(BaseFrameLayout view){
        viewRef = new WeakReference(view);
    }

    /**
     * After this, onStart and onStop do nothing, but requests already in flight still call the
     * hooks unless dispose is also called.
     */
    void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Shows the dialog only when the request asked for it and a BaseFrameLayout is still
     * reachable.
     */
    private void onStart(boolean show){
        if(viewRef!=null&&show){
            if (viewRef.get() instanceof BaseFrameLayout) {
                ((BaseFrameLayout)viewRef.get()).showLoadingDialog();
            }
        }
    }
    /**
     * Gated by the isShowLoadDialog field, which nothing here changes, rather than by the
     * per-request flag, so it runs on every reply, error and completion while a BaseFrameLayout is
     * attached.
     */
    private void onStop(){
        if(viewRef!=null&&isShowLoadDialog){
            if (viewRef.get() instanceof BaseFrameLayout){
                ((BaseFrameLayout)viewRef.get()).dismiss();
            }
        }
    }

    /**
     * Null is ignored, so callers need not check what they pass in.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) return;
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消所有的监听
     */
    public void dispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
    public void removeDisposable(Disposable disposable) {
        if (mCompositeDisposable != null && disposable!=null) {
            mCompositeDisposable.remove(disposable);
        }
    }


    /**
     * Returns the observer so a caller can keep it, or null when building or dispatching the
     * request threw, after showing a toast. With no files given, the varargs array is empty and a
     * plain post is sent; one or more files switch to postWithFile.
     */
    public <T> Observer<Response<String>> requestByPost(String url, String json, final Class<T> clazz, final boolean isShow, File... files) {
        Observer<Response<String>> observer = null;
        try {
            LogUtil.d("Json:"+json);
            onStart(isShow);
            observer = new Observer<Response<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the subscription here ties it to dispose, and doBefore runs
                    // before any reply hook for this url.
                    onStart(isShow);
                    addDisposable(d);
                    doBefore(url);
                }

                @Override
                public void onNext(Response<String> stringResponse) {
                    // The dialog is closed before parsing, so it is gone whichever hook follows.
                    onStop();
                    String json = stringResponse.body();
                    CommonReturnJson retJson = null;
                    try {
                        retJson = new Gson().fromJson(json, CommonReturnJson.class);
                    } catch (JsonSyntaxException e) {
                        LogUtil.d(e.toString());
                    }
                    if (retJson == null) {
                        // An empty or malformed body is reported like a payload that does not parse.
                        Toast.showText("服务器数据有误");
                        onFailed(url, ResponseErrorCode.UNKOWN.getIndex());
                    } else if (retJson.isState()) {//成功返回数据
                        String resultJson = null;
                        try {
                            // Aes returns null when decryption fails; with a clazz set that is
                            // then reported through onFailed below.
                            resultJson = Aes.getInstance().decrypt(retJson.getReturnJson());
                            LogUtil.d(resultJson);
                        } catch (Exception e) {
                            LogUtil.d(e.toString());
                            e.printStackTrace();
                        }
                        if (clazz != null) {
                            if (resultJson != null) {
                                try {
                                    T jsonBean = new Gson().fromJson(resultJson, clazz);
                                    onSuccess(url, jsonBean);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    Toast.showText("服务器数据有误");
                                    LogUtil.d(e.toString());
                                    onFailed(url, ResponseErrorCode.UNKOWN.getIndex());
                                }

                            } else {
                                Toast.showText("服务器数据有误");
                                onFailed(url, ResponseErrorCode.UNKOWN.getIndex());
                            }
                        } else {
                            onSuccess(url);
                        }
                    } else {
                        //错误返回数据
                        Toast.showText(ResponseErrorCode.getStringByIndex(retJson.getErrorCode()));
                        LogUtil.d("ErrorCode:" + retJson.getErrorCode() + "|||||" + ResponseErrorCode.getStringByIndex(retJson.getErrorCode()));
                        // The server's own code is passed on unchanged, so subclasses can tell it
                        // apart from the UNKOWN index used for local parse failures.
                        onFailed(url, retJson.getErrorCode());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A transport failure ends the stream, so Rx delivers no onComplete afterwards
                    // and onFinished is not called on this path.
                    onStop();
                    onNetError(url);
                }

                @Override
                public void onComplete() {
                    // On a normal reply this follows onNext, so onFinished runs after the success
                    // or failure hook for the same url.
                    onStop();
                    onFinished(url);
                }
            };
            LogUtil.d("Files:_________________________" + files.length);
            if (files.length > 0) {
                OkgoUtil.getInstance().postWithFile(url, json, observer, files);
            } else {
                OkgoUtil.getInstance().post(url, json,  observer);
            }
            return observer;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.showText("数据出现未知错误");
            return null;
        }
    }





    /**
     * 初始化请求前
     */
    public abstract void doBefore(String url);

    /**
     * 请求成功的回调
     */
    public abstract <T> void onSuccess(String url, T t);

    /**
     * 请求成功的回调
     */
    public abstract void onSuccess(String url);

    /**
     * 访问成功，却服务器返回了错误代码
     */
    public abstract void onFailed(String url, int errorCode);

    /**
     * 网络出错，请求未到服务器
     */
    public abstract void onNetError(String url);

    /**
     * 请求结束
     */
    public abstract void onFinished(String url);
}
