/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): the settings given to Twitter.initialize.
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public final class TwitterConfig {

    final Context context;
    final Logger logger;
    final TwitterAuthConfig authConfig;
    final boolean debug;

    private TwitterConfig(Builder builder) {
        this.context = builder.context;
        this.logger = builder.logger;
        this.authConfig = builder.authConfig;
        this.debug = builder.debug;
    }

    void log(String tag, String text) {
        if (debug && logger != null) {
            logger.d(tag, text);
        }
    }

    public static class Builder {
        private final Context context;
        private Logger logger;
        private TwitterAuthConfig authConfig;
        private boolean debug;

        public Builder(Context context) {
            // Unlike Twitter Kit's builder, which keeps only the application context, this stub
            // falls back to the given context when getApplicationContext() returns null.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
