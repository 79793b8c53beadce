/*
 * On an item click, shows the player's loading text, then has the owning RecordItemListener's
 * fragment connect and play the recording at the path given at construction.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.view.View;

import com.ixretro.abegal.main.R;

class RecordItemClickListener implements View.OnClickListener {
    final RecordItemListener owner;
    final String path;

    RecordItemClickListener(RecordItemListener owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showPlayerLoading(owner.fragment.getString(R.string.loading));
        owner.fragment.connectRecordAndStart(path);
    }
}
