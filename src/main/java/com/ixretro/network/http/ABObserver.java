/*
 * Logs each result at info level, and each failure with its error code and message at error level.
 * Neither result nor failure is used for anything else.
 */
package com.ixretro.network.http;

import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.subscribe.BaseObserver;

/**
 * An observer for requests whose answer nobody reads: it only logs.
 */
public class ABObserver<T> extends BaseObserver<T> {
    private static final String TAG = "ABObserver";

    @Override
    protected void _onNext(T t) {
        ABLogUtil.LOGI(TAG, "_onNext : " + t, false);
    }

    @Override
    protected void _onError(NetWorkException e) {
        ABLogUtil.LOGE(TAG, "_onError : " + e.getErrorCode() + " " + e.getMessage(), false, true);
    }
}
