/*
 * Routable service contract run with the Application to set up app-level configuration.
 */
package com.ixretro.common.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 应用级初始化服务
 */
public interface InitializationService extends IProvider {

    void initConfigure(Application application);

}
