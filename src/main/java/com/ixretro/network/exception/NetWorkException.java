/*
 * Checked exception that carries a numeric error code and its own copy of the message, which
 * getMessage returns instead of the superclass message.
 */
package com.ixretro.network.exception;

import androidx.annotation.Nullable;

public class NetWorkException extends Exception {

    /**
     * Default code, kept when the one-argument constructor is used.
     */
    private int errorCode = -1000;

    private String message = "";


    public NetWorkException(String msg) {
        super(msg);
        message = msg;
    }


    public NetWorkException(String msg, int code) {
        super(msg);
        errorCode = code;
        message = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    @Nullable
    public String getMessage() {
        return message;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        // Null is stored as the empty string here. The constructors store msg as given, so
        // getMessage can still return null.
        if (message == null) {
            message = "";
        }
        this.message = message;
    }
}
