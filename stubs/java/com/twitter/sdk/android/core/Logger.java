/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): where the kit writes its debug log.
 */
package com.twitter.sdk.android.core;

public interface Logger {
    void d(String tag, String text);
}
