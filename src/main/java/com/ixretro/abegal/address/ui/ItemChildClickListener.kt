/*
 * Handles taps on child views inside an address row, and only in normal management mode. Tapping a
 * row's edit icon opens the edit screen with that row's bean passed as a Serializable under
 * "ADDRESS_EDIT".
 */
package com.ixretro.abegal.address.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.abegal.address.R
import com.ixretro.abegal.address.ui.adapter.AddressManagerAdapter
import java.io.Serializable

class ItemChildClickListener(val addressAdapter: AddressManagerAdapter, val activity: AddressManagerActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Child taps do nothing in selection mode or while editing.
        if (activity.mRequestCode != 0) {
            return
        }
        if (activity.mEditModel) {
            return
        }
        // Only the edit icon is handled; taps on any other child id are ignored.
        when (view.id) {
            R.id.iv_address_manager_item_edit -> {
                ARouter.getInstance().build("/address/AddressEditActivity")
                        .withSerializable("ADDRESS_EDIT", addressAdapter.data[position] as Serializable)
                        .navigation(activity)
            }
        }
    }
}
