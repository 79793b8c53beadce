/*
 * Stand-in for ZXingLite 2.x (com.king.zxing), whose CameraX dependencies Maven Central refuses: the
 * scan result that a capture activity returns in its Intent. Only the members that the app calls.
 */
package com.king.zxing;

import android.content.Intent;

public abstract class CameraScan {

    /** The Intent extra holding the scanned text. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    public static String parseScanResult(Intent data) {
        return data == null ? null : data.getStringExtra(SCAN_RESULT);
    }
}
