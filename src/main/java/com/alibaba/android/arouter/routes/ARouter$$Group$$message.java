/*
 * Registers the two message routes, MessageActivity and MessageSystemActivity, as plain activities
 * under the message group. Neither declares extras, so each RouteMeta is built with a null
 * parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.message.ui.MessageActivity;
import com.ixretro.abegal.message.ui.MessageSystemActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/messageactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/MessageSystemActivity", RouteMeta.build(RouteType.ACTIVITY, MessageSystemActivity.class, "/message/messagesystemactivity", "message", null, -1, Integer.MIN_VALUE));
  }
}
