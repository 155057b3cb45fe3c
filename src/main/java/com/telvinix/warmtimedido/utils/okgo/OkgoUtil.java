/*
 * Wraps OkGo with RxJava2 for this app's networking. A lazily created singleton, built on
 * DidoApp.getApplication(), sends POSTs whose JSON is AES-encrypted into a single "json" form
 * field, multipart uploads, plain GETs, a WeChat token refresh and file downloads. Every request
 * is tagged with that stored context, so destoryPost can cancel them as a group. The Rx requests
 * subscribe on the io scheduler and deliver to the main thread. initOKGO configures the shared
 * OkGo client these requests go through: logging, an optional host rewrite, database-backed
 * cookies, timeouts and retry.
 */
package com.telvinix.warmtimedido.utils.okgo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.dialog.LoadingDialog;
import com.telvinix.warmtimedido.utils.Aes;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.wxapi.WXLoginAccessResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Instances are only created through getInstance, because the constructor is private.
 */
public class OkgoUtil {

    /**
     * Created on the first getInstance call; nothing in this class clears it, so it lasts for the
     * life of the process.
     */
    private static OkgoUtil mInstance;
    /**
     * Used here only as the tag on each request, so it is the object destoryPost must receive to
     * cancel them.
     */
    private Context context;


    /**
     * Lets callers follow a download without subclassing OkGo classes; download forwards each
     * FileCallback hook to the matching method here.
     */
    public interface DownloadCallBack {
        void onStart(Request<File, ? extends Request> request);

        /**
         * Called repeatedly while bytes arrive, with the running totals OkGo keeps in Progress.
         */
        void onLoad(Progress progress);

        void onSucceed(Response<File> response);

        /**
         * Called instead of onSucceed when the download fails; onFinish is still called
         * afterwards.
         */
        void onError(Response<File> response);

        void onFinish();
    }

