package com.ixretro.common.callback;

import androidx.fragment.app.FragmentManager;

/**
 * Another name for LoadingHttpCallback: a request callback with the loading view.
 */
public abstract class ResponseObserver<T> extends LoadingHttpCallback<T> {

    public ResponseObserver(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
