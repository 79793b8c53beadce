/*
 * Gives the SD card recordings screen a view model that only passes the application up to
 * LibViewModel, adding no state or methods.
 */
package com.ixretro.abegal.main.ui.sdcard.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixretro.common.core.LibViewModel;

/**
 * SD 卡录像页的 ViewModel：录像列表直接来自设备（ABPlayerController），这里没有请求
 */
public class SDCardVideoViewModel extends LibViewModel {

    public SDCardVideoViewModel(@NonNull Application application) {
        super(application);
    }
}
