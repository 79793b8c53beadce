/*
 * Fills each row of the event message list. convert maps the metadata mode to a type label, then
 * sets the device name, the formatted trigger time and the check box. setEditModel stores a flag
 * that every row reads and redraws the whole list, so all check boxes show or hide together. The
 * checked state itself lives on each MessageItemBean, not in the adapter.
 */
package com.ixretro.abegal.message.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.message.R;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.message.MessageItemBean;

import java.util.List;

/**
 * 事件消息列表：类型、设备名、时间；编辑模式下显示勾选框
 */
public class MessageItemAdapter extends LibBaseAdapter<MessageItemBean, BaseViewHolder> {
    /**
     * Shared by every row; false hides the check boxes.
     */
    private boolean mEditModel = false;

    public MessageItemAdapter(@Nullable List<MessageItemBean> data) {
        super(R.layout.message_item_event, data);
    }

    public void setEditModel(boolean editModel) {
        mEditModel = editModel;
        // Every row must be rebound, because the flag is read only in convert.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItemBean item) {
        super.convert(helper, item);
        MessageItemBean.MetadataBean metadata = item.getMetadata();
        // Missing metadata maps to an empty mode, which falls through to the default branch.
        String mode = metadata == null ? "" : metadata.getMode();
        // Modes 2, 6 and 4 get fixed labels; any other mode shows the item's message text.
        switch (mode) {
            case "2":
                helper.setText(R.id.tv_message_item_type, R.string.push_mobile_sensor);
                break;
            case "6":
                helper.setText(R.id.tv_message_item_type, R.string.push_sos_on);
                break;
            case "4":
                helper.setText(R.id.tv_message_item_type, R.string.push_lowpower_alarm);
                break;
            default:
                helper.setText(R.id.tv_message_item_type, item.getMessage());
        }
        // Missing metadata leaves the device name blank.
        helper.setText(R.id.tv_message_item_device, metadata == null ? "" : metadata.getDeviceName());
        helper.setText(R.id.tv_message_item_time, ABTimeUtil.millis2String(item.getTriggeredDate(), ABTimeUtil.YYYY_MM_DD_HH_MM));
        // The checked state is set even while the box is hidden, so a recycled view never shows
        // the previous row's choice.
        helper.setChecked(R.id.cb_message_item_checked, item.getChecked());
        helper.getView(R.id.cb_message_item_checked).setVisibility(mEditModel ? View.VISIBLE : View.GONE);
    }
}
