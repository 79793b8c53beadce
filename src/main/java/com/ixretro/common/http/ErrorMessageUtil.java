/*
 * Static pass-through: obtainErrorMessage hands code and msg to
 * ErrorMessageHelper.buildErrorMessage and returns its result unchanged.
 */
package com.ixretro.common.http;

import com.ixretro.common.callback.ErrorMessageHelper;

/**
 * Another name for ErrorMessageHelper.buildErrorMessage.
 */
public class ErrorMessageUtil {

    public static String obtainErrorMessage(int code, String msg) {
        return ErrorMessageHelper.buildErrorMessage(code, msg);
    }
}
