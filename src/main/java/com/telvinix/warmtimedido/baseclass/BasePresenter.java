/*
 * Runs JSON POST requests for an attached AbstractBaseView and maps each reply onto the abstract
 * hooks a subclass implements. requestByPost builds an Rx Observer and passes it to OkgoUtil. The
 * observer parses the reply as CommonReturnJson, decrypts a successful payload with Aes,
 * optionally maps it onto the requested class, and routes the result to onSuccess, onFailed,
 * onNetError or onFinished. The loading dialog is driven only when the attached view is a
 * BaseFragment. All subscriptions share one CompositeDisposable, so dispose stops every pending
 * request.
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

public abstract class BasePresenter {

    /**
     * Protected so subclasses can reach the view; it is weak, so get() may return null once the
     * view is collected, and callers must check.
     */
    protected Reference viewRef;

    private boolean isShowLoadDialog = true;
    private boolean isCancelLoadDialog = false;
    /**
     * Created lazily by addDisposable and never recreated after dispose.
     */
    private CompositeDisposable mCompositeDisposable;


    /**
     * Accepts any AbstractBaseView; views that are not a BaseFragment still get the hooks but
     * never see a loading dialog.
     */
    public void attachView(AbstractBaseView view){
        viewRef = new WeakReference(view);
    }

    void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }



    /**
     * Returns the observer, or null after a toast when building or dispatching threw. An empty
     * files array sends a plain post; one or more files use postWithFile.
     */
    public <T> Observer<Response<String>> requestByPost(final String url, String json, final Class<T> clazz, final boolean isShow, File... files) {
        Observer<Response<String>> observer = null;
        try {
            LogUtil.d("url:"+url+"\r\nJson:"+json);
            onStart(isShow);
            observer = new Observer<Response<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Adding the subscription here makes dispose able to cancel this request;
                    // doBefore always precedes the reply hooks.
                    onStart(isShow);
                    addDisposable(d);
                    doBefore(url);
                }

                @Override
                public void onNext(Response<String> stringResponse) {
                    // Dismissed first so no parsing path below leaves the dialog open.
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
                            LogUtil.d("url:"+url+"\r\nresultJson:"+resultJson);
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
                        // The server's error code is forwarded as is, which keeps it distinct from
                        // the UNKOWN index used for local parse failures.
                        onFailed(url, retJson.getErrorCode());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Rx ends the stream on error, so onFinished is skipped and onNetError is the
                    // last hook for this url.
                    onStop();
                    onNetError(url);
                }

                @Override
                public void onComplete() {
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

    /**
     * Nothing is shown unless the attached view is a BaseFragment; other AbstractBaseView
     * implementations, or a collected view, are skipped.
     */
    private void onStart(boolean show){
        if(viewRef!=null&&show){
            if (viewRef.get() instanceof BaseFragment) {
                ((BaseFragment)viewRef.get()).showLoadingDialog();
            }
        }
    }
    /**
     * Dismissal depends on the unchanged isShowLoadDialog field, not on the request's isShow, so
     * it runs at every terminal callback while a BaseFragment is attached.
     */
    private void onStop(){
        if(viewRef!=null&&isShowLoadDialog){
            if (viewRef.get() instanceof BaseFragment){
                ((BaseFragment)viewRef.get()).dismiss();
            }
        }
    }

    /**
     * Null is ignored and the container is created on first use.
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
        // Disposes the shared container itself; since it is not recreated, requests subscribed
        // afterwards are cancelled as soon as they are added.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
    /**
     * RxJava's remove also disposes the given subscription, so this stops that single request.
     */
    public void removeDisposable(Disposable disposable) {
        if (mCompositeDisposable != null && disposable!=null) {
            mCompositeDisposable.remove(disposable);
        }
    }

}
