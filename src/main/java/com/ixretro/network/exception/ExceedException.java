/*
 * IOException that carries only a message; HttpUtil raises it for status 403.
 */
package com.ixretro.network.exception;

import java.io.IOException;

/**
 * 业务/请求失败 异常Exception
 */
public class ExceedException extends IOException {

    public ExceedException(String msg) {
        super(msg);
    }

}
