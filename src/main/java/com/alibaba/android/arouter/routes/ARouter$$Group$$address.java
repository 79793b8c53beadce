/*
 * Registers the address screens in the route table passed to loadInto. Each entry is keyed by path
 * and records the target activity class. Where a screen takes extras, the entry also carries a map
 * from extra name to an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.address.ui.AddressEditActivity;
import com.ixretro.abegal.address.ui.AddressManagerActivity;

import java.util.Map;

public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this route declares an extra. The key keeps its mixed case, while the third argument is
    // the all-lowercase form of the same path.
    atlas.put("/address/AddressEditActivity", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/address/addresseditactivity", "address", new java.util.HashMap<String, Integer>(){{put("ADDRESS_EDIT", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/address/AddressManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/address/addressmanageractivity", "address", null, -1, Integer.MIN_VALUE));
  }
}
