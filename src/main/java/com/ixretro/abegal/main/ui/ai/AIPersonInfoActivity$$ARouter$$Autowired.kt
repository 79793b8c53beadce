/*
 * ARouter injector for AIPersonInfoActivity. It assigns the "personId" extra to the lateinit field
 * only when the extra is present, so a missing extra leaves that field uninitialized.
 */
package com.ixretro.abegal.main.ui.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AIPersonInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target type.
        val substitute = target as AIPersonInfoActivity
        substitute.intent.getStringExtra("personId")?.let { substitute.personId = it }
    }
}
