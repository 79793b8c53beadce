/*
 * Abstract RxJava error consumer that keeps the MainCameraFragment it was built with; subclasses
 * implement accept and act on that fragment.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import io.reactivex.functions.Consumer;

/**
 * SD 卡录像连接失败的处理（connectRecordAndStart）：重连按钮经它找到所在的 MainCameraFragment
 */
abstract class RecordItemListener implements Consumer<Throwable> {
    final MainCameraFragment fragment;

    RecordItemListener(MainCameraFragment fragment) {
        this.fragment = fragment;
    }
}
