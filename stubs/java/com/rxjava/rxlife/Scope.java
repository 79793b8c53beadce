/*
 * Stand-in for RxLife 1.x (com.rxjava.rxlife): where a subscription lives; it disposes the
 * subscriptions attached to it when it ends.
 */
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

interface Scope {
    /** Called on the main thread when a subscription starts. */
    void attach(Disposable disposable);

    void detach(Disposable disposable);
}
