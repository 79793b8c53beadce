/*
 * Maps this module's layout resources to their generated binding classes for Android data binding.
 * A view's layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number
 * from 1 to 18, which getDataBinder switches on. The view's root tag must then equal the expected
 * "layout/<name>_0" string before the matching binding is built. getLayoutId runs the other
 * direction, from tag string to R.layout id, and convertBrIdToString turns a variable id into its
 * name. collectDependencies lists the other mappers whose layouts and variables are resolved
 * alongside these.
 */
package com.ixretro.abegal.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.databinding.SettingActivityDeviceAboutBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingActivityFirmwareVersonBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingActivityMainBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingActivityMoreBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingActivityPirBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingActivitySdCardBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceChangeSceneBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceChangeWifiBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceCompatibilityModeBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceInfoBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceMemoryBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceMessageStrategyBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDevicePirDetectionBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceQuickSettingBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceRecordTimeBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingDeviceToUpdateBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingMenuMainBindingImpl;
import com.ixretro.abegal.setting.databinding.SettingUpdateDeviceNameActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs four entries kept in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag string, and a put into
 * InnerLayoutIdLookup. Leaving one out breaks that layout in one direction of lookup, either to a
 * binding or back to its id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 18 and must stay above 0. SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_SETTINGACTIVITYDEVICEABOUT = 1;

  private static final int LAYOUT_SETTINGACTIVITYFIRMWAREVERSON = 2;

  private static final int LAYOUT_SETTINGACTIVITYMAIN = 3;

  private static final int LAYOUT_SETTINGACTIVITYMORE = 4;

  private static final int LAYOUT_SETTINGACTIVITYPIR = 5;

  private static final int LAYOUT_SETTINGACTIVITYSDCARD = 6;

  private static final int LAYOUT_SETTINGDEVICECHANGESCENE = 7;

  private static final int LAYOUT_SETTINGDEVICECHANGEWIFI = 8;

  private static final int LAYOUT_SETTINGDEVICECOMPATIBILITYMODE = 9;

  private static final int LAYOUT_SETTINGDEVICEINFO = 10;

  private static final int LAYOUT_SETTINGDEVICEMEMORY = 11;

  private static final int LAYOUT_SETTINGDEVICEMESSAGESTRATEGY = 12;

  private static final int LAYOUT_SETTINGDEVICEPIRDETECTION = 13;

  private static final int LAYOUT_SETTINGDEVICEQUICKSETTING = 14;

  private static final int LAYOUT_SETTINGDEVICERECORDTIME = 15;

  private static final int LAYOUT_SETTINGDEVICETOUPDATE = 16;

  private static final int LAYOUT_SETTINGMENUMAIN = 17;

  private static final int LAYOUT_SETTINGUPDATEDEVICENAMEACTIVITY = 18;

  /**
   * Translates R.layout ids into the local numbers 1 to 18 that the switch in getDataBinder uses.
   * The capacity of 18 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. The
    // R.layout id is the key and the local number is the value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_activity_device_about, LAYOUT_SETTINGACTIVITYDEVICEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_activity_firmware_verson, LAYOUT_SETTINGACTIVITYFIRMWAREVERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_activity_main, LAYOUT_SETTINGACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_activity_more, LAYOUT_SETTINGACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_activity_pir, LAYOUT_SETTINGACTIVITYPIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_activity_sd_card, LAYOUT_SETTINGACTIVITYSDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_change_scene, LAYOUT_SETTINGDEVICECHANGESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_change_wifi, LAYOUT_SETTINGDEVICECHANGEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_compatibility_mode, LAYOUT_SETTINGDEVICECOMPATIBILITYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_info, LAYOUT_SETTINGDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_memory, LAYOUT_SETTINGDEVICEMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_message_strategy, LAYOUT_SETTINGDEVICEMESSAGESTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_pir_detection, LAYOUT_SETTINGDEVICEPIRDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_quick_setting, LAYOUT_SETTINGDEVICEQUICKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_record_time, LAYOUT_SETTINGDEVICERECORDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_device_to_update, LAYOUT_SETTINGDEVICETOUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_menu_main, LAYOUT_SETTINGMENUMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixretro.abegal.setting.R.layout.setting_update_device_name_activity, LAYOUT_SETTINGUPDATEDEVICENAMEACTIVITY);
  }

  /**
   * Returns the mappers for the data binding base adapters and for three other modules, so
   * bindings defined there are resolved as well. A new list is built on each call, with an initial
   * capacity matching its four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixretro.common.DataBinderMapperImpl());
    result.add(new com.ixretro.core.widget.DataBinderMapperImpl());
    result.add(new com.ixretro.database.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the variable id up in InnerBrLookup, whose keys run from 0 to 4. For example, an id of 1
   * gives "checked". An id with no entry gives null, because SparseArray.get returns null when the
   * key is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of this module's 18 layouts. It throws when the view has no tag, or when the tag does not
   * match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A key that is not in the table yields 0, for example a layout id from another module, and
    // that skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case compares against this tag, so a null tag fails here with RuntimeException,
      // before the switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, made of "layout/", the layout name and "_0",
      // compared with equals. A tag that differs in case or suffix is rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGACTIVITYDEVICEABOUT: {
          // Example: a view inflated from setting_activity_device_about must carry the tag
          // "layout/setting_activity_device_about_0". Only then is a
          // SettingActivityDeviceAboutBindingImpl built on the given component and view.
          if ("layout/setting_activity_device_about_0".equals(tag)) {
            return new SettingActivityDeviceAboutBindingImpl(component, view);
          }
          // A known layout with a wrong tag is reported as an error rather than returned as null,
          // and the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for setting_activity_device_about is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYFIRMWAREVERSON: {
          if ("layout/setting_activity_firmware_verson_0".equals(tag)) {
            return new SettingActivityFirmwareVersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_firmware_verson is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYMAIN: {
          if ("layout/setting_activity_main_0".equals(tag)) {
            return new SettingActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYMORE: {
          if ("layout/setting_activity_more_0".equals(tag)) {
            return new SettingActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYPIR: {
          if ("layout/setting_activity_pir_0".equals(tag)) {
            return new SettingActivityPirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_pir is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYSDCARD: {
          if ("layout/setting_activity_sd_card_0".equals(tag)) {
            return new SettingActivitySdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_sd_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICECHANGESCENE: {
          if ("layout/setting_device_change_scene_0".equals(tag)) {
            return new SettingDeviceChangeSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_change_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICECHANGEWIFI: {
          if ("layout/setting_device_change_wifi_0".equals(tag)) {
            return new SettingDeviceChangeWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_change_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICECOMPATIBILITYMODE: {
          if ("layout/setting_device_compatibility_mode_0".equals(tag)) {
            return new SettingDeviceCompatibilityModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_compatibility_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICEINFO: {
          if ("layout/setting_device_info_0".equals(tag)) {
            return new SettingDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICEMEMORY: {
          if ("layout/setting_device_memory_0".equals(tag)) {
            return new SettingDeviceMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICEMESSAGESTRATEGY: {
          if ("layout/setting_device_message_strategy_0".equals(tag)) {
            return new SettingDeviceMessageStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_message_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICEPIRDETECTION: {
          if ("layout/setting_device_pir_detection_0".equals(tag)) {
            return new SettingDevicePirDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_pir_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICEQUICKSETTING: {
          if ("layout/setting_device_quick_setting_0".equals(tag)) {
            return new SettingDeviceQuickSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_quick_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICERECORDTIME: {
          if ("layout/setting_device_record_time_0".equals(tag)) {
            return new SettingDeviceRecordTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_record_time is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDEVICETOUPDATE: {
          if ("layout/setting_device_to_update_0".equals(tag)) {
            return new SettingDeviceToUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_device_to_update is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGMENUMAIN: {
          if ("layout/setting_menu_main_0".equals(tag)) {
            return new SettingMenuMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_menu_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGUPDATEDEVICENAMEACTIVITY: {
          if ("layout/setting_update_device_name_activity_0".equals(tag)) {
            return new SettingUpdateDeviceNameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_update_device_name_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when INTERNAL_LAYOUT_ID_LOOKUP has no entry for layoutId, since every case
    // above either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. It returns 0 for a null or
   * unrecognized tag. For instance, "layout/setting_menu_main_0" gives R.layout.setting_menu_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching InnerLayoutIdLookup, so that holder class is not
    // initialized for this call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // it is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root spans several views, keyed on the first view's tag. The switch
   * below has no cases, so a known layout id passes the tag check and then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null here, before views[0] is read, since reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check still runs for a known layout, so a first view without a tag throws even
      // though the method would otherwise return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder for the variable-name table that convertBrIdToString reads. As a nested class it is
   * initialized on first access to sKeys, not when DataBinderMapperImpl loads. It holds five
   * entries, keyed 0 to 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmode");
      sKeys.put(4, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads, initialized on first access to
   * sKeys. Its 18 keys are the same tag strings that the getDataBinder cases accept, each mapped
   * to that layout's R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/setting_activity_device_about_0", com.ixretro.abegal.setting.R.layout.setting_activity_device_about);
      sKeys.put("layout/setting_activity_firmware_verson_0", com.ixretro.abegal.setting.R.layout.setting_activity_firmware_verson);
      sKeys.put("layout/setting_activity_main_0", com.ixretro.abegal.setting.R.layout.setting_activity_main);
      sKeys.put("layout/setting_activity_more_0", com.ixretro.abegal.setting.R.layout.setting_activity_more);
      sKeys.put("layout/setting_activity_pir_0", com.ixretro.abegal.setting.R.layout.setting_activity_pir);
      sKeys.put("layout/setting_activity_sd_card_0", com.ixretro.abegal.setting.R.layout.setting_activity_sd_card);
      sKeys.put("layout/setting_device_change_scene_0", com.ixretro.abegal.setting.R.layout.setting_device_change_scene);
      sKeys.put("layout/setting_device_change_wifi_0", com.ixretro.abegal.setting.R.layout.setting_device_change_wifi);
      sKeys.put("layout/setting_device_compatibility_mode_0", com.ixretro.abegal.setting.R.layout.setting_device_compatibility_mode);
      sKeys.put("layout/setting_device_info_0", com.ixretro.abegal.setting.R.layout.setting_device_info);
      sKeys.put("layout/setting_device_memory_0", com.ixretro.abegal.setting.R.layout.setting_device_memory);
      sKeys.put("layout/setting_device_message_strategy_0", com.ixretro.abegal.setting.R.layout.setting_device_message_strategy);
      sKeys.put("layout/setting_device_pir_detection_0", com.ixretro.abegal.setting.R.layout.setting_device_pir_detection);
      sKeys.put("layout/setting_device_quick_setting_0", com.ixretro.abegal.setting.R.layout.setting_device_quick_setting);
      sKeys.put("layout/setting_device_record_time_0", com.ixretro.abegal.setting.R.layout.setting_device_record_time);
      sKeys.put("layout/setting_device_to_update_0", com.ixretro.abegal.setting.R.layout.setting_device_to_update);
      sKeys.put("layout/setting_menu_main_0", com.ixretro.abegal.setting.R.layout.setting_menu_main);
      sKeys.put("layout/setting_update_device_name_activity_0", com.ixretro.abegal.setting.R.layout.setting_update_device_name_activity);
    }
  }
}
