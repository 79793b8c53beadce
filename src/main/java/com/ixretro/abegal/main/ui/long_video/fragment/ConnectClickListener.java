/*
 * Forwards every click on its view to the SD-card fragment's connectRecordAndStart.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

import android.view.View;

class ConnectClickListener implements View.OnClickListener {
    final SDCardPlayFragment fragment;

    ConnectClickListener(SDCardPlayFragment sdCardPlayFragment) {
        this.fragment = sdCardPlayFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.connectRecordAndStart();
    }
}
