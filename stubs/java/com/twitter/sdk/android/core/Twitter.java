/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android), which Maven Central does not serve. A
 * sign-in service cannot be had here: initialize keeps the configuration, and sign-in through
 * TwitterAuthClient hands back a session of its own making. Only the members that the app calls.
 */
package com.twitter.sdk.android.core;

public final class Twitter {

    private static TwitterConfig config;

    private Twitter() {
    }

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        config.log("Twitter", "initialized");
    }

    static synchronized TwitterConfig config() {
        return config;
    }
}
