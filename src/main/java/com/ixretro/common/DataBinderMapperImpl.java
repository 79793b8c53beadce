/*
 * Maps this module's three data-bound layouts to their binding classes for the data binding
 * runtime. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag, which must name that same layout, then selects the
 * binding class. getLayoutId maps the other way, from a tag to a resource id. collectDependencies
 * adds the base adapters mapper so the runtime can consult it as well.
 */
package com.ixretro.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.common.databinding.CommomToolbarBindingImpl;
import com.ixretro.common.databinding.EmptyViewBindingImpl;
import com.ixretro.common.databinding.LocalDialogDeviceChooseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMOMTOOLBAR = 1;

  private static final int LAYOUT_EMPTYVIEW = 2;

  private static final int LAYOUT_LOCALDIALOGDEVICECHOOSE = 3;

  /**
   * SparseIntArray returns 0 for an id it does not hold. That is why the constants start at 1 and
   * callers test localizedLayoutId > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commom_toolbar, LAYOUT_COMMOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_dialog_device_choose, LAYOUT_LOCALDIALOGDEVICECHOOSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMOMTOOLBAR: {
          // A view of a known layout with any other tag throws IllegalArgumentException. A layout
          // id missing from the table falls through to null instead.
          if ("layout/commom_toolbar_0".equals(tag)) {
            return new CommomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALDIALOGDEVICECHOOSE: {
          if ("layout/local_dialog_device_choose_0".equals(tag)) {
            return new LocalDialogDeviceChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_dialog_device_choose is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // After the tag check, this overload returns null in every case that does not throw, so no
    // multi-root binding is built here.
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
    // A tag missing from the map, such as layout/other_0, yields 0.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; any other id returns null.
    String tmpVal = BrNameLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrNameLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/commom_toolbar_0", com.ixretro.common.R.layout.commom_toolbar);
      layoutIds.put("layout/empty_view_0", com.ixretro.common.R.layout.empty_view);
      layoutIds.put("layout/local_dialog_device_choose_0", com.ixretro.common.R.layout.local_dialog_device_choose);
    }
  }
}
