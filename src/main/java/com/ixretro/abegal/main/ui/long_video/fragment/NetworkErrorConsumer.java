/*
 * RxJava consumer that ignores the emitted integer and calls the SD-card fragment's networkError
 * for each value.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

import io.reactivex.functions.Consumer;

class NetworkErrorConsumer implements Consumer<Integer> {
    final SDCardPlayFragment fragment;

    NetworkErrorConsumer(SDCardPlayFragment sdCardPlayFragment) {
        this.fragment = sdCardPlayFragment;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        fragment.networkError();
    }
}
