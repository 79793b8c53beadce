/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): a failed kit request.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
