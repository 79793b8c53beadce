/*
 * Stand-in for mars-xlog (com.tencent.mars.xlog), which Maven Central does not serve. The app opens
 * no xlog file appender (its logs go to logcat through ABLogUtil), so closing the appender has
 * nothing to flush or close.
 */
package com.tencent.mars.xlog;

public class Log {

    private Log() {
    }

    public static void appenderClose() {
    }
}
