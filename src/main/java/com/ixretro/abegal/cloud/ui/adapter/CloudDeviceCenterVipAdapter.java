/*
 * Binds one row per cloud VIP device. It sets the name and registers clicks on four child views,
 * so the host's item-child-click listener can tell them apart. It then switches the icon, date
 * line and action button between an unbound state and a renewal state, depending on whether the
 * item has a cloud set.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.cloud.CloudVipDeviceBean;

import java.util.List;

public class CloudDeviceCenterVipAdapter extends LibBaseAdapter<CloudVipDeviceBean, BaseViewHolder> {

    private final String TAG = CloudDeviceCenterVipAdapter.class.getName();


    public CloudDeviceCenterVipAdapter(@Nullable List<CloudVipDeviceBean> data) {
        super(R.layout.cloud_device_center_vip_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudVipDeviceBean item) {
        holder.setText(R.id.tv_cloud_device_center_item_name, item.getName());
        holder.addOnClickListener(R.id.tv_cloud_device_center_item_purchased);
        holder.addOnClickListener(R.id.iv_cloud_device_center_more);
        holder.addOnClickListener(R.id.btn_cloud_device_center);
        holder.addOnClickListener(R.id.v_cloud_device_center_item_bg);
        ImageView ivShow = holder.getView(R.id.iv_cloud_device_center_item_icon);
        // A null cloud set means no service is bound: a placeholder icon, the "未绑定" date text, and
        // a white purchase button on the black drawable.
        if (item.getCloudSet() == null) {
            ABGlideUtil.loadLocal(ivShow, R.drawable.img_none);
            holder.setText(R.id.tv_cloud_device_center_item_date, "未绑定");
            holder.setText(R.id.btn_cloud_device_center, "购买");
            holder.setTextColor(R.id.btn_cloud_device_center, Color.parseColor("#FFFFFF"));
            holder.setBackgroundRes(R.id.btn_cloud_device_center, R.drawable.button_vip_black);
        } else {
            // Both branches set the button's text, colour and background as well as the icon and
            // date, so a recycled row never keeps the other state's look.
            holder.setText(R.id.btn_cloud_device_center, "续费");
            holder.setTextColor(R.id.btn_cloud_device_center, Color.parseColor("#000000"));
            holder.setBackgroundRes(R.id.btn_cloud_device_center, R.drawable.button_vip_blue);
            ABGlideUtil.loadRGB_565(ivShow, item.getCloudSet().getMetadata().getZh_CN());
            // The end date in millis is formatted as yyyy-MM-dd and followed by "到期".
            holder.setText(R.id.tv_cloud_device_center_item_date, ABTimeUtil.millis2String(item.getCloudSet().getEndDate(),"yyyy-MM-dd") + "到期");
        }

    }

}
