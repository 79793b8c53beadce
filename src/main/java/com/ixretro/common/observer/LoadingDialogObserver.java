package com.ixretro.common.observer;

import androidx.fragment.app.FragmentManager;

import com.ixretro.common.callback.LoadingHttpCallback;

/**
 * Another name for LoadingHttpCallback: a request callback with the loading view.
 */
public abstract class LoadingDialogObserver<T> extends LoadingHttpCallback<T> {

    public LoadingDialogObserver(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
