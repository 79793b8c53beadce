/*
 * Maps this module's layout resources to their binding classes for the data binding runtime. A
 * layout id is first turned by INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 21. The
 * switch in getDataBinder then picks the binding class for that number, but only if the root
 * view's tag equals the matching "layout/<name>_0" string. getLayoutId works the other way, from
 * that tag string back to the resource id, and convertBrIdToString turns a bindable property
 * number into its name. The constants, the id lookup, the switch cases and the tag lookup must
 * stay in step whenever a layout is added or removed.
 */
package com.ixretro.abegal.configure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.databinding.ConfigureAddressInfoBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureApConnectActivityBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureApConnectStep1FragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureApConnectStep2FragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureApConnectStep3FragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureConnectDeviceFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDeviceChooseFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDeviceFaildFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDeviceNameFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDeviceRead1BindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDeviceRead2BindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDeviceWifiSolutionsFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDialogConfResetTipsBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDialogDeviceWifiBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureDialogWifiChooseBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureInviteYourFamilyOneFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureModeFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureQrCodeScanFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureSceneFragmentBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureWifiSettingDialogBindingImpl;
import com.ixretro.abegal.configure.databinding.ConfigureWifiSettingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * free to mean a layout that does not belong to this module. Each of the 21 constants must stay
   * unique.
   */
  private static final int LAYOUT_CONFIGUREADDRESSINFO = 1;

  private static final int LAYOUT_CONFIGUREAPCONNECTACTIVITY = 2;

  private static final int LAYOUT_CONFIGUREAPCONNECTSTEP1FRAGMENT = 3;

  private static final int LAYOUT_CONFIGUREAPCONNECTSTEP2FRAGMENT = 4;

  private static final int LAYOUT_CONFIGUREAPCONNECTSTEP3FRAGMENT = 5;

  private static final int LAYOUT_CONFIGURECONNECTDEVICEFRAGMENT = 6;

  private static final int LAYOUT_CONFIGUREDEVICECHOOSEFRAGMENT = 7;

  private static final int LAYOUT_CONFIGUREDEVICEFAILDFRAGMENT = 8;

  private static final int LAYOUT_CONFIGUREDEVICENAMEFRAGMENT = 9;

  private static final int LAYOUT_CONFIGUREDEVICEREAD1 = 10;

  private static final int LAYOUT_CONFIGUREDEVICEREAD2 = 11;

  private static final int LAYOUT_CONFIGUREDEVICEWIFISOLUTIONSFRAGMENT = 12;

  private static final int LAYOUT_CONFIGUREDIALOGCONFRESETTIPS = 13;

  private static final int LAYOUT_CONFIGUREDIALOGDEVICEWIFI = 14;

  private static final int LAYOUT_CONFIGUREDIALOGWIFICHOOSE = 15;

  private static final int LAYOUT_CONFIGUREINVITEYOURFAMILYONEFRAGMENT = 16;

  private static final int LAYOUT_CONFIGUREMODEFRAGMENT = 17;

  private static final int LAYOUT_CONFIGUREQRCODESCANFRAGMENT = 18;

  private static final int LAYOUT_CONFIGURESCENEFRAGMENT = 19;

  private static final int LAYOUT_CONFIGUREWIFISETTINGDIALOG = 20;

  private static final int LAYOUT_CONFIGUREWIFISETTINGFRAGMENT = 21;

  /**
   * Keyed by R.layout id and valued by the local constants above. The initial capacity of 21
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Every layout listed here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or lookups by id and lookups by tag stop agreeing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_address_info, LAYOUT_CONFIGUREADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_ap_connect_activity, LAYOUT_CONFIGUREAPCONNECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_ap_connect_step1_fragment, LAYOUT_CONFIGUREAPCONNECTSTEP1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_ap_connect_step2_fragment, LAYOUT_CONFIGUREAPCONNECTSTEP2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_ap_connect_step3_fragment, LAYOUT_CONFIGUREAPCONNECTSTEP3FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_connect_device_fragment, LAYOUT_CONFIGURECONNECTDEVICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_device_choose_fragment, LAYOUT_CONFIGUREDEVICECHOOSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_device_faild_fragment, LAYOUT_CONFIGUREDEVICEFAILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_device_name_fragment, LAYOUT_CONFIGUREDEVICENAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_device_read1, LAYOUT_CONFIGUREDEVICEREAD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_device_read2, LAYOUT_CONFIGUREDEVICEREAD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_device_wifi_solutions_fragment, LAYOUT_CONFIGUREDEVICEWIFISOLUTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_dialog_conf_reset_tips, LAYOUT_CONFIGUREDIALOGCONFRESETTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_dialog_device_wifi, LAYOUT_CONFIGUREDIALOGDEVICEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_dialog_wifi_choose, LAYOUT_CONFIGUREDIALOGWIFICHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_invite_your_family_one_fragment, LAYOUT_CONFIGUREINVITEYOURFAMILYONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_mode_fragment, LAYOUT_CONFIGUREMODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_qr_code_scan_fragment, LAYOUT_CONFIGUREQRCODESCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_scene_fragment, LAYOUT_CONFIGURESCENEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_wifi_setting_dialog, LAYOUT_CONFIGUREWIFISETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_wifi_setting_fragment, LAYOUT_CONFIGUREWIFISETTINGFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added. Each mapper covers the layouts of its own module,
    // so a layout id that this class does not know can still be resolved by one of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixretro.common.DataBinderMapperImpl());
    result.add(new com.ixretro.core.widget.DataBinderMapperImpl());
    result.add(new com.ixretro.database.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. For example,
   * R.layout.configure_device_read1 resolves to 10, which selects the LAYOUT_CONFIGUREDEVICEREAD1
   * case. If the view's tag is "layout/configure_device_read1_0", a
   * ConfigureDeviceRead1BindingImpl is returned; any other tag throws IllegalArgumentException,
   * naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not one of this module's layouts. The method then skips to the
    // final return null without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view came from the expected layout, so for any known
      // layout an untagged view is rejected before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case,
      // and each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_CONFIGUREADDRESSINFO: {
          // equals is called on the string literal, so a tag of some other type (for example an
          // Integer) compares false and reaches the throw.
          if ("layout/configure_address_info_0".equals(tag)) {
            return new ConfigureAddressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_address_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREAPCONNECTACTIVITY: {
          if ("layout/configure_ap_connect_activity_0".equals(tag)) {
            return new ConfigureApConnectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_ap_connect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREAPCONNECTSTEP1FRAGMENT: {
          if ("layout/configure_ap_connect_step1_fragment_0".equals(tag)) {
            return new ConfigureApConnectStep1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_ap_connect_step1_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREAPCONNECTSTEP2FRAGMENT: {
          if ("layout/configure_ap_connect_step2_fragment_0".equals(tag)) {
            return new ConfigureApConnectStep2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_ap_connect_step2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREAPCONNECTSTEP3FRAGMENT: {
          if ("layout/configure_ap_connect_step3_fragment_0".equals(tag)) {
            return new ConfigureApConnectStep3FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_ap_connect_step3_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGURECONNECTDEVICEFRAGMENT: {
          if ("layout/configure_connect_device_fragment_0".equals(tag)) {
            return new ConfigureConnectDeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_connect_device_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDEVICECHOOSEFRAGMENT: {
          if ("layout/configure_device_choose_fragment_0".equals(tag)) {
            return new ConfigureDeviceChooseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_device_choose_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDEVICEFAILDFRAGMENT: {
          if ("layout/configure_device_faild_fragment_0".equals(tag)) {
            return new ConfigureDeviceFaildFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_device_faild_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDEVICENAMEFRAGMENT: {
          if ("layout/configure_device_name_fragment_0".equals(tag)) {
            return new ConfigureDeviceNameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_device_name_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDEVICEREAD1: {
          if ("layout/configure_device_read1_0".equals(tag)) {
            return new ConfigureDeviceRead1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_device_read1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDEVICEREAD2: {
          if ("layout/configure_device_read2_0".equals(tag)) {
            return new ConfigureDeviceRead2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_device_read2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDEVICEWIFISOLUTIONSFRAGMENT: {
          if ("layout/configure_device_wifi_solutions_fragment_0".equals(tag)) {
            return new ConfigureDeviceWifiSolutionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_device_wifi_solutions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDIALOGCONFRESETTIPS: {
          if ("layout/configure_dialog_conf_reset_tips_0".equals(tag)) {
            return new ConfigureDialogConfResetTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_dialog_conf_reset_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDIALOGDEVICEWIFI: {
          if ("layout/configure_dialog_device_wifi_0".equals(tag)) {
            return new ConfigureDialogDeviceWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_dialog_device_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREDIALOGWIFICHOOSE: {
          if ("layout/configure_dialog_wifi_choose_0".equals(tag)) {
            return new ConfigureDialogWifiChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_dialog_wifi_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREINVITEYOURFAMILYONEFRAGMENT: {
          if ("layout/configure_invite_your_family_one_fragment_0".equals(tag)) {
            return new ConfigureInviteYourFamilyOneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_invite_your_family_one_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREMODEFRAGMENT: {
          if ("layout/configure_mode_fragment_0".equals(tag)) {
            return new ConfigureModeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_mode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREQRCODESCANFRAGMENT: {
          if ("layout/configure_qr_code_scan_fragment_0".equals(tag)) {
            return new ConfigureQrCodeScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_qr_code_scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGURESCENEFRAGMENT: {
          if ("layout/configure_scene_fragment_0".equals(tag)) {
            return new ConfigureSceneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_scene_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREWIFISETTINGDIALOG: {
          if ("layout/configure_wifi_setting_dialog_0".equals(tag)) {
            return new ConfigureWifiSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_wifi_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGUREWIFISETTINGFRAGMENT: {
          if ("layout/configure_wifi_setting_fragment_0".equals(tag)) {
            return new ConfigureWifiSettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configure_wifi_setting_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. A null tag, or a tag not listed in
   * InnerLayoutIdLookup, gives 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   * For example, "layout/configure_mode_fragment_0" maps to R.layout.configure_mode_fragment,
   * while the same name with a different suffix maps to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here causes InnerLayoutIdLookup to be initialized, which fills its map; later
    // calls reuse that map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable property from its number: 0 gives "_all", 1 gives "checked",
   * and any other number gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a layout with several root views. A null or empty array returns null before any
   * lookup. For a layout of this module, the first view must carry a tag or a RuntimeException is
   * thrown. No case builds a binding here, so every remaining path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Kept in a nested class so that its table is built on first use by convertBrIdToString. Java
   * initializes a nested class only when it is first accessed, not when the enclosing class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
    }
  }

  /**
   * Uses the same first-use initialization as InnerBrLookup, and is read only by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * All 21 entries fit without resizing: HashMap rounds a capacity of 21 up to a 32-slot table,
     * and its resize threshold at the default 0.75 load factor is 24.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must match, character for character, the tag tested in the corresponding
      // getDataBinder case. Otherwise a layout found here by its tag would then fail the tag check
      // when it is bound.
      sKeys.put("layout/configure_address_info_0", R.layout.configure_address_info);
      sKeys.put("layout/configure_ap_connect_activity_0", R.layout.configure_ap_connect_activity);
      sKeys.put("layout/configure_ap_connect_step1_fragment_0", R.layout.configure_ap_connect_step1_fragment);
      sKeys.put("layout/configure_ap_connect_step2_fragment_0", R.layout.configure_ap_connect_step2_fragment);
      sKeys.put("layout/configure_ap_connect_step3_fragment_0", R.layout.configure_ap_connect_step3_fragment);
      sKeys.put("layout/configure_connect_device_fragment_0", R.layout.configure_connect_device_fragment);
      sKeys.put("layout/configure_device_choose_fragment_0", R.layout.configure_device_choose_fragment);
      sKeys.put("layout/configure_device_faild_fragment_0", R.layout.configure_device_faild_fragment);
      sKeys.put("layout/configure_device_name_fragment_0", R.layout.configure_device_name_fragment);
      sKeys.put("layout/configure_device_read1_0", R.layout.configure_device_read1);
      sKeys.put("layout/configure_device_read2_0", R.layout.configure_device_read2);
      sKeys.put("layout/configure_device_wifi_solutions_fragment_0", R.layout.configure_device_wifi_solutions_fragment);
      sKeys.put("layout/configure_dialog_conf_reset_tips_0", R.layout.configure_dialog_conf_reset_tips);
      sKeys.put("layout/configure_dialog_device_wifi_0", R.layout.configure_dialog_device_wifi);
      sKeys.put("layout/configure_dialog_wifi_choose_0", R.layout.configure_dialog_wifi_choose);
      sKeys.put("layout/configure_invite_your_family_one_fragment_0", R.layout.configure_invite_your_family_one_fragment);
      sKeys.put("layout/configure_mode_fragment_0", R.layout.configure_mode_fragment);
      sKeys.put("layout/configure_qr_code_scan_fragment_0", R.layout.configure_qr_code_scan_fragment);
      sKeys.put("layout/configure_scene_fragment_0", R.layout.configure_scene_fragment);
      sKeys.put("layout/configure_wifi_setting_dialog_0", R.layout.configure_wifi_setting_dialog);
      sKeys.put("layout/configure_wifi_setting_fragment_0", R.layout.configure_wifi_setting_fragment);
    }
  }
}
