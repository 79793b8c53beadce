package com.ixretro.network.http;

import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.network.HttpResult;
import com.ixretro.network.exception.ExceedException;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.subscribe.BaseObserver;

import io.reactivex.android.b.a_2;
import io.reactivex.l;
import io.reactivex.y.f;

import java.util.concurrent.TimeUnit;

public class HttpUtil {
    private String mCacheKey;

    private boolean mIsLoadCache = false;
    private long mDelayTime = 0;
    private boolean mIsShowViewLoading = false;
    private l mObservable;
    private boolean mSave = false;

    private static volatile HttpUtil INSTANCE;

    public static HttpUtil getInstance() {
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
        if (mObservable == null) return;
        mObservable.c0(io.reactivex.c0.a_2.b(ABThreadPoolUtil.getIO()))
                .N(io.reactivex.c0.a_2.b(ABThreadPoolUtil.getIO()))
                .l(mDelayTime, TimeUnit.MILLISECONDS)
                .z((f<HttpResult, l>) result -> {
                    try {
                        if (result.getStatus() == 0 || result.getStatus() == 200120
                                || result.getStatus() == 40411) {
                            return l.k(emitter -> {
                                try {
                                    if (result.getData() == null) {
                                        emitter.onNext((T) result.getMsg());
                                    } else {
                                        emitter.onNext((T) result.getData());
                                    }
                                } catch (Exception e) {
                                    emitter.onError(e);
                                    ABLogUtil.LOGI("TAG", " subPushToken _onNext : catch", false);
                                    observer.onError(e);
                                }
                            });
                        }
                        if (result.getStatus() == 403) {
                            Exception e = new ExceedException("" + result.getMsg());
                            ABLogUtil.LOGI("TAG", " subPushToken _onNext : $403" + e, false);
                            observer.onError(e);
                            return l.v(e);
                        } else {
                            Exception e = new NetWorkException(result.getMsg(), result.getStatus());
                            ABLogUtil.LOGI("TAG", " subPushToken _onNext : $else" + e, false);
                            observer.onError(e);
                            return l.v(e);
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                        Exception e = new NetWorkException("" + result.getMsg(), result.getStatus());
                        ABLogUtil.LOGI("TAG", " subPushToken _onNext : $elsecatch" + e, false);
                        observer.onError(e);
                        return l.v(e);
                    }
                }).s(disposable -> {
                    if (mIsShowViewLoading) {
                        observer.doMain();
                    }
                }).p(value -> {

                }).n(() -> {
                    observer.onComplete();
                }).N(a_2.a())
                .a(observer);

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


    public HttpUtil subscribe(l mObservable) {
        this.mObservable = mObservable;
        return this;
    }

}
