/*
 * Stand-in for RxLife 1.x (com.rxjava.rxlife), which Maven Central does not serve: ties an
 * Observable's subscription to a scope, disposing it when the LifecycleOwner is destroyed or the
 * View is detached from its window. Used as observable.as(RxLife.as(owner)). Only the members that
 * the app calls.
 */
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(new LifecycleScope(owner), false);
    }

    /** As {@link #as(LifecycleOwner)}, with the events delivered on the main thread. */
    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(new LifecycleScope(owner), true);
    }

    public static <T> RxConverter<T> as(View view) {
        return new RxConverter<>(new ViewScope(view), false);
    }
}
