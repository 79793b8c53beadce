/*
 * On a click, shows the loading text on the player, then has the fragment held by the owning
 * ConnectItemListener connect and start playback.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.view.View;

import com.ixretro.abegal.main.R;

class ConnectButtonClickListener implements View.OnClickListener {
    final ConnectItemListener owner;

    ConnectButtonClickListener(ConnectItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showPlayerLoading(owner.fragment.getString(R.string.loading));
        owner.fragment.itemConnectAndStart();
    }
}
