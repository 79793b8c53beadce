/*
 * Registers the setting group's routes: loadInto puts four activity RouteMeta entries into the
 * given map, keyed by path. Each entry holds the target class, the lower-cased path, the group
 * name, a map from extra key to a number (null when the route has none), -1 and Integer.MIN_VALUE.
 * The settings and menu paths both open SettingActivity with the same three extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.setting.ui.activity.ABSettingUpdateDeviceActivity;
import com.ixretro.abegal.setting.ui.activity.SettingActivity;
import com.ixretro.abegal.setting.ui.activity.UpdateDeviceNameActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/ABSettingFirmwareVersionActivity", RouteMeta.build(RouteType.ACTIVITY, ABSettingUpdateDeviceActivity.class, "/setting/absettingfirmwareversionactivity", "setting", null, -1, Integer.MIN_VALUE));
    // Each extras map is an anonymous HashMap subclass with an instance initializer, so every
    // loadInto call creates new maps.
    atlas.put("/setting/ABSettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/absettingactivity", "setting", new java.util.HashMap<String, Integer>(){{put("SETTING_DEVICETOKEN", 8); put("SETTING_DEVICEID", 8); put("SETTING_UPGRADE_STATUS", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/SettingMenuActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/settingmenuactivity", "setting", new java.util.HashMap<String, Integer>(){{put("SETTING_DEVICETOKEN", 8); put("SETTING_DEVICEID", 8); put("SETTING_UPGRADE_STATUS", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/UpdateDeviceNameActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateDeviceNameActivity.class, "/setting/updatedevicenameactivity", "setting", new java.util.HashMap<String, Integer>(){{put("assignmentId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
