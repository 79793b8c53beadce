/*
 * Fills a ShareAccountActivity's device token, device name, url and user name from the string
 * extras of its launch intent, as ARouter's ISyringe injection step; any missing extra becomes an
 * empty string.
 */
package com.ixretro.abegal.main.ui.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareAccountActivity$$ARouter$$Autowired` : ISyringe {
    // 注入服务对象
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // A null or non-ShareAccountActivity argument makes this cast throw, so inject must
        // receive the activity itself.
        val substitute = `object` as ShareAccountActivity
        substitute.mDeviceToken =
            substitute.intent.getStringExtra("SETTING_DEVICETOKEN") ?: ""
        substitute.mDeviceName =
            substitute.intent.getStringExtra("SETTING_DEVICENAME") ?: ""
        substitute.url = substitute.intent.getStringExtra("url") ?: ""
        substitute.userName = substitute.intent.getStringExtra("userName") ?: ""
    }
}
