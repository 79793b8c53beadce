/*
 * Turns an OkHttp call result into a signal on an RxJava emitter. A successful HTTP status emits
 * true. A network failure or any other status emits a bare Error that does not carry the cause.
 */
package com.ixretro.socket;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpResultCallback implements Callback {
    final ObservableEmitter emitter;

    HttpResultCallback(SocketManager manager, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        emitter.onError(new Error());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is closed before the status check, so the connection is released on both paths;
        // only the status code is used.
        response.body().close();
        if (response.isSuccessful()) {
            emitter.onNext(Boolean.valueOf(true));
            return;
        }

        emitter.onError(new Error());
    }
}
