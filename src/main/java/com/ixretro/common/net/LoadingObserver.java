package com.ixretro.common.net;

import androidx.fragment.app.FragmentManager;

import com.ixretro.common.callback.LoadingHttpCallback;

/**
 * Another name for LoadingHttpCallback: a request callback with the loading view.
 */
public abstract class LoadingObserver<T> extends LoadingHttpCallback<T> {

    public LoadingObserver(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
