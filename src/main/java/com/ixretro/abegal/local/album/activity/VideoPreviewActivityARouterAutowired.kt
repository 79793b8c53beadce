/*
 * Copies routed intent extras into VideoPreviewActivity: the serializable "imageArr" list into
 * mVideoArr and the "position" string into mCurrentPosition. A missing extra leaves that lateinit
 * field unset.
 */
package com.ixretro.abegal.local.album.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoPreviewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(obj: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any object other than a VideoPreviewActivity.
        val substitute: VideoPreviewActivity = obj as VideoPreviewActivity
        (substitute.intent.getSerializableExtra("imageArr") as java.util.ArrayList<String>?)?.let {
            substitute.mVideoArr = it
        }
        substitute.intent.getStringExtra("position")?.let {
            substitute.mCurrentPosition = it
        }
    }
}
