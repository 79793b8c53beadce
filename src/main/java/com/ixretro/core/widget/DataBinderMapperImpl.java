/*
 * Maps this module's thirteen dialog layouts to their generated binding classes for the data
 * binding library. getDataBinder turns a layout resource id into a local index through
 * layoutIndex, checks that the root view carries the matching "layout/<name>_0" tag, and
 * constructs the binding. getLayoutId goes the other way, from tag to layout id, through
 * InnerLayoutIdLookup. collectDependencies hands back the base adapters mapper. All tables are
 * static and filled once when their class is loaded.
 */
package com.ixretro.core.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.databinding.DialogCalendarBak1BindingImpl;
import com.ixretro.core.widget.databinding.DialogCalendarBindingImpl;
import com.ixretro.core.widget.databinding.DialogConfTipsBindingImpl;
import com.ixretro.core.widget.databinding.DialogCountryBindingImpl;
import com.ixretro.core.widget.databinding.DialogCountryCodeBindingImpl;
import com.ixretro.core.widget.databinding.DialogDetailsAddressBindingImpl;
import com.ixretro.core.widget.databinding.DialogFeedbackBindingImpl;
import com.ixretro.core.widget.databinding.DialogObtainLocationBindingImpl;
import com.ixretro.core.widget.databinding.DialogOutLoginBindingImpl;
import com.ixretro.core.widget.databinding.WidgetCommonDialogBindingImpl;
import com.ixretro.core.widget.databinding.WidgetDialogHelpTipsBindingImpl;
import com.ixretro.core.widget.databinding.WidgetDialogPrivacyPolicyBindingImpl;
import com.ixretro.core.widget.databinding.WidgetDialogShareDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout id to local index 1..13; SparseIntArray.get returns 0 for a missing key, so 0 is kept
     * free to mean the layout is not listed here.
     */
    private static final SparseIntArray layoutIndex;

    static {
        // Sized for exactly the thirteen entries below; each index here must match its case number
        // in getDataBinder.
        layoutIndex = new SparseIntArray(13);
        layoutIndex.put(R.layout.dialog_calendar, 1);
        layoutIndex.put(R.layout.dialog_calendar_bak1, 2);
        layoutIndex.put(R.layout.dialog_conf_tips, 3);
        layoutIndex.put(R.layout.dialog_country, 4);
        layoutIndex.put(R.layout.dialog_country_code, 5);
        layoutIndex.put(R.layout.dialog_details_address, 6);
        layoutIndex.put(R.layout.dialog_feedback, 7);
        layoutIndex.put(R.layout.dialog_obtain_location, 8);
        layoutIndex.put(R.layout.dialog_out_login, 9);
        layoutIndex.put(R.layout.widget_common_dialog, 10);
        layoutIndex.put(R.layout.widget_dialog_help_tips, 11);
        layoutIndex.put(R.layout.widget_dialog_privacy_policy, 12);
        layoutIndex.put(R.layout.widget_dialog_share_device, 13);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency; layouts outside layoutIndex are left to the
        // mappers returned here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // An unknown layout id yields 0, which skips the whole block and ends in the null return
        // below.
        int localizedLayoutId = layoutIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // A root view with no tag cannot be matched to a layout, so it fails with a
            // RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag against the one string it accepts and throws
            // IllegalArgumentException with the received tag on any mismatch, so a wrong tag never
            // falls through to a later case.
            switch(localizedLayoutId) {
                case  1: {
                    // Example: R.layout.dialog_calendar maps to index 1, and a root tagged
                    // "layout/dialog_calendar_0" yields a DialogCalendarBindingImpl bound to that
                    // view.
                    if ("layout/dialog_calendar_0".equals(tag)) {
                        return new DialogCalendarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_calendar is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_calendar_bak1_0".equals(tag)) {
                        return new DialogCalendarBak1BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_calendar_bak1 is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_conf_tips_0".equals(tag)) {
                        return new DialogConfTipsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_conf_tips is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialog_country_0".equals(tag)) {
                        return new DialogCountryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_country is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/dialog_country_code_0".equals(tag)) {
                        return new DialogCountryCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_country_code is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_details_address_0".equals(tag)) {
                        return new DialogDetailsAddressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_details_address is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialog_feedback_0".equals(tag)) {
                        return new DialogFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialog_obtain_location_0".equals(tag)) {
                        return new DialogObtainLocationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_obtain_location is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/dialog_out_login_0".equals(tag)) {
                        return new DialogOutLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_out_login is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/widget_common_dialog_0".equals(tag)) {
                        return new WidgetCommonDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_common_dialog is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/widget_dialog_help_tips_0".equals(tag)) {
                        return new WidgetDialogHelpTipsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_dialog_help_tips is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/widget_dialog_privacy_policy_0".equals(tag)) {
                        return new WidgetDialogPrivacyPolicyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_dialog_privacy_policy is invalid. Received: " + tag);
                }
                // Last entry; a new layout needs a put in layoutIndex, a case here and a key in
                // InnerLayoutIdLookup, all using the same index and tag.
                case  13: {
                    if ("layout/widget_dialog_share_device_0".equals(tag)) {
                        return new WidgetDialogShareDeviceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_dialog_share_device is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIndex, since every listed index either
        // returns or throws.
        return null;
    }

    /**
     * Variant for layouts whose root yields several views; only views[0] is checked for a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a listed layout a missing tag on the first view still throws, but a tagged one
            // falls through, because no case here builds a binding from several views; every path
            // that doesn't throw returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of getDataBinder's tag check: returns the layout resource id for a tag like
     * "layout/dialog_feedback_0", and 0 for a null or unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The HashMap gives null for unknown tags, so the Integer is tested before unboxing to
        // avoid a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is registered, so any other id returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holder class: its table is built on first access to sKeys, not when DataBinderMapperImpl
     * itself loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder class for the tag to layout id table, filled on the first getLayoutId call with a
     * non-null tag; keys must equal the tags tested in getDataBinder.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

        static {
            // Each key is the layout name wrapped as "layout/<name>_0", the same strings the
            // switch compares against.
            sKeys.put("layout/dialog_calendar_0", R.layout.dialog_calendar);
            sKeys.put("layout/dialog_calendar_bak1_0", R.layout.dialog_calendar_bak1);
            sKeys.put("layout/dialog_conf_tips_0", R.layout.dialog_conf_tips);
            sKeys.put("layout/dialog_country_0", R.layout.dialog_country);
            sKeys.put("layout/dialog_country_code_0", R.layout.dialog_country_code);
            sKeys.put("layout/dialog_details_address_0", R.layout.dialog_details_address);
            sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
            sKeys.put("layout/dialog_obtain_location_0", R.layout.dialog_obtain_location);
            sKeys.put("layout/dialog_out_login_0", R.layout.dialog_out_login);
            sKeys.put("layout/widget_common_dialog_0", R.layout.widget_common_dialog);
            sKeys.put("layout/widget_dialog_help_tips_0", R.layout.widget_dialog_help_tips);
            sKeys.put("layout/widget_dialog_privacy_policy_0", R.layout.widget_dialog_privacy_policy);
            sKeys.put("layout/widget_dialog_share_device_0", R.layout.widget_dialog_share_device);
        }
    }
}
