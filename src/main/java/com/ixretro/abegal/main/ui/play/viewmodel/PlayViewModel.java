/*
 * Passes the Application up to LibViewModel and adds no state or methods of its own to the play
 * screens.
 */
package com.ixretro.abegal.main.ui.play.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixretro.common.core.LibViewModel;

/**
 * 全屏播放页（CameraPlayActivity、DoorbellPlayActivity）的 ViewModel：页面的数据来自设备、数据库和 websocket，这里没有请求
 */
public class PlayViewModel extends LibViewModel {

    public PlayViewModel(@NonNull Application application) {
        super(application);
    }
}
