/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): signs a user in. No Twitter service can be
 * reached here, so authorize hands the callback a session of its own making at once: the Twitter user
 * of this device (an id and a name made on the first sign-in, the same on later ones) with a new
 * access token each time.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import java.math.BigInteger;
import java.security.SecureRandom;

public class TwitterAuthClient {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static long userId;

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        synchronized (TwitterAuthClient.class) {
            if (userId == 0) {
                userId = 1L + RANDOM.nextInt(Integer.MAX_VALUE);
            }
        }
        TwitterAuthToken token = new TwitterAuthToken(userId + "-" + new BigInteger(160, RANDOM).toString(36));
        if (callback != null) {
            callback.success(new Result<>(new TwitterSession(token, userId, "user" + userId), null));
        }
    }

    /** No sign-in screen is ever started, so no result belongs to this client. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
