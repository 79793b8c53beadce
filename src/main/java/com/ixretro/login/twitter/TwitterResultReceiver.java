/*
 * Receives the tweet composer's broadcasts and logs whether a share succeeded, failed or was
 * cancelled. Each action string is checked on its own. On success it also reads the tweet id
 * extra, and on failure the retry intent extra.
 */
package com.ixretro.login.twitter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TwitterResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
            // getLong returns 0 when the extra is missing.
            final Long tweetId = bundle.getLong("EXTRA_TWEET_ID");
            System.err.println("Twitter Share success");
            // success
        }
        if("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(intent.getAction())) {
            final Intent retryIntent = (Intent) bundle.getParcelable("EXTRA_RETRY_INTENT");
            System.err.println("Twitter Share Failure");
        }
        if("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL".equals(intent.getAction())) {
            System.err.println("Twitter Share cancel");
            // Cancelled
        }
    }
}
