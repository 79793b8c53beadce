/*
 * Fills the album group of the route table: each call to loadInto adds ten entries. Each entry
 * maps a path to an activity class, the group name and either null or a map from extra name to
 * integer type code. Entries are added to whatever the map already holds, and a key already
 * present is replaced, since Map.put overwrites it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.cloud.ui.activity.CloudAlbumActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudBindDeviceActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudDeviceCenterActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudH5NativeActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudH5VipActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudHistoryActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudManageServicePackActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudPayResultActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudPlayerActicity;
import com.ixretro.abegal.cloud.ui.activity.CreditCardInfoActivity;

import java.util.Map;

public class ARouter$$Group$$album implements IRouteGroup {
  /**
   * Every call builds fresh parameter maps through anonymous HashMap subclasses with instance
   * initializers, so no two calls share a parameter map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/album/CloudAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, CloudAlbumActivity.class, "/album/cloudalbumactivity", "album", null, -1, Integer.MIN_VALUE));
    atlas.put("/album/CloudBindDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, CloudBindDeviceActivity.class, "/album/cloudbinddeviceactivity", "album", new java.util.HashMap<String, Integer>(){{put("serveName", 8); put("setId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/album/CloudDeviceCenterActivity", RouteMeta.build(RouteType.ACTIVITY, CloudDeviceCenterActivity.class, "/album/clouddevicecenteractivity", "album", null, -1, Integer.MIN_VALUE));
    // The key names a different activity than the class it resolves to. Callers must use this
    // exact string, not the class name, to reach CloudH5NativeActivity.
    atlas.put("/album/CloudH5NativeProductActivity", RouteMeta.build(RouteType.ACTIVITY, CloudH5NativeActivity.class, "/album/cloudh5nativeproductactivity", "album", new java.util.HashMap<String, Integer>(){{put("IS_NEW_DEVICE", 8); put("PAY_PRODUCT_ID", 8); put("PAY_AUID", 8); }}, -1, Integer.MIN_VALUE));
    // PAY_PRODUCT_ID and PAY_AUID are declared here with the same names and code 8 as on the
    // native product route above. The two declarations are separate, so changing one leaves the
    // other as it is.
    atlas.put("/album/CloudH5VipActivity", RouteMeta.build(RouteType.ACTIVITY, CloudH5VipActivity.class, "/album/cloudh5vipactivity", "album", new java.util.HashMap<String, Integer>(){{put("ToolbarRight", 8); put("Title", 8); put("PAY_PRODUCT_ID", 8); put("PAY_AUID", 8); put("Url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/album/CloudHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, CloudHistoryActivity.class, "/album/cloudhistoryactivity", "album", null, -1, Integer.MIN_VALUE));
    atlas.put("/album/CloudManageServicePackActivity", RouteMeta.build(RouteType.ACTIVITY, CloudManageServicePackActivity.class, "/album/cloudmanageservicepackactivity", "album", new java.util.HashMap<String, Integer>(){{put("auid", 8); put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    // This is the only album route that mixes three type codes (9, 3 and 8), one per declared
    // extra.
    atlas.put("/album/CloudPayResultActivity", RouteMeta.build(RouteType.ACTIVITY, CloudPayResultActivity.class, "/album/cloudpayresultactivity", "album", new java.util.HashMap<String, Integer>(){{put("PAY_SERIALIZABLE", 9); put("PAY_RESULT_STATUS", 3); put("PAY_RESULT_QUERY", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/album/CloudPlayerActicity", RouteMeta.build(RouteType.ACTIVITY, CloudPlayerActicity.class, "/album/cloudplayeracticity", "album", null, -1, Integer.MIN_VALUE));
    // The path name differs from CreditCardInfoActivity. Lookups go by the key string, not the
    // class.
    atlas.put("/album/CreditInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CreditCardInfoActivity.class, "/album/creditinfoactivity", "album", null, -1, Integer.MIN_VALUE));
  }
}
