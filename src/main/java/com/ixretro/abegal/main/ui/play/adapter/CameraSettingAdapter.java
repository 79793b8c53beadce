/*
 * Camera quick-settings list that adds nothing to DoorBellSettingAdapter, so both play screens
 * render their setting items the same way.
 */
package com.ixretro.abegal.main.ui.play.adapter;

import androidx.annotation.Nullable;

import com.ixretro.database.data.main.PlaySettingBean;

import java.util.List;

/**
 * 摄像头全屏播放页的快捷设置列表，与门铃的相同
 */
public class CameraSettingAdapter extends DoorBellSettingAdapter {

    public CameraSettingAdapter(int layoutResId, @Nullable List<PlaySettingBean> data) {
        super(layoutResId, data);
    }
}
