// Replacement for OkGo 3 (not served here): a chained request builder that runs the call on the
// OkHttpClient given to OkGo, retrying failed connections OkGo.setRetryCount times.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    private Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request buildRequest();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        this.params.fileParamsMap.putAll(params.fileParamsMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Observable<Response<T>> adapt(ObservableResponse<T> adapter) {
        return adapter.adapt(this);
    }

    public Converter<T> getConverter() {
        return converter;
    }

    /**
     * Runs the call on this thread. current[0] always holds the call in flight, so another thread
     * may cancel it; a cancelled call is not retried.
     */
    public okhttp3.Response execute(Call[] current) throws IOException {
        for (int attempt = 0; ; attempt++) {
            Call call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
            current[0] = call;
            try {
                okhttp3.Response response = call.execute();
                // A non-2xx answer becomes an IOException here and counts as a failed attempt for
                // retrying. OkGo's synchronous execute() returns the raw response whatever its
                // code.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return response;
            } catch (IOException e) {
                if (call.isCanceled() || attempt >= OkGo.getInstance().getRetryCount()) {
                    throw e;
                }
            }
        }
    }

    /** Downloads on a background thread; every callback arrives on the main thread. */
    public void execute(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(castThis()));
        Schedulers.io().scheduleDirect(() -> {
            Response<File> result;
            try (okhttp3.Response raw = execute(new Call[1])) {
                result = Response.success(callback.convertResponse(raw, main));
            } catch (Throwable e) {
                result = Response.error(e);
            }
            final Response<File> done = result;
            main.post(() -> {
                if (done.getException() == null) {
                    callback.onSuccess(done);
                } else {
                    callback.onError(done);
                }
                callback.onFinish();
            });
        });
    }

    @SuppressWarnings("unchecked")
    private Request<File, ? extends Request> castThis() {
        return (Request<File, ? extends Request>) this;
    }
}
