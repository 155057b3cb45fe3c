// Replacement for okrx2 (not served here): runs an OkGo request as an RxJava2 Observable that emits
// the converted body once and completes, or fails with the call's error.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

import okhttp3.Call;

public class ObservableResponse<T> {

    public Observable<Response<T>> adapt(Request<T, ?> request) {
        return Observable.create(emitter -> {
            Call[] current = new Call[1];
            emitter.setCancellable(() -> {
                if (current[0] != null) {
                    current[0].cancel();
                }
            });
            try (okhttp3.Response raw = request.execute(current)) {
                T body = request.getConverter().convertResponse(raw);
                emitter.onNext(Response.success(body));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
    }
}
