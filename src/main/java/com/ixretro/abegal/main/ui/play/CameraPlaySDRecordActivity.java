/*
 * Reuses the SD card recording screen as it is and only renames the device-id extra, copying
 * index_play_did into did before the parent's onCreate runs.
 */
package com.ixretro.abegal.main.ui.play;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixretro.abegal.main.ui.sdcard.SDCardVideoActivity;

/**
 * 全屏播放 SD 卡录像：即 SD 卡录像页（可横屏全屏），设备取自 extra index_play_did
 */
public class CameraPlaySDRecordActivity extends SDCardVideoActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().putExtra("did", getIntent().getStringExtra("index_play_did"));
        super.onCreate(savedInstanceState);
    }
}
