/*
 * Adds no fields or methods of its own; it only passes the Application on to LibViewModel's
 * constructor.
 */
package com.ixretro.abegal.local.album.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixretro.common.core.LibViewModel;

/**
 * 本地相册的 ViewModel：相册的数据在页面里读取和过滤
 */
public class LocalAlbumViewModel extends LibViewModel {

    public LocalAlbumViewModel(@NonNull Application application) {
        super(application);
    }
}
