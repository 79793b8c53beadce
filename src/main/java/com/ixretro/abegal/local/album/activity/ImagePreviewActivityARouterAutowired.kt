/*
 * Copies routed intent extras into ImagePreviewActivity: the "imageArr" list into mImageArr and the
 * "position" string into mCurrentPosition. A missing extra leaves that lateinit field unset.
 */
package com.ixretro.abegal.local.album.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `ImagePreviewActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(obj: Any) {
        val substitute: ImagePreviewActivity = obj as ImagePreviewActivity
        substitute.intent.getStringArrayListExtra("imageArr")?.let {
            substitute.mImageArr = it
        }
        substitute.intent.getStringExtra("position")?.let {
            substitute.mCurrentPosition = it
        }
    }
}
