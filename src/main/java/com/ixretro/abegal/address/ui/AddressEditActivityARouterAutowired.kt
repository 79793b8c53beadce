/*
 * Copies the routed "ADDRESS_EDIT" extra (the address to edit) into AddressEditActivity; without
 * it the screen adds a new address.
 */
package com.ixretro.abegal.address.ui

import com.alibaba.android.arouter.facade.template.ISyringe
import com.ixretro.database.data.address.ABAddressBean

class `AddressEditActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(obj: Any) {
        val substitute: AddressEditActivity = obj as AddressEditActivity
        substitute.mABAddressBean = substitute.intent.getSerializableExtra("ADDRESS_EDIT") as ABAddressBean?
    }
}
