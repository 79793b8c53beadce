/*
 * When ARouter injects an AICharacterDetailsActivity, copies the "personId", "cover" and "label"
 * string extras from its launching intent into the matching fields.
 */
package com.ixretro.abegal.main.ui.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AICharacterDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other type.
        val substitute = target as AICharacterDetailsActivity
        // An absent extra leaves its field null, because getStringExtra returns null for a missing
        // key.
        substitute.intent.getStringExtra("personId")?.let { substitute.personId = it }
        substitute.intent.getStringExtra("cover")?.let { substitute.cover = it }
        substitute.intent.getStringExtra("label")?.let { substitute.label = it }
    }
}
