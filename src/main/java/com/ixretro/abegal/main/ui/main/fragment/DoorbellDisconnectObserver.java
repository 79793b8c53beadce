/*
 * Shows the doorbell as online, with the offline icon hidden and the online icon visible, as soon
 * as a disconnect is subscribed. After that it only logs the disconnect's value, error or
 * completion.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DoorbellDisconnectObserver implements Observer<Integer> {
    final DoorbellFragment fragment;
    final AppCompatImageView offlineIcon;
    final AppCompatImageView onlineIcon;

    DoorbellDisconnectObserver(DoorbellFragment fragment, AppCompatImageView offlineIcon, AppCompatImageView onlineIcon) {
        this.fragment = fragment;
        this.offlineIcon = offlineIcon;
        this.onlineIcon = onlineIcon;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The icons are set here, before the disconnect finishes, and no later callback changes
        // them even if the disconnect fails.
        offlineIcon.setVisibility(View.GONE);
        onlineIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Integer code) {
        ABLogUtil.LOGI(fragment.TAG, "disconnect bDestroy false onNext : " + code, false);
    }

    @Override
    public void onError(Throwable e) {
        ABLogUtil.LOGE(fragment.TAG, "disconnect bDestroy false onError : " + e.getMessage(), false, true);
    }

    @Override
    public void onComplete() {
        ABLogUtil.LOGI(fragment.TAG, "disconnect bDestroy false onComplete", false);
    }
}
