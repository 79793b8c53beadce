package com.ixretro.socket;

import io.reactivex.n;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpResultCallback implements Callback {
    final n emitter;

    HttpResultCallback(SocketManager manager, n emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        emitter.onError(new Error());
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.H()) {
            emitter.onNext(Boolean.valueOf(true));
            return;
        }

        emitter.onError(new Error());
    }
}
