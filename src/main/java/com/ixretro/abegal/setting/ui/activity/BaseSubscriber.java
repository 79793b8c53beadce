/*
 * Wraps an RxJava Observer so that it keeps the Disposable it receives on subscription and runs
 * onStart at that point. unsubscribe disposes of it later; subclasses still implement onNext,
 * onError and onComplete.
 */
package com.ixretro.abegal.setting.ui.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 订阅者基类：订阅时回调 onStart，unsubscribe 取消订阅
 */
public abstract class BaseSubscriber<T> implements Observer<T> {
    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        // Stays null until onSubscribe runs, so an earlier unsubscribe does nothing.
        mDisposable = d;
        onStart();
    }

    public void onStart() {
    }

    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
