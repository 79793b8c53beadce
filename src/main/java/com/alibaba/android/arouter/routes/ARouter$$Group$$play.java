/*
 * Registers one route, targeting DoorbellPlayActivity with no extras. Its path segment,
 * ACTIVITY_DOORBELL_PLAY, is uppercase with underscores rather than the class name, and its
 * lower-cased copy is /play/activity_doorbell_play.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.main.ui.play.DoorbellPlayActivity;

import java.util.Map;

public class ARouter$$Group$$play implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/play/ACTIVITY_DOORBELL_PLAY", RouteMeta.build(RouteType.ACTIVITY, DoorbellPlayActivity.class, "/play/activity_doorbell_play", "play", null, -1, Integer.MIN_VALUE));
  }
}
