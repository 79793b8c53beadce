package com.ixretro.common.observer;

/**
 * Another name for common.callback.HttpResultCallback: a request callback without a loading view.
 */
public abstract class BaseObserver<T> extends com.ixretro.common.callback.HttpResultCallback<T> {
}
