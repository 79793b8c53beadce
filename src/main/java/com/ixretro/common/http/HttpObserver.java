package com.ixretro.common.http;

import androidx.fragment.app.FragmentManager;

import com.ixretro.common.callback.LoadingHttpCallback;

/**
 * Another name for LoadingHttpCallback: a request callback with the loading view.
 */
public abstract class HttpObserver<T> extends LoadingHttpCallback<T> {

    public HttpObserver(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
