/*
 * Adds page counters to LibViewModel for list screens. They are plain public fields that
 * subclasses read and reset; nothing here advances them.
 */
package com.ixretro.common.core;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 分页 ViewModel 基类：PAGE 当前页（从 1 开始），PAGE_TOTAL 每页条数，TOTAL_NUM 服务端返回的总数
 */
public class LibPageViewModel extends LibViewModel {

    public int PAGE = 1;
    public int PAGE_TOTAL = 20;
    public int TOTAL_NUM = 0;

    public LibPageViewModel(@NonNull Application application) {
        super(application);
    }
}
