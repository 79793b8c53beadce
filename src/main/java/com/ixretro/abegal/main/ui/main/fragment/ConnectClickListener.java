/*
 * On a click, shows the loading text on the MainCameraFragment's player, then asks that fragment
 * to connect and start playback.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.view.View;

import com.ixretro.abegal.main.R;

class ConnectClickListener implements View.OnClickListener {
    final MainCameraFragment fragment;

    ConnectClickListener(MainCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showPlayerLoading(fragment.getString(R.string.loading));
        fragment.itemConnectAndStart();
    }
}
