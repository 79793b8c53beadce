/*
 * Handles the result of starting two-way voice on the MainCameraFragment's player. Subscribing
 * shows loading. A value sets the on-call icon as the top drawable of the intercom text view,
 * hides loading and starts audio capture through the controller. An error parses its message into
 * a code. -51 only shows the p2p_other_intercom tip. Any other code disconnects the controller,
 * reports a network error and stops keeping the screen on. UI work is posted to the main thread
 * with runOnUiThread.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.abplayer.jni.utils.ABAudioUtil;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.core.widget.dialog.ABTipsDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class MainCameraIntercomObserver implements Observer<Integer> {
    final MainCameraFragment fragment;
    final ABPlayerController controller;

    MainCameraIntercomObserver(MainCameraFragment fragment, ABPlayerController controller) {
        this.fragment = fragment;
        this.controller = controller;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.showDialogLoading();
        ABLogUtil.LOGI(MainCameraFragment.TAG, "startIntercom onSubscribe ", false);
    }

    @Override
    public void onNext(Integer code) {
        fragment.getActivity().runOnUiThread(() -> {
            Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.ic_call_on);
            // setCompoundDrawables ignores a drawable with no bounds, so its minimum size is
            // applied first.
            drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fragment.binding.tvCameraIntercom.setCompoundDrawables(null, drawable,null,null);
            fragment.dismissDialogLoading();
        });

        ABLogUtil.LOGI(MainCameraFragment.TAG, "startIntercom onNext code : " + code, false);

        // Capture starts on the delivering thread while the icon update is only queued, so
        // recording can begin before the icon changes.
        ABAudioUtil.audioRecord(controller);
    }

    @Override
    public void onError(Throwable e) {
        ABLogUtil.LOGE(MainCameraFragment.TAG, "startIntercom onError errCode : " + e.getMessage(), false, true);
        fragment.getActivity().runOnUiThread(() -> {
            try {
                // A null or non-numeric message gives 0, which falls through to the disconnect
                // branch.
                int errCode = CameraFragmentIntercomObserver.parseErrCode(e.getMessage());

                // With -51 the connection is kept and only the tip is shown.
                if (errCode == -51) {
                    new ABTipsDialog.Builder()
                            .setMessage(fragment.getString(R.string.p2p_other_intercom))
                            .setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                            .show(fragment.getChildFragmentManager(), MainCameraFragment.TAG);
                } else {
                    // The disconnect runs on an io thread; the network error and screen flag
                    // changes happen on the main thread after it succeeds, and a failed disconnect
                    // is only logged.
                    controller.disconnect()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((i) -> {
                                fragment.networkError();
                                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }, (t) -> ABLogUtil.LOGE(MainCameraFragment.TAG, "disconnect onError : " + t.getMessage(), false, true));
                }
            } catch (Exception e1) {
            }

            // Reached after either branch and after any swallowed exception, so the loading dialog
            // is always dismissed.
            fragment.dismissDialogLoading();
        });
    }

    @Override
    public void onComplete() {
        ABLogUtil.LOGI(MainCameraFragment.TAG, "startIntercom onComplete ", false);
    }
}
