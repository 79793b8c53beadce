/*
 * Binds each bound-device row of a list dialog: the adapter library calls convert once per visible
 * row, and the row's position decides which decorations appear. Every row gets its checkbox state
 * and device name from the item.
 */
package com.ixretro.common.dialog.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.common.R;
import com.ixretro.database.data.local.DeviceItemBean;

import java.util.List;

/**
 * Describe：
 * 绑定设备适配
 */
public class ABDeviceAdapter extends BaseQuickAdapter<DeviceItemBean, BaseViewHolder> {
    public ABDeviceAdapter(int layoutResId, @Nullable List<DeviceItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceItemBean item) {

        // Position 0 hides the icon and divider and blanks the time text. Both branches set all
        // three views because rows are recycled, so a reused view would otherwise keep the
        // previous row's visibility.
        if(helper.getAdapterPosition() == 0){
            helper.getView(R.id.iv_dialog_device_icon).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_dialog_device_choose_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_dialog_device_choose_time, "");
            helper.getView(R.id.v_dialog_device_line).setVisibility(View.INVISIBLE);
        } else {
            // Every other row calls setGone with true on the same three views and shows the item's
            // binding time.
            helper.setGone(R.id.iv_dialog_device_icon,true);
            helper.setGone(R.id.tv_dialog_device_choose_time,true);
            helper.setGone(R.id.v_dialog_device_line,true);
            helper.setText(R.id.tv_dialog_device_choose_time, item.getDeviceBindingTime());
        }

        helper.setChecked(R.id.cb_local_dialog_device_checked, item.getIsChecked());
        helper.setText(R.id.tv_dialog_device_choose_name,item.getDeviceName());

    }
}
