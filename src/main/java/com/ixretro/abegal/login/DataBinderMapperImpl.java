/*
 * Resolves this module's five layouts to their binding classes. getDataBinder maps a layout
 * resource id to an index from 1 to 5 through layoutIndex, compares the root view's tag with the
 * expected "layout/..._0" string, and constructs the matching implementation. getLayoutId goes the
 * other way, from a tag to the resource id, and convertBrIdToString turns a bindable id into its
 * name. The tag and name tables live in nested holder classes that are filled on first use.
 * collectDependencies returns only the base-adapters mapper.
 */
package com.ixretro.abegal.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.databinding.ActivityLoginBindingImpl;
import com.ixretro.abegal.login.databinding.ActivityLoginTestBindingImpl;
import com.ixretro.abegal.login.databinding.ActivitySetPasswordBindingImpl;
import com.ixretro.abegal.login.databinding.ActivityTpbindingBindingImpl;
import com.ixretro.abegal.login.databinding.LoginActivityPwVfBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIndex;

    static {
        // Values run from 1 to 5 because SparseIntArray.get returns 0 for an absent key, so 0 must
        // stay free to mean an unknown layout.
        layoutIndex = new SparseIntArray(5);
        layoutIndex.put(R.layout.activity_login, 1);
        layoutIndex.put(R.layout.activity_login_test, 2);
        layoutIndex.put(R.layout.activity_set_password, 3);
        layoutIndex.put(R.layout.activity_tpbinding, 4);
        layoutIndex.put(R.layout.login_activity_pw_vf, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list on each call, holding only the base-adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Example: R.layout.activity_set_password yields 3 and reaches case 3, while a layout id
        // from elsewhere yields 0 and the method returns null.
        int localizedLayoutId = layoutIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged root of a known layout is treated as an error, not as an unknown layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the exact _0 tag is accepted; any other tag throws instead of falling
                    // back to null.
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_login_test_0".equals(tag)) {
                        return new ActivityLoginTestBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_test is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_set_password_0".equals(tag)) {
                        return new ActivitySetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_tpbinding_0".equals(tag)) {
                        return new ActivityTpbindingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tpbinding is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/login_activity_pw_vf_0".equals(tag)) {
                        return new LoginActivityPwVfBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_pw_vf is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Null or empty arrays return null at once; for a known layout only views[0] must be
        // tagged, and the method returns null whenever it does not throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndex.get(layoutId);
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
        // Null and unlisted tags both give 0; "layout/activity_login_0" gives
        // R.layout.activity_login.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 3 have names here, so an id such as 1 returns null even though BR
        // declares it.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holder class, so sKeys is built on first access; its capacity of 2 matches the two entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(3, "viewModel");
        }
    }

    /**
     * Each tag maps to a resource id that layoutIndex knows, so the id that getLayoutId returns
     * leads getDataBinder to the case that accepts the same tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_test_0", R.layout.activity_login_test);
            sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
            sKeys.put("layout/activity_tpbinding_0", R.layout.activity_tpbinding);
            sKeys.put("layout/login_activity_pw_vf_0", R.layout.login_activity_pw_vf);
        }
    }
}
