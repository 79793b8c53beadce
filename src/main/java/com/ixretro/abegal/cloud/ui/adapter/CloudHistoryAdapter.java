/*
 * Lists cloud service history records, one row each, showing the start date as yyyy-MM-dd, the
 * device name looked up from the record's auid, and the metadata name. It also supplies an
 * empty-state view with an optional custom description.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.common.databinding.EmptyViewBinding;
import com.ixretro.database.data.cloud.CloudDeveiceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;

import java.util.List;

public class CloudHistoryAdapter extends LibBaseAdapter<CloudDeveiceBean, BaseViewHolder> {

    private final String TAG = CloudHistoryAdapter.class.getName();


    public CloudHistoryAdapter(@Nullable List<CloudDeveiceBean> data) {
        super(R.layout.cloud_history_item, data);
    }

    @Override
    public int getItemCount() {
        // Counts data rows only; a null list yields 0 instead of throwing.
        return getData() == null ? 0 : getData().size();
    }

    @Override
    public void setEmptyView(String... msg) {
        // Inflated with the application context and no parent. Only msg[0] is used, and with no
        // argument the layout's own description stays.
        View headerView = LayoutInflater.from(Utils.getApp()).inflate(com.ixretro.common.R.layout.empty_view,null);
        if (msg.length > 0){
            EmptyViewBinding binding = DataBindingUtil.bind(headerView);
            binding.description.setText(msg[0]);
        }
        setEmptyView(headerView);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CloudDeveiceBean item) {
        holder.setText(R.id.cloud_history_item_time, ABTimeUtil.millis2String(item.getStartDate(), "yyyy-MM-dd"));
        // The auid is turned into a display name through the shared device wrapper singleton.
        holder.setText(R.id.cloud_history_item_device, ABDeviceWrapper.getInstance().obtainDeviceNameByTokenNoSub(item.getAuid()));
        holder.setText(R.id.cloud_history_item_name, item.getMetadata().getName());
    }

}
