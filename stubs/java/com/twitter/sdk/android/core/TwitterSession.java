/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): a signed-in user. Never made here, since
 * sign-in is not available.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {
}
