/*
 * On any value, removes the fragment's mOnEventCallBackListener from ABPlayer when eventCode,
 * fixed at construction, is -52 or -50. Other event codes and the received value are ignored.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import com.ixretro.abegal.abplayer.jni.ABPlayer;

import io.reactivex.functions.Consumer;

class UnsubscribeEventConsumer implements Consumer<Integer> {
    final MainCameraFragment fragment;
    final int eventCode;

    UnsubscribeEventConsumer(MainCameraFragment fragment, int eventCode) {
        this.fragment = fragment;
        this.eventCode = eventCode;
    }

    @Override
    public void accept(Integer code) throws Exception {
        // Both codes lead to the same call; for example an eventCode of -51 leaves the listener
        // subscribed.
        if (-52 == eventCode) {
            ABPlayer.unSubscribeListener(fragment.mOnEventCallBackListener);
        } else if (-50 == eventCode) {
            ABPlayer.unSubscribeListener(fragment.mOnEventCallBackListener);
        }
    }
}
