/*
 * Abstract RxJava observer of Integer results that keeps its MainCameraFragment, so subclasses can
 * act on that fragment from their callbacks.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import io.reactivex.Observer;

/**
 * 直播连接的观察者（itemConnectAndStart）：出错时的重连按钮经它找到所在的 MainCameraFragment
 */
abstract class ConnectItemListener implements Observer<Integer> {
    final MainCameraFragment fragment;

    ConnectItemListener(MainCameraFragment fragment) {
        this.fragment = fragment;
    }
}
