/*
 * Sets a doorbell's two status icons from a connection result. Subscribing hides the offline icon.
 * A code of 0 then shows the online icon. Any other code or an error shows the offline icon
 * instead. Each event is logged. The online icon is never hidden here, so its starting visibility
 * is up to the caller.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DoorbellConnectObserver implements Observer<Integer> {
    final DoorbellFragment fragment;
    final AppCompatImageView offlineIcon;
    final AppCompatImageView onlineIcon;

    DoorbellConnectObserver(DoorbellFragment fragment, AppCompatImageView offlineIcon, AppCompatImageView onlineIcon) {
        this.fragment = fragment;
        this.offlineIcon = offlineIcon;
        this.onlineIcon = onlineIcon;
    }

    @Override
    public void onSubscribe(Disposable d) {
        offlineIcon.setVisibility(View.GONE);
        ABLogUtil.LOGI(fragment.TAG, "connect onSubscribe ", false);
    }

    @Override
    public void onNext(Integer code) {
        // Only 0 counts as connected; for example a code of -1 shows the offline icon.
        if (code == 0) {
            onlineIcon.setVisibility(View.VISIBLE);
        } else {
            offlineIcon.setVisibility(View.VISIBLE);
        }
        ABLogUtil.LOGI(fragment.TAG, "connect onNext code : " + code, false);
    }

    @Override
    public void onError(Throwable e) {
        offlineIcon.setVisibility(View.VISIBLE);
        ABLogUtil.LOGE(fragment.TAG, "connect onError errCode : " + e.getMessage(), false, true);
    }

    @Override
    public void onComplete() {
        ABLogUtil.LOGI(fragment.TAG, "connect onComplete ", false);
    }
}
