/*
 * Stand-in for RxLife 1.x (com.rxjava.rxlife): the scope of a LifecycleOwner, ended by ON_DESTROY.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

final class LifecycleScope implements Scope {

    private final Lifecycle lifecycle;
    private final Map<Disposable, LifecycleEventObserver> observers = new IdentityHashMap<>();

    LifecycleScope(LifecycleOwner owner) {
        this.lifecycle = owner.getLifecycle();
    }

    @Override
    public void attach(Disposable disposable) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
            return;
        }
        LifecycleEventObserver observer = (source, event) -> {
            // Only ON_DESTROY ends the scope in this stub; RxLife also lets the caller choose the
            // lifecycle event that ends it.
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
            }
        };
        observers.put(disposable, observer);
        lifecycle.addObserver(observer);
    }

    @Override
    public void detach(Disposable disposable) {
        LifecycleEventObserver observer = observers.remove(disposable);
        if (observer != null) {
            lifecycle.removeObserver(observer);
        }
    }
}
