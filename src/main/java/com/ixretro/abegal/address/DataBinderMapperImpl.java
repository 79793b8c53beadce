/*
 * Routes layout resource ids and layout tags to this module's binding classes for the address edit
 * and address manager screens. getDataBinder turns a layout id into a private slot number, checks
 * the root view's tag and builds the matching binding implementation; any other layout id yields
 * null. getLayoutId and convertBrIdToString answer reverse lookups from two tables that are filled
 * on first use. collectDependencies lists the mappers of the libraries whose layouts this module
 * also uses.
 */
package com.ixretro.abegal.address;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.address.databinding.AddressEditActivityBindingImpl;
import com.ixretro.abegal.address.databinding.AddressManagerActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADDRESSEDITACTIVITY = 1;

  private static final int LAYOUT_ADDRESSMANAGERACTIVITY = 2;

  /**
   * Maps R.layout ids to the private slot constants; SparseIntArray.get returns 0 for an absent
   * key, so the slots start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_edit_activity, LAYOUT_ADDRESSEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_manager_activity, LAYOUT_ADDRESSMANAGERACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is neither of this module's two, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDRESSEDITACTIVITY: {
          // The tag must equal the exact string registered for this layout; a view inflated from
          // another layout fails here with IllegalArgumentException instead of being bound to the
          // wrong views.
          if ("layout/address_edit_activity_0".equals(tag)) {
            return new AddressEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSMANAGERACTIVITY: {
          if ("layout/address_manager_activity_0".equals(tag)) {
            return new AddressManagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_manager_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null; for a known layout only the first view's tag is checked,
    // and no binding is built from a view array here.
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: layout/address_edit_activity_0 yields
    // R.layout.address_edit_activity, and a null or unknown tag yields 0.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids absent from the table: 2 returns viewmodel, but 3 returns
    // null.
    String tmpVal = BrNameLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixretro.common.DataBinderMapperImpl());
    result.add(new com.ixretro.core.widget.DataBinderMapperImpl());
    result.add(new com.ixretro.database.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the table is built the first time it is used, not when the mapper class
   * loads.
   */
  private static class BrNameLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(3);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "checked");
      brNames.put(2, "viewmodel");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put("layout/address_edit_activity_0", com.ixretro.abegal.address.R.layout.address_edit_activity);
      layoutIds.put("layout/address_manager_activity_0", com.ixretro.abegal.address.R.layout.address_manager_activity);
    }
  }
}
