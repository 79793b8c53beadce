/*
 * Fills each row of the system message list from a MessageItemBean through convert. A row with
 * metadata shows a share invitation text built from the nickname and device name; a row without
 * metadata shows the item's plain message. The share status sets the label and enabled state of
 * the status button and decides whether the refuse button shows. Both buttons are registered for
 * child clicks.
 */
package com.ixretro.abegal.message.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.message.R;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.message.MessageItemBean;

import java.util.List;

/**
 * 系统消息列表：分享邀请，未处理的可接受或拒绝（shareStatus 0 未处理，1 已接受，2 已拒绝）
 */
public class MessagSystemAdapter extends LibBaseAdapter<MessageItemBean, BaseViewHolder> {

    public MessagSystemAdapter(@Nullable List<MessageItemBean> data) {
        super(R.layout.message_item_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItemBean item) {
        super.convert(helper, item);
        MessageItemBean.MetadataBean metadata = item.getMetadata();
        // Missing metadata gives an empty status, which is neither 0 nor 2, so the row shows as
        // accepted with a disabled button.
        String status = metadata == null ? "" : metadata.getShareStatus();
        boolean open = "0".equals(status);
        helper.setText(R.id.tv_message_system_content, metadata == null ? item.getMessage()
                : Utils.getApp().getString(R.string.message_system_share, metadata.getNickName(), metadata.getDeviceName()));
        helper.setText(R.id.tv_message_system_time, ABTimeUtil.millis2String(item.getTriggeredDate(), ABTimeUtil.YYYY_MM_DD_HH_MM));
        // Status 0 offers accept and 2 shows refused; anything else, including 1, an unknown or an
        // empty value, shows accepted.
        helper.setText(R.id.btn_message_system_status, open ? R.string.message_system_accept
                : "2".equals(status) ? R.string.message_system_refused : R.string.message_system_accepted);
        // Only status 0 keeps the status button clickable and shows the refuse button; GONE also
        // frees the refuse button's space.
        helper.getView(R.id.btn_message_system_status).setEnabled(open);
        helper.getView(R.id.btn_message_system_refuse).setVisibility(open ? View.VISIBLE : View.GONE);
        // Both buttons report to the same child click listener, so that listener must tell accept
        // from refuse by view id.
        helper.addOnClickListener(R.id.btn_message_system_status, R.id.btn_message_system_refuse);
    }
}
