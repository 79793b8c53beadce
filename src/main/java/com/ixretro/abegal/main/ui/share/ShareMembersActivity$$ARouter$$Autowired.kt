/*
 * Fills ShareMembersActivity's route fields from the intent that started it, and runs when the
 * activity calls ARouter inject in onCreate. inject first looks up the serialization service. It
 * then copies each extra into the matching field only if that extra is present, so a missing extra
 * leaves that lateinit field unassigned.
 */
package com.ixretro.abegal.main.ui.share

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareMembersActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ShareMembersActivity
        //尝试从上一个界面传过来的intent中获取对象
        substitute.getIntent().getStringExtra("SETTING_DEVICETOKEN")?.let { substitute.mDeviceToken = it }
        substitute.getIntent().getParcelableExtra<Bundle>("bundleAccount")?.let { substitute.mBundle = it }
        substitute.getIntent().getStringExtra("mDeviceName")?.let { substitute.mDeviceName = it }
    }
}
