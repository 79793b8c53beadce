/*
 * Handles the result of starting two-way voice on a CameraFragment's player. Subscribing shows a
 * loading dialog. A value switches the intercom icon, hides the dialog and starts audio capture
 * through the controller. An error either shows the p2p_other_intercom tip and keeps the
 * connection, or disconnects the controller and reports a network error. UI changes are posted
 * with runOnUiThread so they run on the main thread whichever thread delivers the event.
 * parseErrCode is shared with the doorbell and main camera intercom observers.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.view.WindowManager;

import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.abplayer.jni.utils.ABAudioUtil;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.core.widget.dialog.ABTipsDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class CameraFragmentIntercomObserver implements Observer<Integer> {
    final CameraFragment fragment;
    final ABPlayerController controller;

    CameraFragmentIntercomObserver(CameraFragment fragment, ABPlayerController controller) {
        this.fragment = fragment;
        this.controller = controller;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.showDialogLoading();
        ABLogUtil.LOGI(fragment.TAG, "startIntercom onSubscribe ", false);
    }

    @Override
    public void onNext(Integer code) {
        fragment.getActivity().runOnUiThread(() -> {
            fragment.binding.ivMainFragmentCameraIntercom.setImageResource(R.drawable.ic_voice_home);
            fragment.dismissDialogLoading();
        });

        ABLogUtil.LOGI(fragment.TAG, "startIntercom onNext code : " + code, false);

        // Recording starts on the thread that delivered the value, while the icon change is only
        // queued, so capture can begin before the icon updates.
        ABAudioUtil.audioRecord(controller);
    }

    @Override
    public void onError(Throwable e) {

        ABLogUtil.LOGE(fragment.TAG, "startIntercom onError errCode : " + e.getMessage(), false, true);
        fragment.getActivity().runOnUiThread(() -> {
            try {
                // A null or non-numeric message parses to 0, which takes the disconnect branch
                // below.
                int errCode = parseErrCode(e.getMessage());

                // Only -51 shows the tip dialog and leaves the controller connected; every other
                // code, including 0 from an unreadable message, tears the connection down.
                if (errCode == -51) {
                    new ABTipsDialog.Builder()
                            .setMessage(fragment.getString(R.string.p2p_other_intercom))
                            .setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                            .show(fragment.getChildFragmentManager(), fragment.TAG);
                } else {
                    // The disconnect runs on an io thread and its result is handled on the main
                    // thread, where the fragment reports the network error and stops keeping the
                    // screen on.
                    controller.disconnect()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((i) -> {
                                fragment.networkError();
                                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }, throwable -> ABLogUtil.LOGE(fragment.TAG, "startIntercom disconnect onError : " + throwable.getMessage(), false, true));
                }
            } catch (Exception e1) {
            }

            // Runs after either branch, and also after any exception the empty catch swallowed, so
            // the loading dialog from onSubscribe is always dismissed.
            fragment.dismissDialogLoading();
        });
    }

    /**
     * Turns an error message into a code, e.g. "-51" gives -51, while "timeout" or a null message
     * gives 0 because Integer.parseInt throws NumberFormatException for both.
     */
    static int parseErrCode(String message) {
        try {
            return Integer.parseInt(message);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    @Override
    public void onComplete() {
        ABLogUtil.LOGI(fragment.TAG, "startIntercom onComplete ", false);
    }
}
