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
        substitute.personId = substitute.intent.getStringExtra("personId")
        substitute.cover = substitute.intent.getStringExtra("cover")
        substitute.label = substitute.intent.getStringExtra("label")
    }
}
