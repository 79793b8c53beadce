/*
 * Shows the Wi-Fi name the device will join, with a next button that starts network configuration
 * by navigating from the first AP page to the second. The name comes only through the constructor
 * and is not saved. A restored instance dismisses itself in onCreate.
 */
package com.ixretro.abegal.configure.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.abegal.configure.R;
import com.ixretro.abegal.configure.databinding.ConfigureDialogDeviceWifiBinding;
import com.ixretro.core.widget.dialog.ABDialogFragment;

public class ABConfDeviceWifiDialog extends ABDialogFragment {
    /**
     * Held in a plain field, not in fragment arguments, so it is lost when the fragment is
     * re-created.
     */
    String wifiName;
    ConfigureDialogDeviceWifiBinding configureDialogDeviceWifiBinding;

    /**
     * The no-argument constructor lets the system re-create the fragment; it leaves the name null.
     */
    public ABConfDeviceWifiDialog() {
        this(null);
    }

    public ABConfDeviceWifiDialog(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // the re-created page shows a new one with the Wi-Fi name on resume; this one has lost it
            dismissAllowingStateLoss();
        }
        setStyle(ABDialogFragment.STYLE_NO_TITLE, R.style.FeedBackDialog);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.configure_dialog_device_wifi, container, false);
        configureDialogDeviceWifiBinding = DataBindingUtil.bind(view);
        // A null name shows as empty text.
        configureDialogDeviceWifiBinding.tvWifiName.setText(wifiName);

        configureDialogDeviceWifiBinding.btnDeviceWifiNext.setOnClickListener(v -> {
            //开启配网
            Bundle networkBundle = new Bundle();
            // The next page receives CONFIG_NETWORK_TYPE = 1. The action is resolved on the
            // NavController that NavHostFragment.findNavController finds for this dialog, so it
            // must be valid from that controller's current destination.
            networkBundle.putInt("CONFIG_NETWORK_TYPE", 1);
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_nav_configure_ap1_to_nav_configure_ap2, networkBundle);
        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置dialog尺寸
        int height = (int) (ScreenUtils.getScreenHeight() * 0.3);
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // 80% of screen width by 30% of height: a 1080 × 2000 screen gives 864 × 600.
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Outside touches are ignored, so the user must press next or leave by other means.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
