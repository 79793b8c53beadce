package com.ixretro.network;

/**
 * The server's answer envelope: {"status": int, "msg": String, "data": T}.
 */
public class HttpResult<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
