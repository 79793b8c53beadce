/*
 * Binds the devices listed in the cloud service center. Each row loads the device's image, looks
 * up its display name by auid through ABDeviceWrapper, and shows the service end date with an
 * expiry label, or a not-ordered label when there is no end date. It also sets the theme button's
 * text from the service state. Taps on the purchased label, more icon, button and row background
 * all go to the child-click listener.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.core.widget.ABThemeButton;
import com.ixretro.database.data.cloud.CloudDeveiceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;

import java.util.List;

public class CloudDeviceCenterAdapter extends LibBaseAdapter<CloudDeveiceBean, BaseViewHolder> {

    private final String TAG = CloudDeviceCenterAdapter.class.getName();

    public CloudDeviceCenterAdapter(@Nullable List<CloudDeveiceBean> data) {
        super(R.layout.cloud_device_center_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudDeveiceBean item) {
        helper.addOnClickListener(R.id.tv_cloud_device_center_item_purchased);
        helper.addOnClickListener(R.id.iv_cloud_device_center_more);
        helper.addOnClickListener(R.id.btn_cloud_device_center);
        helper.addOnClickListener(R.id.v_cloud_device_center_item_bg);

        ImageView asseImage = helper.getView(R.id.iv_cloud_device_center_item_icon);
        ABThemeButton abThemeButton = helper.getView(R.id.btn_cloud_device_center);
        // Loads the image as RGB_565, which uses half the memory per pixel of ARGB_8888 but has no
        // transparency.
        ABGlideUtil.loadRGB_565(asseImage, item.getMetadata().getUrl());

        String devName = ABDeviceWrapper.getInstance().obtainDeviceNameByTokenNoSub(item.getAuid());
        helper.setText(R.id.tv_cloud_device_center_item_name, devName);
        // Any end date other than -1 is in milliseconds and is formatted as yyyy-MM-dd before the
        // expiry label.
        if (item.getEndDate() == -1) {
            //设备没买服务
            helper.setText(R.id.tv_cloud_device_center_item_date, " " + ABResourcesUtil.getString(R.string.cloud_not_ordered));
        } else {
            helper.setText(R.id.tv_cloud_device_center_item_date, ABTimeUtil.millis2String(item.getEndDate(), "yyyy-MM-dd") +
                    " " + ABResourcesUtil.getString(R.string.cloud_expire));
        }

        // States 0, 1 and 2 select the free-trial, purchase and renewal labels; any other state
        // leaves the button text unchanged.
        switch (item.getState()) {
            case 0: //未购买
                abThemeButton.getButton().setText(R.string.cloud_free_trial);
                break;
            case 1: //试用
                abThemeButton.getButton().setText(R.string.cloud_purchase);
                break;
            case 2: //试用和购买都过期
                abThemeButton.getButton().setText(R.string.cloud_renewal_fee);
                break;
        }
    }
}
