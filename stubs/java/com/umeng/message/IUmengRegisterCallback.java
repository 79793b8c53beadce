/*
 * Stand-in for the push SDK's registration callback (com.umeng.umsdk:push 6.0.1; see PushAgent): the
 * device token on success, or the error.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
