/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): the outcome of a kit request.
 */
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
