/*
 * Shows one device's details. It reads the device token from the fragment arguments, observes the
 * stored device record for that token, parses its JSON info and config strings, and fills the view
 * model's observable fields with name, MAC, software version, serial number and time zone. Once
 * per distinct device id it also observes the live WebSocket record, whose updates override the
 * software version and Wi-Fi signal. Both paths call updateWifiSignal, which turns a raw RSSI
 * string into a six-bar text meter split across a light view and a gray view.
 */
package com.ixretro.abegal.setting.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.setting.BR;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingDeviceInfoBinding;
import com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;

public class DeviceInfoFragment extends LibBindingFragment<SettingDeviceInfoBinding, DeviceInfoViewModel> {

    private static final String TAG = "DeviceInfoFragment";

    /**
     * Device token from the arguments, empty when none were passed; it is the key for the device
     * lookup in initLiveData.
     */
    String DEVICEID = "";
    /**
     * Record id of the observed device, refreshed on each emission and passed to the rename
     * screen; empty until the first non-null device arrives.
     */
    String assignmentId = "";
    ABSettingDeviceInfo mABSettingDeviceInfo;
    ABDynamicConfBean.QuickSettingBean mABSettingDeviceConf;
    /**
     * Device id whose WebSocket LiveData is already observed, kept so that repeated device
     * emissions do not stack extra observers.
     */
    String mSocketDeviceId;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.setting_device_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null){
            DEVICEID = getArguments().getString("SETTING_DEVICETOKEN","");
        }

        binding.setViewmodel(viewModel);

        // The lambda reads assignmentId at click time, so a tap before the device loads opens the
        // rename screen with an empty id.
        binding.ivDeviceInfoDeviceNameUpdate.setOnClickListener(view1 -> ARouter.getInstance().build("/setting/UpdateDeviceNameActivity").withString("assignmentId", assignmentId).navigation(requireActivity()));
        initLiveData();
    }


    private void initLiveData() {

        // The fragment itself is the lifecycle owner, so this callback runs on every change to the
        // stored device until the fragment is destroyed.
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(DEVICEID).observe(this, deviceBean -> {
            if (deviceBean == null) {
                return;
            }
            assignmentId = deviceBean.getId();
            String dev_info = deviceBean.getDevice().getDeviceMetadata().getDev_info();
            String dev_conf = deviceBean.getDevice().getDeviceMetadata().getDev_conf();

            try {
                mABSettingDeviceInfo = ABGsonUtil.gsonToBean(dev_info, ABSettingDeviceInfo.class);
                mABSettingDeviceConf = ABGsonUtil.gsonToBean(dev_conf, ABDynamicConfBean.QuickSettingBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // MAC, version and RSSI need the info bean. The config bean may be null, which only
            // blanks the time zone.
            if (mABSettingDeviceInfo == null) {
                return;
            }

            // When the user-given name is empty, the name falls back to the value
            // ABUtil.obtainCSid derives from cs_did.
            viewModel.mDeviceName.set(TextUtils.isEmpty(deviceBean.getMetadata().getDeviceName()) ? ABUtil.obtainCSid( deviceBean.getDevice().getDeviceMetadata().getCs_did()) : deviceBean.getMetadata().getDeviceName());
            viewModel.mDeviceMac.set(mABSettingDeviceInfo.getMAC());
            String dataBySoftwareVersion = ABWebSocketWrapper.getInstance().findDataBySoftwareVersion(deviceBean.getDeviceId());

            // A software version already stored from the WebSocket wins over the one in the device
            // info JSON.
            viewModel.mDeviceSoftwareVersion.set(TextUtils.isEmpty(dataBySoftwareVersion) ? mABSettingDeviceInfo.getSoftware_version() : dataBySoftwareVersion);
            viewModel.mDeviceSerialNumber.set(deviceBean.getDevice().getDeveiceInfotoken());
            viewModel.mDeviceTZ.set(mABSettingDeviceConf == null ? "" : mABSettingDeviceConf.getDefault_timezone());

            updateWifiSignal(mABSettingDeviceInfo.getWifi_rssi());

            //WebSocket LiveData
            String socketDeviceId = String.valueOf(deviceBean.getDeviceId());
            // The device LiveData can fire many times, and subscribing only when the id changes
            // keeps one WebSocket observer per device.
            if (socketDeviceId.equals(mSocketDeviceId)) {
                return;
            }
            mSocketDeviceId = socketDeviceId;
            ABWebSocketWrapper.getInstance().obtainWebSocketByIdLiveData(deviceBean.getDeviceId()).observe(this, socketBean -> {
                if (socketBean == null) {
                    return;
                }

                // An empty version in a socket update keeps the current one instead of blanking
                // it.
                if (!TextUtils.isEmpty(socketBean.getMetadata().getSoftware_version())){
                    viewModel.mDeviceSoftwareVersion.set(socketBean.getMetadata().getSoftware_version());
                }
                updateWifiSignal(socketBean.getMetadata().getWifi_rssi());

            });

        });


    }


    /**
     * Empty or "0" input leaves the meter untouched. The value is divided by 100 before use, so
     * "-6500" gives -65. Only results at or below zero, other than -100000, show the meter; any
     * other result hides both views.
     */
    private void updateWifiSignal(String wifi_rssi) {
        if (TextUtils.isEmpty(wifi_rssi) || wifi_rssi.equals("0")) {
            return;
        }
        int rssi = 0;

        // If parsing fails, rssi stays 0, which passes the check below and is drawn at whatever
        // level 0 maps to.
        try {
            rssi = Integer.parseInt(wifi_rssi) / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }

        ABLogUtil.LOGI(TAG, "  : " + rssi, false);
        if (rssi != -100000 && rssi <= 0) {
            binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setVisibility(View.VISIBLE);
            binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setVisibility(View.VISIBLE);

            // The level comes from ABUtil.calculateSignalLwcwl with six steps. Level n lights n of
            // the six bars and leaves the rest gray, while a value outside 0–6 makes the views
            // visible but keeps their previous text.
            int level = ABUtil.calculateSignalLwcwl(rssi,6);

            ABLogUtil.LOGI(TAG,"rssi : " + rssi + " , level : " + level,false);
            switch (level) {
                case 0:
                    binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setText("");
                    binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setText("| | | | | |");
                    break;

                case 1:
                    binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setText("| ");
                    binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setText(" | | | | |");
                    break;
                case 2:
                    binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setText("| | ");
                    binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setText(" | | | |");
                    break;
                case 3:
                    binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setText("| | | ");
                    binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setText(" | | |");
                    break;
                case 4:
                    binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setText("| | | | ");
                    binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setText(" | |");
                    break;
                case 5:
                    binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setText("| | | | |");
                    binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setText(" |");
                    break;
                case 6:
                    binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setText("| | | | | |");
                    binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setText("");
                    break;
                default:
                    break;
            }
        } else {
            binding.tvDeviceInfoDeviceWifiStrengthInfoLight.setVisibility(View.INVISIBLE);
            binding.tvDeviceInfoDeviceWifiStrengthInfoGray.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Stores the token under the same key that onViewCreated reads back.
     */
    public static DeviceInfoFragment newInstance(String deviceId) {
        Bundle args = new Bundle();
        args.putString("SETTING_DEVICETOKEN", deviceId);
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