    private OkgoUtil(Context context) {
        this.context = context;
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads cannot each
     * build an instance.
     */
    public static synchronized OkgoUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OkgoUtil(DidoApp.getApplication());
        }
        return mInstance;
    }


    /**
     * The JSON is sent as an encrypted form field named "json", not as a raw body, so the server
     * has to read that field and decrypt it. If encryption or request setup throws, the exception
     * is only printed and the observer gets no callback at all.
     */
    public void post(String url, String json, Observer<Response<String>> observer) {
        try {
            String encrypt = Aes.getInstance().encrypt(json);
            HttpParams params = new HttpParams();
            params.put("json", encrypt);
            // Because of subscribeOn(io) the network call runs off the main thread, and because of
            // observeOn(mainThread) onNext and onError arrive on the main thread, so observers may
            // update views.
            OkGo.<String>post(url).tag(context)
                    .params(params)
                    .converter(new StringConvert())
                    .adapt(new ObservableResponse<String>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same encrypted "json" field as post and puts every file under the repeated part
     * name "file" in a multipart body; if no files are passed, the list is empty and only the json
     * field is sent.
     */
    public void postWithFile(String url, String json, Observer<Response<String>> observer, File... files) {
        HttpParams params = new HttpParams();
        try {
            String encrypt = Aes.getInstance().encrypt(json);
            params.put("json", encrypt);
            params.putFileParams("file", Arrays.asList(files));
            OkGo.<String>post(url).isMultipart(true).tag(context)
                    .params(params)
                    .converter(new StringConvert())
                    .adapt(new ObservableResponse<String>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            // Unlike in post, a failure before subscribing is also shown to the user as a toast;
            // the observer still gets no callback.
            Toast.showText("出现了未知错误");
            e.printStackTrace();
        }
    }

    /**
     * 刷新Token
     *
     * @param activity     显示等待框的Activity
     * @param refreshToken token
     */
    public void wxRefresh(Context activity, String refreshToken) {
        //https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=APPID&grant_type=refresh_token&refresh_token=REFRESH_TOKEN
        final LoadingDialog loadingDialog = new LoadingDialog(activity, "请稍后...");
        // A plain GET with the refresh token in the query and no encryption. It goes through the
        // same client, so when dido.server is set this request is redirected too.
        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WX_APP_ID&grant_type=refresh_token&refresh_token="
                + refreshToken)
                .converter(new StringConvert())
                .tag(context)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that calls subscribe, not on the main
                        // scheduler, so wxRefresh has to be called from the main thread for show()
                        // to work.
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // The dialog is closed before parsing, so it is already gone if the body
                        // cannot be parsed.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        WXLoginAccessResponse wxLoginAccessResponse =
                                new Gson().fromJson(response.body(), WXLoginAccessResponse.class);
                        // Each value is stored only when the reply contains it, so a reply without
                        // a field, such as an error reply, leaves the value saved earlier in
                        // ShareUtil unchanged.
                        if (wxLoginAccessResponse.access_token != null) {
                            ShareUtil.getInstance().setWXAccessToken(wxLoginAccessResponse.access_token);
                        }
                        if (wxLoginAccessResponse.refresh_token != null) {
                            ShareUtil.getInstance().setWXRefreshToken(wxLoginAccessResponse.refresh_token);
                        }
                        if (wxLoginAccessResponse.openid != null) {
                            ShareUtil.getInstance().setOpenID(wxLoginAccessResponse.openid);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Toast.showText(ResponseErrorCode.NET_ERROR.getName());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * GET请求
     *
     * @param url      接口API
     * @param observer 观察者
     */
    public void get(String url, Observer<Response<String>> observer) {
        // No parameters and no encryption: the url is requested exactly as given, so any query
        // must already be part of it.
        OkGo.<String>get(url)
                .tag(context)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 下载apk
     *
     * @param url               接口API
     * @param destFileDir       存储目录
     * @param destFileName      存储文件名称
     * @param downloadCallBack  接收回调
     */
    public void download(String url, String destFileDir, String destFileName, DownloadCallBack downloadCallBack) {
        // FileCallback writes the body to destFileDir/destFileName. This request is not adapted to
        // Rx, so OkGo calls the hooks directly, and downloadCallBack must be non-null because
        // every hook calls it.
        OkGo.<File>get(url)
                .tag(context)
                .execute(new FileCallback(destFileDir, destFileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        downloadCallBack.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // This override does not call super, so only the toast, the log line and
                        // the forward below run on success.
                        Toast.showText("下载成功");
                        Log.e("apkPath", response.body().getAbsolutePath());
                        downloadCallBack.onSucceed(response);
                    }


                    @Override
                    public void downloadProgress(Progress progress) {
                        // super runs first so OkGo's own progress handling finishes before the
                        // caller sees the update.
                        super.downloadProgress(progress);
                        downloadCallBack.onLoad(progress);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        downloadCallBack.onFinish();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        downloadCallBack.onError(response);
                    }
                });
    }


    /**
     * 销毁所有网络请求；tag为当前Activitiy 对象！
     */
    public void destoryPost(Context context) {
        // cancelTag cancels the requests whose tag equals the argument. Requests from this class
        // carry the singleton's stored context, so any other object matches none of them.
        OkGo.getInstance().cancelTag(context);
    }


    /**
     * 初始化OKGO(需要在Application初始化)
     */
    public static void initOKGO(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // At BODY level the full request and response bodies are logged, including the encrypted
        // json field and the tokens in the WeChat query string.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色

        // It is added before the rewrite interceptor below, so it sees each request first and the
        // logged URL shows the host before rewriting.
        builder.addInterceptor(loggingInterceptor);

        //设置 dido.server (scheme://host:port) 后,所有请求都发往这台服务器
        String server = System.getProperty("dido.server");
        if (server != null) {
            HttpUrl base = HttpUrl.get(server);
            // Only the scheme, host and port are replaced; the path, including the path prefix in
            // Posturl.BASE_URL, stays unchanged.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build()));
        }

        // Cookies are kept in a database tied to the application, so a session cookie survives an
        // app restart.
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application)));    //使用数据库保持cookie

        builder.readTimeout(60000, TimeUnit.MILLISECONDS);                        //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);                       //全局的写入超时时间
        // The connect timeout is 6 s, against 60 s for reads and writes, so an unreachable host
        // fails quickly while a slow transfer may stall for up to a minute per read or write.
        builder.connectTimeout(6000, TimeUnit.MILLISECONDS);                      //全局的连接超时时间

        // The retry count of 1 allows one extra attempt after a failed call. With NO_CACHE,
        // responses are never served from the cache, whatever the cache time is.
        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，不使用缓存
                .setCacheTime(-1)                                               //全局统一缓存时间
                .setRetryCount(1);                                          //全局统一超时重连次数
    }
}
