package com.ixretro.network.http;

import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.l;
import io.reactivex.y.f;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements f<l<? extends Throwable>, l<?>> {
    private static final String TAG = "RetryWithDelay";
    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public l<?> apply(l<? extends Throwable> attempts) throws Exception {
        return attempts.z(throwable -> {
            if (++retryCount <= maxRetries) {
                ABLogUtil.LOGE(TAG, "get error, it will try after " + retryDelayMillis
                        + " millisecond, retry count " + retryCount, false, false);
                // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                return l.e0(retryDelayMillis,
                        TimeUnit.MILLISECONDS);
            }
            // Max retries hit. Just pass the error along.
            return l.v(throwable);
        });
    }



}
