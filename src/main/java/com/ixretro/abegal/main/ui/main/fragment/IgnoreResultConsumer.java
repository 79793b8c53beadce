/*
 * Consumer that discards the integer it receives; the constructor's argument is not stored.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import io.reactivex.functions.Consumer;

class IgnoreResultConsumer implements Consumer<Integer> {
    IgnoreResultConsumer(MainCameraFragment camera) {
    }

    @Override
    public void accept(Integer code) throws Exception {

    }
}
