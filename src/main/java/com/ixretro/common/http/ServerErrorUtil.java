/*
 * Static pass-through: getErrorMessage gives code and msg to ErrorMessageHelper.buildErrorMessage
 * and returns its text unchanged.
 */
package com.ixretro.common.http;

import com.ixretro.common.callback.ErrorMessageHelper;

/**
 * Another name for ErrorMessageHelper.buildErrorMessage.
 */
public class ServerErrorUtil {

    public static String getErrorMessage(int code, String msg) {
        return ErrorMessageHelper.buildErrorMessage(code, msg);
    }
}
