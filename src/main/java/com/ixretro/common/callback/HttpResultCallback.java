package com.ixretro.common.callback;

import com.ixretro.network.subscribe.BaseObserver;

/**
 * A request callback without a loading view: the answer's data goes to _onNext, a failure to
 * _onError.
 */
public abstract class HttpResultCallback<T> extends BaseObserver<T> {
}
