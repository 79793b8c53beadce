/*
 * Registers two provider services in the main group. Each is keyed by the fully qualified name of
 * the service interface it is looked up by, with a PROVIDER RouteMeta naming the implementation
 * class and its path, and no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ixretro.abegal.main.service.LoginOutServiceImpl;
import com.ixretro.abegal.main.service.RefreshDeviceServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.ixretro.common.service.LoginOutService", RouteMeta.build(RouteType.PROVIDER, LoginOutServiceImpl.class, "/main/LoginOutService", "main", null, -1, Integer.MIN_VALUE));
    providers.put("com.ixretro.common.service.IRefreshDeviceService", RouteMeta.build(RouteType.PROVIDER, RefreshDeviceServiceImpl.class, "/main/RefreshDevice", "main", null, -1, Integer.MIN_VALUE));
  }
}
