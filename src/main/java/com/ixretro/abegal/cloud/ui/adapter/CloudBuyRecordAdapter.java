/*
 * Binds purchase records of cloud service packages. Each row hides the time, device, name and
 * divider views. It then shows the purchase date, package name and total payment, and styles the
 * state badge, action button, bound device name and end-day labels according to the package
 * status. Clicks on the action button and on the row background are reported through the adapter's
 * child-click listener. setEmptyView swaps in the shared empty layout with an optional
 * description.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.graphics.Color;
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
import com.ixretro.database.data.cloud.BuyPackageBean;

import java.util.List;

public class CloudBuyRecordAdapter extends LibBaseAdapter<BuyPackageBean, BaseViewHolder> {

    private final String TAG = CloudBuyRecordAdapter.class.getName();

    public CloudBuyRecordAdapter(@Nullable List<BuyPackageBean> data) {
        super(R.layout.cloud_history_item, data);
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
    protected void convert(BaseViewHolder helper, BuyPackageBean item) {
        // In this library's view holder, setGone with false hides a view and with true shows it,
        // so these four views are always hidden.
        helper.setGone(R.id.cloud_history_item_time, false);
        helper.setGone(R.id.cloud_history_item_device, false);
        helper.setGone(R.id.cloud_history_item_name, false);
        helper.setGone(R.id.tv_line, false);


        // The default date text is the start date followed by the payment-success suffix. The
        // INVALID case replaces that suffix.
        helper.setText(R.id.tv_buy_date, ABTimeUtil.millis2String(item.getStartTime(), "yyyy-MM-dd") + "支付成功");

        // Only VALID, INVALID and NOT_EFFECTIVE are handled; any other status changes none of the
        // views set in this switch.
        switch (item.getServicePackageStatus()) {
            // Active package: white badge text, with the bound device name and the right end-day
            // label shown and the button hidden.
            case "VALID":
                helper.setText(R.id.tv_pack_state, "生效中");
                helper.setTextColor(R.id.tv_pack_state, Color.parseColor("#FFFFFF"));
                helper.setGone(R.id.tv_btn, false);
                helper.setGone(R.id.tv_binded_device_name, true);
                helper.setGone(R.id.tv_end_day_left, false);
                helper.setGone(R.id.tv_end_day_right, true);
                helper.setBackgroundColor(R.id.cl_bg_record, Color.parseColor("#FFFFFF"));
                helper.setBackgroundRes(R.id.tv_pack_state, R.drawable.bg_round_valid);
                break;
            // Expired package: grey row background and a muted badge, with the left end-day label
            // shown instead of the right one.
            case "INVALID":
                helper.setText(R.id.tv_pack_state, "已失效");
                helper.setTextColor(R.id.tv_pack_state, Color.parseColor("#EBEBEB"));
                helper.setGone(R.id.tv_btn, false);
                helper.setGone(R.id.tv_binded_device_name, false);
                helper.setGone(R.id.tv_end_day_left, true);
                helper.setGone(R.id.tv_end_day_right, false);
                helper.setText(R.id.tv_buy_date, ABTimeUtil.millis2String(item.getStartTime(), "yyyy-MM-dd") + "开通");
                helper.setBackgroundColor(R.id.cl_bg_record, Color.parseColor("#E1E1E1"));
                helper.setBackgroundRes(R.id.tv_pack_state, R.drawable.bg_round_valid_not_effective);
                break;
            case "NOT_EFFECTIVE": //未生效
                // Among the views toggled here, only the action button is shown; all end-day and
                // device labels are hidden.
                helper.setText(R.id.tv_pack_state, "未生效");
                helper.setTextColor(R.id.tv_pack_state, Color.parseColor("#FFFFFF"));
                helper.setGone(R.id.tv_btn, true);
                helper.setGone(R.id.tv_binded_device_name, false);
                helper.setGone(R.id.tv_end_day_left, false);
                helper.setGone(R.id.tv_end_day_right, false);
                helper.setBackgroundColor(R.id.cl_bg_record, Color.parseColor("#FFFFFF"));
                helper.setBackgroundRes(R.id.tv_pack_state, R.drawable.bg_round_invalid);
                break;
        }


        helper.setText(R.id.tv_pack_name, item.getProduct().getName());
        // Concatenating with an empty string turns the payment value into text for setText.
        helper.setText(R.id.tv_price, item.getTotalPayment() + "");

        // Both ids are registered for child clicks, and the listener tells them apart by view id.
        helper.addOnClickListener(R.id.tv_btn);
        helper.addOnClickListener(R.id.cl_bg_record);
    }

}
