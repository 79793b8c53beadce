/*
 * Broadcast receiver whose onReceive returns at once without reading the intent, so a delivered
 * broadcast changes nothing.
 */
package com.ixretro.abegal.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
