/*
 * Reads the phone's connectivity from system services. getNetWorkType maps the active network to a
 * small integer code. getConnectedWifiName returns the current Wi-Fi SSID with its surrounding
 * quotes removed.
 */
package com.ixretro.abegal.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class ABNetworkUtil {
    /** -1 unknown, 0 no connection, 1 another transport, 3 Wi-Fi, 4 mobile data. */
    public static int getNetWorkType(Context context) {
        try {
            // A null ConnectivityManager makes the next call throw; the catch turns that into -1.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Networks that are still connecting or are disconnected count as no connection and
            // return 0.
            if (info == null || !info.isConnected()) {
                return 0;
            }
            // Only the network's type constant is checked, so an Ethernet or VPN network returns
            // 1.
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 3;
                case ConnectivityManager.TYPE_MOBILE:
                    return 4;
                default:
                    return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /** SSID of the Wi-Fi the phone is on, without quotes; "" when there is none. */
    public static String getConnectedWifiName(Context context) {
        // WifiManager comes from the application context; a null manager or connection info falls
        // through to "".
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // UNKNOWN_SSID is what the platform reports when it cannot give a name, and it is treated
        // as no Wi-Fi.
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        // UTF-8 SSIDs arrive wrapped in double quotes, so a quoted Home becomes Home. The length
        // check keeps a lone quote from reaching substring(1, 0), which would throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
