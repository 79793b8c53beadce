/*
 * Retry-style click handler taking an ElectronicFenceItemHolder: on click, the holder's this$0
 * shows its loading indicator with the loading string and then runs itemConnectAndStart, in that
 * order.
 */
package com.ixretro.abegal.main.ui.fence;

import android.view.View;

import com.ixretro.abegal.main.R;

class ConnectStartRetryListener implements View.OnClickListener {
    final ElectronicFenceActivity.ElectronicFenceItemHolder holder;

    ConnectStartRetryListener(ElectronicFenceActivity.ElectronicFenceItemHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.this$0.showPlayerLoading(this.holder.this$0.getString(R.string.loading));
        this.holder.this$0.itemConnectAndStart();
    }
}
