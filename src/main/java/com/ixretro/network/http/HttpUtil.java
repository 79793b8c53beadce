/*
 * Runs an Observable of HttpResult on the IO pool and turns each result into either its payload or
 * an error based on the status code, then delivers it to a BaseObserver on the Android main
 * thread. Options set through the chained setters are copied by subscribe into a fresh HttpUtil,
 * and Execute is then called on that copy. Statuses 0, 200120 and 40411 count as success. Status
 * 403 becomes an ExceedException, and any other status becomes a NetWorkException holding that
 * status as its code.
 */
package com.ixretro.network.http;

import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.network.HttpResult;
import com.ixretro.network.exception.ExceedException;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.subscribe.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HttpUtil {
    private String mCacheKey;

    private boolean mIsLoadCache = false;
    private long mDelayTime = 0;
    private boolean mIsShowViewLoading = false;
    private Observable mObservable;
    private boolean mSave = false;

    /**
     * Lazily created shared instance whose option fields serve as the template that subscribe
     * copies.
     */
    private static volatile HttpUtil INSTANCE;

    public static HttpUtil getInstance() {
        // The outer lock already serialises the check, so the instance is built once, on the first
        // call.
        synchronized (HttpUtil.class) {
            if (INSTANCE == null) {
                synchronized (HttpUtil.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new HttpUtil();
                    }
                }
            }
        }
        return INSTANCE;
    }


    public static boolean isNetWork = true;

    public <T> void Execute(BaseObserver observer) {
        // subscribe must have set an observable first; otherwise nothing happens and the observer
        // is never called.
        if (mObservable == null) return;
        mObservable.subscribeOn(Schedulers.from(ABThreadPoolUtil.getIO()))
                .observeOn(Schedulers.from(ABThreadPoolUtil.getIO()))
                .delay(mDelayTime, TimeUnit.MILLISECONDS)
                .flatMap((Function<HttpResult, Observable>) result -> {
                    try {
                        // On success, data is emitted if present. With null data, the message is
                        // emitted only when the observer asks for it; otherwise the stream
                        // completes without a value.
                        if (result.getStatus() == 0 || result.getStatus() == 200120
                                || result.getStatus() == 40411) {
                            return Observable.create(emitter -> {
                                try {
                                    if (result.getData() != null) {
                                        // Unchecked cast; a payload of the wrong type surfaces in
                                        // the observer, not here.
                                        emitter.onNext((T) result.getData());
                                    } else if (observer.takesMessage()) {
                                        emitter.onNext((T) result.getMsg());
                                    }
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    emitter.onError(e);
                                    ABLogUtil.LOGI("TAG", " subPushToken _onNext : catch", false);
                                }
                            });
                        }
                        // Example: status 403 with msg "x" yields ExceedException("x"), while
                        // status 500 yields a NetWorkException with code 500.
                        if (result.getStatus() == 403) {
                            Exception e = new ExceedException("" + result.getMsg());
                            ABLogUtil.LOGI("TAG", " subPushToken _onNext : $403" + e, false);
                            return Observable.error(e);
                        } else {
                            Exception e = new NetWorkException(result.getMsg(), result.getStatus());
                            ABLogUtil.LOGI("TAG", " subPushToken _onNext : $else" + e, false);
                            return Observable.error(e);
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                        // If the mapping itself throws, the result's message and status are still
                        // wrapped as a NetWorkException, so the observer receives onError rather
                        // than a crash.
                        Exception e = new NetWorkException("" + result.getMsg(), result.getStatus());
                        ABLogUtil.LOGI("TAG", " subPushToken _onNext : $elsecatch" + e, false);
                        return Observable.error(e);
                    }
                }).doOnSubscribe(disposable -> {
                    // Runs when the chain is subscribed, before the request starts, and only when
                    // showViewLoading was chosen.
                    if (mIsShowViewLoading) {
                        observer.doMain();
                    }
                }).doOnError(value -> {

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    public HttpUtil cacheKey(String cacheKey) {
        this.mCacheKey = cacheKey;
        return this;
    }

    public HttpUtil isLoadCache(boolean mIsLoadCache) {
        this.mIsLoadCache = mIsLoadCache;
        return this;
    }


    public HttpUtil notLoading() {
        this.mIsShowViewLoading = false;
        return this;
    }


    public HttpUtil saveToCache(boolean mSave) {
        this.mSave = mSave;
        return this;
    }

    public HttpUtil showViewLoading() {
        this.mIsShowViewLoading = true;
        return this;
    }


    public HttpUtil subscribe(Observable mObservable) {
        // The observable is stored on this instance too. The returned HttpUtil holds a snapshot of
        // every option, so later setter calls on the shared instance do not change a request that
        // is already built.
        this.mObservable = mObservable;
        HttpUtil request = new HttpUtil();
        request.mCacheKey = mCacheKey;
        request.mIsLoadCache = mIsLoadCache;
        request.mDelayTime = mDelayTime;
        request.mIsShowViewLoading = mIsShowViewLoading;
        request.mSave = mSave;
        request.mObservable = mObservable;
        return request;
    }

}
