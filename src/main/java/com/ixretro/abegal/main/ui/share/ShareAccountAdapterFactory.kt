/*
 * Singleton function object that builds a new ShareAccountAdapter over its own fresh, empty
 * ShareAccountBean list on each call.
 */
package com.ixretro.abegal.main.ui.share

import com.ixretro.abegal.main.ui.share.adapter.ShareAccountAdapter
import com.ixretro.database.data.main.ShareAccountBean

internal object ShareAccountAdapterFactory : () -> ShareAccountAdapter {
    override fun invoke(): ShareAccountAdapter {
        val data = ArrayList<ShareAccountBean>()
        return ShareAccountAdapter(data)
    }
}
