/*
 * When ARouter injects an AIMarkNewPersonActivity, fills its "imageUrl" and "lid" fields from
 * string extras of the launching intent.
 */
package com.ixretro.abegal.main.ui.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AIMarkNewPersonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Casting fails with ClassCastException for any other target, and extras missing from the
        // intent leave these fields null.
        val substitute = target as AIMarkNewPersonActivity
        substitute.intent.getStringExtra("imageUrl")?.let { substitute.imageUrl = it }
        substitute.intent.getStringExtra("lid")?.let { substitute.lid = it }
    }
}
