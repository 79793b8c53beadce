/*
 * Stand-in for RxLife 1.x (com.rxjava.rxlife): the scope of a View, ended when it is detached from
 * its window.
 */
package com.rxjava.rxlife;

import android.view.View;

import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

final class ViewScope implements Scope {

    private final View view;
    private final Map<Disposable, View.OnAttachStateChangeListener> listeners = new IdentityHashMap<>();

    ViewScope(View view) {
        this.view = view;
    }

    @Override
    public void attach(Disposable disposable) {
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                disposable.dispose();
            }
        };
        listeners.put(disposable, listener);
        view.addOnAttachStateChangeListener(listener);
    }

    @Override
    public void detach(Disposable disposable) {
        View.OnAttachStateChangeListener listener = listeners.remove(disposable);
        if (listener != null) {
            view.removeOnAttachStateChangeListener(listener);
        }
    }
}
