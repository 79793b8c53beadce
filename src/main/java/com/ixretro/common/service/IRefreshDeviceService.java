/*
 * Routable service contract for refreshing the device list.
 */
package com.ixretro.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 服务接口：更新设备
 */
public interface IRefreshDeviceService extends IProvider {

    void refreshDevice();
}
