/*
 * Process-wide helper that sets up the Twitter SDK and runs a login against a remembered activity.
 * configure must run before login: it stores the activity in a weak reference and initializes
 * Twitter with the given consumer key and secret. login then authorizes through one shared static
 * TwitterAuthClient and forwards the outcome to the caller's callback.
 */
package com.ixretro.login.twitter;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretro.abegal.utils.ABLogUtil;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.lang.ref.WeakReference;

public class TwitterUtil {
    /**
     * Held weakly so this singleton does not keep the activity alive; login stops if the activity
     * has been collected.
     */
    WeakReference<AppCompatActivity> activityRef;
    static TwitterAuthClient authClient;
    static TwitterUtil instance;

    /**
     * Double-checked lazy creation of the single instance.
     */
    public static TwitterUtil getInstance() {
        if (instance == null) {
            synchronized (TwitterUtil.class) {
                if (instance == null) {
                    instance = new TwitterUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Created on first use without locking and shared by all callers.
     */
    public static TwitterAuthClient getAuthClient() {
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
        return authClient;
    }

    public void login(Callback<TwitterSession> callback) {
        if (activityRef.get() == null) {
            ABLogUtil.LOGE("TwitterUtil", "Twitter Quote Activity is Null ", false, true);
            return;
        }
        // Failures reach the caller as a new TwitterException with a fixed message, so the SDK's
        // own exception is not passed on; successes pass the result through unchanged.
        getAuthClient().authorize(activityRef.get(), new Callback<TwitterSession>() {
            @Override
            public void failure(TwitterException exception) {
                callback.failure(new TwitterException("result.response.failure"));
            }

            @Override
            public void success(Result<TwitterSession> result) {
                callback.success(result);
            }
        });
    }

    /**
     * Returns this so login can be chained; the SDK logger is set to debug level while debug mode
     * is off.
     */
    public TwitterUtil configure(AppCompatActivity activity, String consumeKey, String consumeSecret) {
        activityRef = new WeakReference<>(activity);
        TwitterConfig.Builder builder = new TwitterConfig.Builder(activity);
        builder.logger(new DefaultLogger(Log.DEBUG));
        builder.twitterAuthConfig(new TwitterAuthConfig(consumeKey, consumeSecret));
        builder.debug(false);
        Twitter.initialize(builder.build());
        return this;
    }
}
