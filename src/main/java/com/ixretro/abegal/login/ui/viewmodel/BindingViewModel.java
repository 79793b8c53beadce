/*
 * Adds nothing to LoginViewModel, so binding screens get its requests and LiveData under a
 * separate view model type.
 */
package com.ixretro.abegal.login.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 第三方账号绑定手机号 / 邮箱: 发送验证码与结果同 LoginViewModel
 */
public class BindingViewModel extends LoginViewModel {

    public BindingViewModel(@NonNull Application application) {
        super(application);
    }
}
