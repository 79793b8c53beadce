/*
 * retryWhen handler for RxJava: each upstream error becomes a timer that resubscribes the source
 * after a fixed delay. Once the retry budget is spent, the error is passed on.
 */
package com.ixretro.network.http;

import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private static final String TAG = "RetryWithDelay";
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counted per instance and never reset, so several streams sharing one instance also share one
     * budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(throwable -> {
            // Pre-increment: with maxRetries 3, errors 1 to 3 each wait retryDelayMillis and then
            // retry, and the fourth error ends the stream.
            if (++retryCount <= maxRetries) {
                ABLogUtil.LOGE(TAG, "get error, it will try after " + retryDelayMillis
                        + " millisecond, retry count " + retryCount, false, false);
                // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                return Observable.timer(retryDelayMillis,
                        TimeUnit.MILLISECONDS);
            }
            // Max retries hit. Just pass the error along.
            return Observable.error(throwable);
        });
    }



}
