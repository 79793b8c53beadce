/*
 * Binds a history of cloud device services, showing each entry's name and its end date as
 * yyyy-MM-dd. The date is grey once it has passed and black otherwise. setEmptyView swaps in the
 * shared empty layout with an optional description.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.common.databinding.EmptyViewBinding;
import com.ixretro.database.data.cloud.CloudDeveiceBean;

import java.util.List;

public class CloudDeviceCenterHistoryAdapter extends LibBaseAdapter<CloudDeveiceBean, BaseViewHolder> {

    private final String TAG = CloudDeviceCenterHistoryAdapter.class.getName();

    public CloudDeviceCenterHistoryAdapter(@Nullable List<CloudDeveiceBean> data) {
        super(R.layout.cloud_device_center_history_item, data);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void setEmptyView(String... title) {
        View emptyView = LayoutInflater.from(Utils.getApp()).inflate(com.ixretro.common.R.layout.empty_view, null, false);
        if (title.length > 0) {
            EmptyViewBinding viewBinding = (EmptyViewBinding) DataBindingUtil.bind(emptyView);
            viewBinding.description.setText(title[0]);
        }
        super.setEmptyView(emptyView);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudDeveiceBean item) {
        TextView tv = helper.getView(R.id.tv_cloud_device_center_history_item_time);
        // Compared against the clock at bind time, so a row changes colour only when it is bound
        // again.
        long currTime = System.currentTimeMillis();
        long expireTime = item.getEndDate();
        // Example: an end date one millisecond before now counts as expired, while an end date
        // equal to now still counts as current.
        if (currTime > expireTime) {
            tv.setTextColor(Color.parseColor("#CCCCCC"));
            helper.setText(R.id.tv_cloud_device_center_history_item_time, ABTimeUtil.millis2String(item.getEndDate(), "yyyy-MM-dd"));
        } else {
            tv.setTextColor(Color.parseColor("#000000"));
            helper.setText(R.id.tv_cloud_device_center_history_item_time, ABTimeUtil.millis2String(item.getEndDate(), "yyyy-MM-dd"));
        }

        helper.setText(R.id.tv_cloud_device_center_history_item_name, item.getMetadata().getName());
    }


}
