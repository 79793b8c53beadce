/*
 * RecyclerView subclass whose three constructors only forward to the matching RecyclerView
 * constructors. It adds no behavior of its own.
 */
package com.ixretro.abegal.main.widget.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 多设备首页（CameraFragment、DoorbellFragment）里逐个显示设备播放器的列表
 */
public class ABVideoRecycleView extends RecyclerView {

    public ABVideoRecycleView(@NonNull Context context) {
        super(context);
    }

    public ABVideoRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ABVideoRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
