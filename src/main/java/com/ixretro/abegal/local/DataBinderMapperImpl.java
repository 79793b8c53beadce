/*
 * Resolves this module's three screen layouts to their binding classes and turns bindable ids back
 * into names. getDataBinder first maps a layout resource id to a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal the matching
 * "layout/..._0" string before it constructs the binding. getLayoutId goes the other way, from
 * such a tag to the resource id. Both string tables sit in nested holder classes that are filled
 * the first time each holder is used, and collectDependencies names four further mappers.
 */
package com.ixretro.abegal.local;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.local.databinding.LocalAlbumActivityBindingImpl;
import com.ixretro.abegal.local.databinding.LocalImagePreviewActivityBindingImpl;
import com.ixretro.abegal.local.databinding.LocalVideoPreviewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 can only
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_LOCALALBUMACTIVITY = 1;

  private static final int LAYOUT_LOCALIMAGEPREVIEWACTIVITY = 2;

  private static final int LAYOUT_LOCALVIDEOPREVIEWACTIVITY = 3;

  /**
   * Keyed by R.layout id and valued by the local index; sized for the three entries put in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_album_activity, LAYOUT_LOCALALBUMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_image_preview_activity, LAYOUT_LOCALIMAGEPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_video_preview_activity, LAYOUT_LOCALVIDEOPREVIEWACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.local_image_preview_activity gives 2 and reaches the second case, while a
    // layout id from another module gives 0, skips the switch and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOCALALBUMACTIVITY: {
          // Only the exact tag with suffix _0 is accepted; any other tag, even on the right
          // layout, throws below instead of returning null.
          if ("layout/local_album_activity_0".equals(tag)) {
            return new LocalAlbumActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_album_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALIMAGEPREVIEWACTIVITY: {
          if ("layout/local_image_preview_activity_0".equals(tag)) {
            return new LocalImagePreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_image_preview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALVIDEOPREVIEWACTIVITY: {
          if ("layout/local_video_preview_activity_0".equals(tag)) {
            return new LocalVideoPreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_video_preview_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup; for a known layout only views[0] must
    // carry a tag, and the method returns null whenever it does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unlisted tag both give 0, the same value that means "absent" in the
    // SparseIntArray above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that are not listed, such as 6; id 3 returns
    // "viewModel".
    String tmpVal = BrNameLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list on each call; the capacity of 4 matches the four mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixretro.common.DataBinderMapperImpl());
    result.add(new com.ixretro.core.widget.DataBinderMapperImpl());
    result.add(new com.ixretro.database.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so brNames is built on first use rather than when the mapper loads; ids 3, 4 and
   * 5 are separate entries whose names differ only in letter case.
   */
  private static class BrNameLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "checked");
      brNames.put(2, "cloud");
      brNames.put(3, "viewModel");
      brNames.put(4, "viewmode");
      brNames.put(5, "viewmodel");
    }
  }

  /**
   * Each tag maps to the R.layout id whose entry in INTERNAL_LAYOUT_ID_LOOKUP leads getDataBinder
   * to the case that accepts that same tag.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/local_album_activity_0", com.ixretro.abegal.local.R.layout.local_album_activity);
      layoutIds.put("layout/local_image_preview_activity_0", com.ixretro.abegal.local.R.layout.local_image_preview_activity);
      layoutIds.put("layout/local_video_preview_activity_0", com.ixretro.abegal.local.R.layout.local_video_preview_activity);
    }
  }
}
