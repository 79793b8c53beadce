/*
 * Each invoke builds a new LocalAlbumAdapter from local_item_album_video_image,
 * local_item_album_head and an empty ArrayList, so every caller gets separate state.
 */
package com.ixretro.abegal.local.album.activity

import com.ixretro.abegal.local.R
import com.ixretro.abegal.local.album.adapter.LocalAlbumAdapter

/**
 * description：延迟初始化 Adapter
 */
internal object LocalAlbumAdapterFactory : () -> LocalAlbumAdapter {
    override fun invoke(): LocalAlbumAdapter {
        return LocalAlbumAdapter(R.layout.local_item_album_video_image, R.layout.local_item_album_head, ArrayList())
    }

}
