/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): a signed-in user's access token.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;

    public TwitterAuthToken(String token) {
        this.token = token;
    }
}
