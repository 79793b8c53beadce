/*
 * Fills DateChoseActivity's createTime and hasSelectTime from the launching intent's "CreateTime"
 * and "SelectDate" string extras when ARouter injects it.
 */
package com.ixretro.abegal.main.ui.datechose

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DateChoseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not a DateChoseActivity.
        val substitute = target as DateChoseActivity
        substitute.intent.getStringExtra("CreateTime")?.let { substitute.createTime = it }
        substitute.intent.getStringExtra("SelectDate")?.let { substitute.hasSelectTime = it }
    }
}
