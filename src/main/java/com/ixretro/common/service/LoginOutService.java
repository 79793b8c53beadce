/*
 * Routable service contract that performs logout.
 */
package com.ixretro.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Describe：
 * 服务接口：退出登录
 */
public interface LoginOutService extends IProvider {

    void execute() ;
}
