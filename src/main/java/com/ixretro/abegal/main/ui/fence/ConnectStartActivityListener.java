/*
 * Click handler that first shows the loading indicator with the loading string on the
 * ElectronicFenceActivity passed to its constructor, and then calls that activity's
 * itemConnectAndStart.
 */
package com.ixretro.abegal.main.ui.fence;

import android.view.View;

import com.ixretro.abegal.main.R;

class ConnectStartActivityListener implements View.OnClickListener {
    final ElectronicFenceActivity activity;

    ConnectStartActivityListener(ElectronicFenceActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showPlayerLoading(this.activity.getString(R.string.loading));
        this.activity.itemConnectAndStart();
    }
}
