/*
 * Registers the single configure route, linking its path to ConfigureNetWorkActivity. The third
 * argument repeats the key in lower case, and the fourth names the group, which matches the path's
 * first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity;

import java.util.Map;

public class ARouter$$Group$$configure implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/configure/ConfigureNetWorkActivity", RouteMeta.build(RouteType.ACTIVITY, ConfigureNetWorkActivity.class, "/configure/configurenetworkactivity", "configure", null, -1, Integer.MIN_VALUE));
  }
}
