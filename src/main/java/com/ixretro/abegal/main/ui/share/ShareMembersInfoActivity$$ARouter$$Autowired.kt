/*
 * Fills ShareMembersInfoActivity's route field from the intent that started it, when the activity
 * calls ARouter inject in onCreate; a missing extra leaves the lateinit field unassigned.
 */
package com.ixretro.abegal.main.ui.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixretro.database.data.main.ShareAccountBean

class `ShareMembersInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ShareMembersInfoActivity
        substitute.getIntent().getParcelableExtra<ShareAccountBean>("MEMBERS_INFO")?.let { substitute.bean = it }
    }
}
