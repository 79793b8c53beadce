/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): a successful result and its response.
 */
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
