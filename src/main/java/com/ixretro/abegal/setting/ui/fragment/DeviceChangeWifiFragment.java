/*
 * Shows the Wi-Fi change layout and reads the device id from its arguments; nothing else uses that
 * id here.
 */
package com.ixretro.abegal.setting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingDeviceChangeWifiBinding;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.core.LibViewModel;

public class DeviceChangeWifiFragment extends LibBindingFragment<SettingDeviceChangeWifiBinding, LibViewModel> {
    /**
     * Filled from the "SETTING_DEVICETOKEN" argument, or an empty string when the key is missing.
     */
    String DEVICEID = "";

    /**
     * Stores the id under the key that onViewCreated reads back.
     */
    public static DeviceChangeWifiFragment newInstance(String entranceId) {
        Bundle bundle = new Bundle();
        bundle.putString("SETTING_DEVICETOKEN", entranceId);
        DeviceChangeWifiFragment deviceSettingFragment = new DeviceChangeWifiFragment();
        deviceSettingFragment.setArguments(bundle);
        return deviceSettingFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return R.layout.setting_device_change_wifi;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            DEVICEID = getArguments().getString("SETTING_DEVICETOKEN", "");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
