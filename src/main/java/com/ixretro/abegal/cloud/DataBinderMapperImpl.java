/*
 * Resolves this module's layout resource ids to their binding classes. getDataBinder first turns a
 * resource id into a local constant from 1 to 13 through INTERNAL_LAYOUT_ID_LOOKUP, then checks
 * the root view's tag against the expected "layout/<name>_0" string before building the binding.
 * getLayoutId runs the reverse lookup, from tag string to resource id, and convertBrIdToString
 * turns a property id into its name. collectDependencies names the mappers of four other modules.
 */
package com.ixretro.abegal.cloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.databinding.CloudActivityAlbumBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudActivityVideoPlayBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudAlbumHorizontalItemBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudBindDeviceActivityBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudBindManageServiceBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudCreditCardInfoActivityBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudDeviceCenterActivityBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudDialogCalendarBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudH5NativeActivityBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudH5VipActivityBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudHistoryActivityBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudPayResultActivityBindingImpl;
import com.ixretro.abegal.cloud.databinding.CloudPlayerActicityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean "not one of this module's layouts".
   */
  private static final int LAYOUT_CLOUDACTIVITYALBUM = 1;

  private static final int LAYOUT_CLOUDACTIVITYVIDEOPLAY = 2;

  private static final int LAYOUT_CLOUDALBUMHORIZONTALITEM = 3;

  private static final int LAYOUT_CLOUDBINDDEVICEACTIVITY = 4;

  private static final int LAYOUT_CLOUDBINDMANAGESERVICE = 5;

  private static final int LAYOUT_CLOUDCREDITCARDINFOACTIVITY = 6;

  private static final int LAYOUT_CLOUDDEVICECENTERACTIVITY = 7;

  private static final int LAYOUT_CLOUDDIALOGCALENDAR = 8;

  private static final int LAYOUT_CLOUDH5NATIVEACTIVITY = 9;

  private static final int LAYOUT_CLOUDH5VIPACTIVITY = 10;

  private static final int LAYOUT_CLOUDHISTORYACTIVITY = 11;

  private static final int LAYOUT_CLOUDPAYRESULTACTIVITY = 12;

  private static final int LAYOUT_CLOUDPLAYERACTICITY = 13;

  /**
   * Capacity 13, one entry for each layout constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_activity_album, LAYOUT_CLOUDACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_activity_video_play, LAYOUT_CLOUDACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_album_horizontal_item, LAYOUT_CLOUDALBUMHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_bind_device_activity, LAYOUT_CLOUDBINDDEVICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_bind_manage_service, LAYOUT_CLOUDBINDMANAGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_credit_card_info_activity, LAYOUT_CLOUDCREDITCARDINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_device_center_activity, LAYOUT_CLOUDDEVICECENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_dialog_calendar, LAYOUT_CLOUDDIALOGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_h5_native_activity, LAYOUT_CLOUDH5NATIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_h5_vip_activity, LAYOUT_CLOUDH5VIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_history_activity, LAYOUT_CLOUDHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_pay_result_activity, LAYOUT_CLOUDPAYRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.cloud.R.layout.cloud_player_acticity, LAYOUT_CLOUDPLAYERACTICITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4, matching the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixretro.common.DataBinderMapperImpl());
    result.add(new com.ixretro.core.widget.DataBinderMapperImpl());
    result.add(new com.ixretro.database.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.cloud_history_activity gives 11, and the switch builds
    // CloudHistoryActivityBindingImpl; an id outside this table gives 0 and skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the tag must be present: a null tag throws a RuntimeException rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLOUDACTIVITYALBUM: {
          // Only the "_0" tag for this layout is accepted; any other tag value, such as one from a
          // different layout, throws an IllegalArgumentException that includes the tag it
          // received.
          if ("layout/cloud_activity_album_0".equals(tag)) {
            return new CloudActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDACTIVITYVIDEOPLAY: {
          if ("layout/cloud_activity_video_play_0".equals(tag)) {
            return new CloudActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDALBUMHORIZONTALITEM: {
          if ("layout/cloud_album_horizontal_item_0".equals(tag)) {
            return new CloudAlbumHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_album_horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDBINDDEVICEACTIVITY: {
          if ("layout/cloud_bind_device_activity_0".equals(tag)) {
            return new CloudBindDeviceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_bind_device_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDBINDMANAGESERVICE: {
          if ("layout/cloud_bind_manage_service_0".equals(tag)) {
            return new CloudBindManageServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_bind_manage_service is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDCREDITCARDINFOACTIVITY: {
          if ("layout/cloud_credit_card_info_activity_0".equals(tag)) {
            return new CloudCreditCardInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_credit_card_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDDEVICECENTERACTIVITY: {
          if ("layout/cloud_device_center_activity_0".equals(tag)) {
            return new CloudDeviceCenterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_device_center_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDDIALOGCALENDAR: {
          if ("layout/cloud_dialog_calendar_0".equals(tag)) {
            return new CloudDialogCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_dialog_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDH5NATIVEACTIVITY: {
          if ("layout/cloud_h5_native_activity_0".equals(tag)) {
            return new CloudH5NativeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_h5_native_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDH5VIPACTIVITY: {
          if ("layout/cloud_h5_vip_activity_0".equals(tag)) {
            return new CloudH5VipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_h5_vip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDHISTORYACTIVITY: {
          if ("layout/cloud_history_activity_0".equals(tag)) {
            return new CloudHistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDPAYRESULTACTIVITY: {
          if ("layout/cloud_pay_result_activity_0".equals(tag)) {
            return new CloudPayResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_pay_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDPLAYERACTICITY: {
          if ("layout/cloud_player_acticity_0".equals(tag)) {
            return new CloudPlayerActicityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_player_acticity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    // For several root views, a known layout with a tag on views[0] still returns null, since no
    // case here builds a binding; only a missing tag on views[0] throws.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The full tag string is the key, so "layout/cloud_history_activity_0" gives
    // R.layout.cloud_history_activity; the null check keeps an unknown tag from being unboxed and
    // returns 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id that has no entry, so unlisted ids come back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Held in a nested class so that the table is filled only when convertBrIdToString first touches
   * sKeys, following Java's class-initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0–3 carry the same names and values as the matching constants in this module's BR class.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "cloud");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, each mapped back to its
   * layout resource id; like the BR table, it is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/cloud_activity_album_0", com.ixretro.abegal.cloud.R.layout.cloud_activity_album);
      sKeys.put("layout/cloud_activity_video_play_0", com.ixretro.abegal.cloud.R.layout.cloud_activity_video_play);
      sKeys.put("layout/cloud_album_horizontal_item_0", com.ixretro.abegal.cloud.R.layout.cloud_album_horizontal_item);
      sKeys.put("layout/cloud_bind_device_activity_0", com.ixretro.abegal.cloud.R.layout.cloud_bind_device_activity);
      sKeys.put("layout/cloud_bind_manage_service_0", com.ixretro.abegal.cloud.R.layout.cloud_bind_manage_service);
      sKeys.put("layout/cloud_credit_card_info_activity_0", com.ixretro.abegal.cloud.R.layout.cloud_credit_card_info_activity);
      sKeys.put("layout/cloud_device_center_activity_0", com.ixretro.abegal.cloud.R.layout.cloud_device_center_activity);
      sKeys.put("layout/cloud_dialog_calendar_0", com.ixretro.abegal.cloud.R.layout.cloud_dialog_calendar);
      sKeys.put("layout/cloud_h5_native_activity_0", com.ixretro.abegal.cloud.R.layout.cloud_h5_native_activity);
      sKeys.put("layout/cloud_h5_vip_activity_0", com.ixretro.abegal.cloud.R.layout.cloud_h5_vip_activity);
      sKeys.put("layout/cloud_history_activity_0", com.ixretro.abegal.cloud.R.layout.cloud_history_activity);
      sKeys.put("layout/cloud_pay_result_activity_0", com.ixretro.abegal.cloud.R.layout.cloud_pay_result_activity);
      sKeys.put("layout/cloud_player_acticity_0", com.ixretro.abegal.cloud.R.layout.cloud_player_acticity);
    }
  }
}
