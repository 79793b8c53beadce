package com.ixretro.common.http;

/**
 * Another name for common.callback.HttpResultCallback: a request callback without a loading view.
 */
public abstract class HttpResultCallback<T> extends com.ixretro.common.callback.HttpResultCallback<T> {
}
