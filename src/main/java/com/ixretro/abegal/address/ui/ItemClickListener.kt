/*
 * Handles taps on a whole address row. In selection mode, it returns the tapped address to the
 * caller and closes. In edit mode, it toggles that row's check and keeps the select-all checkbox
 * in step.
 */
package com.ixretro.abegal.address.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.abegal.address.ui.adapter.AddressManagerAdapter
import com.ixretro.database.data.address.ABAddressBean
import java.io.Serializable

class ItemClickListener(val addressAdapter: AddressManagerAdapter, val activity: AddressManagerActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Selection mode sends the bean back under "ADDRESS" with result code 1 and finishes, so
        // edit mode is never checked.
        if (activity.mRequestCode != 0) {
            val bundle = Bundle()
            bundle.putSerializable("ADDRESS", activity.mAddressManagerAdapter.data[position] as Serializable)
            val intent = Intent()
            intent.putExtras(bundle)
            activity.setResult(1, intent)
            activity.finish()
            return
        }
        if (activity.mEditModel) {
            // Detached first because setting isChecked below would otherwise fire mChangeListener
            // and overwrite every row's check.
            activity.managerBinding.cbAddressManagerSelected.setOnCheckedChangeListener(null)
            val addrObj = activity.mAddressManagerAdapter.data[position] as ABAddressBean
            addrObj.isChecked = !addrObj.isChecked
            // The box is checked only when every row is checked. For example, with three rows of
            // which two are checked, checking the third gives 3 == 3 and the box is ticked.
            val isCheckedSize = activity.mAddressManagerAdapter.data.filter { (it as ABAddressBean).isChecked }.size
            val isCheckedAll = isCheckedSize == activity.mAddressManagerAdapter.data.size
            activity.managerBinding.cbAddressManagerSelected.isChecked = isCheckedAll
            addressAdapter.notifyItemChanged(position)
            // Reattached so user taps on the select-all box work again.
            activity.managerBinding.cbAddressManagerSelected.setOnCheckedChangeListener(activity.mChangeListener)
        }
    }

}
