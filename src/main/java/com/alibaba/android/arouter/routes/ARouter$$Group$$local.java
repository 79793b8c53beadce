/*
 * Registers the three local-album routes (ImagePreviewActivity, LocalAlbumActivity and
 * VideoPreviewActivity) in the route table passed to loadInto, keyed by mixed-case path. Only the
 * album route has a null parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.local.album.activity.ImagePreviewActivity;
import com.ixretro.abegal.local.album.activity.LocalAlbumActivity;
import com.ixretro.abegal.local.album.activity.VideoPreviewActivity;

import java.util.Map;

public class ARouter$$Group$$local implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both preview routes declare the same two extras, imageArr with code 9 and position with code
    // 8. A caller can therefore build one set of extras for either screen, provided the two
    // declarations stay identical.
    atlas.put("/local/ImagePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/local/imagepreviewactivity", "local", new java.util.HashMap<String, Integer>(){{put("imageArr", 9); put("position", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/local/LocalAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, LocalAlbumActivity.class, "/local/localalbumactivity", "local", null, -1, Integer.MIN_VALUE));
    atlas.put("/local/VideoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPreviewActivity.class, "/local/videopreviewactivity", "local", new java.util.HashMap<String, Integer>(){{put("imageArr", 9); put("position", 8); }}, -1, Integer.MIN_VALUE));
  }
}
