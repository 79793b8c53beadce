/*
 * Handles taps in the device list. It keeps the "all" row at index 0 in step with the device rows,
 * then redraws the list and refreshes the dialog's submit button.
 */
package com.ixretro.abegal.message.helper

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.common.dialog.adapter.ABDeviceAdapter
import com.ixretro.database.data.local.DeviceItemBean

internal class DeviceChooseItemClickListener(
    private val deviceAdapter: ABDeviceAdapter,
    private val dialog: ABMessageChooseDialog
) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Tapping the "all" row sets every row, itself included, to the opposite of its current
        // state.
        if (position == 0) {
            val checked = (deviceAdapter.data[0] as DeviceItemBean).isChecked
            (deviceAdapter.data as MutableList<DeviceItemBean>).forEach { deviceItemBean ->
                deviceItemBean.isChecked = !checked
            }
        } else {
            (deviceAdapter.data[position] as DeviceItemBean).isChecked = !(deviceAdapter.data[position] as DeviceItemBean).isChecked
            (deviceAdapter.data[0] as DeviceItemBean).isChecked =
                deviceAdapter.data.count { item -> (item as DeviceItemBean).deviceType == "1" && item.isChecked } == deviceAdapter.data.count { item -> (item as DeviceItemBean).deviceType == "1" }
        }
        // After a device row toggles, the "all" row is checked only when every type "1" row is.
        // With 2 of 3 checked, tapping the third gives 3 == 3. The full refresh also redraws row
        // 0.
        deviceAdapter.notifyDataSetChanged()
        dialog.initButtonStatus()
    }
}
