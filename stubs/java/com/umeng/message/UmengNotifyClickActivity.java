/*
 * Stand-in for the push SDK's notification-click activity (com.umeng.umsdk:push 6.0.1, served, but its
 * class cannot be loaded here: class version 51 without stack map frames fails the JVM's verifier, and
 * the push servers it reads vendor messages from can't be had). As the SDK does when a push is opened,
 * it hands the push message that the launching intent carries (extra "body") to onMessage; here it
 * does so in onCreate and onNewIntent, before the subclass goes on. Only the members the app uses.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        if (intent != null && intent.getStringExtra("body") != null) {
            onMessage(intent);
        }
    }

    /** The push message the activity was opened with. */
    public void onMessage(Intent intent) {
    }
}
