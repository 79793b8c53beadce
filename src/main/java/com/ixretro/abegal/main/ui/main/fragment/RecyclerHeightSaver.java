/*
 * Observable source that, when subscribed, saves the fragment's recyclerviewHeight to SPUtils
 * under "MainCameraRecyclerviewHeight". It never calls the emitter, so subscribers get only the
 * side effect and no value or completion.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class RecyclerHeightSaver implements ObservableOnSubscribe<Integer> {
    final MainCameraFragment fragment;

    RecyclerHeightSaver(MainCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
        // The height is read at subscribe time, not when this object is built.
        SPUtils.getInstance().put("MainCameraRecyclerviewHeight", fragment.recyclerviewHeight);
    }
}
